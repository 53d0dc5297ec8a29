/*
 * Builds a fixed-height filter header whose inflated title block shows items described by a list
 * of CinemaInitConfig entries, and opens a city list or an investment list when certain items are
 * tapped. Construction runs initView first, and the two-argument constructor then shrinks the
 * header when isFollowCinema is false. bindConfigs fills the block and attaches click handlers
 * that turn the config's area or investment data into JSON with Gson and start the matching
 * activity. The source fields set by setSourceInfo are shared with openShadowList, which copies
 * them into static fields of AllShadowYxActivity, so they should be set before the investment item
 * can be tapped.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.databinding.CinemaFollowTitleBinding;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.block.cinema.CinemaFollowTitleBlock;

import java.util.List;

public class CinemaFilterView extends LinearLayout {
    /**
     * Read by the PatchProxy checks at the top of most methods; when a patch is present for a
     * method, the call is dispatched to it and the rest of that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaFollowTitleBinding binding;
    public CinemaFollowTitleBlock titleBlock;
    /**
     * These three values stay 0, null and 0 until setSourceInfo runs, and openShadowList passes
     * whatever they hold at click time.
     */
    public int sourceType;
    public String sourceName;
    public int sourceId;

    public CinemaFilterView(Context context, boolean isFollowCinema) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isFollowCinema ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15795001)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isFollowCinema ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15795001);
            return;
        }
        initView(context);
        // Must run after initView, because it overrides the 5dp vertical padding and 44dp height
        // that initView just set with zero padding and 34dp.
        if (!isFollowCinema) {
            applyCompactLayout();
        }
    }

    public CinemaFilterView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15004278)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15004278);
            return;
        }
        initView(context);
    }

    /**
     * area is expected to be a JSON string, as built by openCityFromConfig, and is passed
     * unchanged as the "area_data" extra.
     */
    public void openCityList(String area, @NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{area, context}, this, changeQuickRedirect, 9343601)) {
            PatchProxy.accessDispatch(new Object[]{area, context}, this, changeQuickRedirect, 9343601);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_q4s336h5_mc");
        Intent lIntent = new Intent();
        lIntent.setClass(context, CityListActivity.class);
        lIntent.putExtra("area_data", area);
        lIntent.putExtra("city_type", 3);
        lIntent.putExtra("show_recent", false);
        lIntent.putExtra("page", 24);
        context.startActivity(lIntent);
    }

    public final void openShadowList(String invest, @NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{invest, context}, this, changeQuickRedirect, 5585091)) {
            PatchProxy.accessDispatch(new Object[]{invest, context}, this, changeQuickRedirect, 5585091);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_z0tdxanm_mc");
        Intent intent = new Intent();
        // The source values reach the activity through static fields rather than intent extras, so
        // they are written before startActivity and hold the last values any caller set.
        AllShadowYxActivity.investType = sourceType;
        AllShadowYxActivity.cinemaName = sourceName;
        AllShadowYxActivity.selectedPosition = sourceId;
        intent.setClass(context, AllShadowYxActivity.class);
        intent.putExtra("invest_data", invest);
        intent.putExtra("from_page", "FollowCinemaListFragment");
        context.startActivity(intent);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3503932)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3503932);
            return;
        }
        // binding and titleBlock are assigned here and bindConfigs dereferences binding without a
        // null check, so this must run before any binding.
        binding = CinemaFollowTitleBinding.inflate(LayoutInflater.from(context), this);
        setPadding(0, DimenUtils.dp2px(5), 0, DimenUtils.dp2px(5));
        binding.titleBlock.setPadding(DimenUtils.dp2px(15f), 0, 0, 0);
        titleBlock = binding.titleBlock;
        // Height is 44dp; applyCompactLayout later replaces it with 34dp.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(44f)));
    }

    public final void applyCompactLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9887964)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9887964);
            return;
        }
        setPadding(0, 0, 0, 0);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(34f)));
    }

    public void bindConfigs(List<CinemaInitConfig> configs, ActivityRouter router, Context context) {
        if (PatchProxy.isSupport(new Object[]{configs, router, context}, this, changeQuickRedirect, 7980945)) {
            PatchProxy.accessDispatch(new Object[]{configs, router, context}, this, changeQuickRedirect, 7980945);
            return;
        }
        // Setting a new listener replaces the previous one, so repeated calls do not stack
        // handlers on the container.
        binding.container.setOnClickListener(v -> {
            EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_n774ra4m_mc");
            router.openCinemaNotice(context, 1);
        });
        CinemaFollowTitleBlock block = binding.titleBlock;
        // The block is filled only while it has no items, so a second call keeps the existing item
        // views; the click handlers below are still reattached on every call.
        if (block.getItemViewMap().size() < 1) {
            block.setData(configs);
        }
        for (int i = 0; i < configs.size(); i++) {
            CinemaInitConfig config = configs.get(i);
            int type = config.type;
            int dataType = config.dataType;
            // Only configs with type 1 get handlers: dataType 3 opens the city list and dataType 4
            // opens the investment list, and each handler is registered under its dataType, so
            // other dataType values are left without one.
            if (type == 1) {
                switch (dataType) {
                    case 3:
                        block.setItemClickListener(view -> openCityFromConfig(config, context, view), dataType);
                        break;
                    case 4:
                        block.setItemClickListener(view -> openInvestFromConfig(config, context, view), dataType);
                        break;
                }
            }
        }
        // Looks up the item stored under key 4, the same value used for the investment dataType,
        // and centers it within its parent when that parent is a LinearLayout; if there is no such
        // item, nothing changes.
        View investView = titleBlock.getItemViewMap().get(4);
        if (investView != null && investView.getParent() instanceof LinearLayout) {
            ((LinearLayout) investView.getParent()).setGravity(Gravity.CENTER);
        }
    }

    private void openCityFromConfig(CinemaInitConfig config, Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{config, context, view}, this, changeQuickRedirect, 156500)) {
            PatchProxy.accessDispatch(new Object[]{config, context, view}, this, changeQuickRedirect, 156500);
            return;
        }
        // Serializes the config's areaData to JSON, which becomes the area extra for the city
        // list.
        String json = new Gson().toJson(config.areaData);
        openCityList(json, context);
    }

    private void openInvestFromConfig(CinemaInitConfig config, Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{config, context, view}, this, changeQuickRedirect, 6861890)) {
            PatchProxy.accessDispatch(new Object[]{config, context, view}, this, changeQuickRedirect, 6861890);
            return;
        }
        // Serializes investChainData to JSON for the investment list; the stored source fields are
        // applied inside openShadowList.
        String json = new Gson().toJson(config.investChainData);
        openShadowList(json, context);
    }

    public CinemaFollowTitleBlock getFilterTopBlock() {
        return titleBlock;
    }

    /**
     * Only stores the values and has no effect on the view; they are used the next time
     * openShadowList runs.
     */
    public void setSourceInfo(int sourceType, String sourceName, int sourceId) {
        this.sourceType = sourceType;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
    }
}
