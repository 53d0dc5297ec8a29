/*
 * Stacks a series heat block and a hot-search block in one vertical card. initView gives the card
 * side and bottom margins. bind discards the old children and builds new ones from whichever of
 * the two models is present, hiding the card when both are null. With both present, a thin divider
 * separates the heat block above from hot search below; with hot search alone, the card drops its
 * background and margins. bindModel and refresh act on the heat block created by the most recent
 * bind that made one, and a hot-search tap logs an event and then opens the first item.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HotSearchInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.SeriesHeatModel;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.detail.HotSearchBlock;

public class HotSearchHeatView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created anew by each bind that has a heat model; bindModel and refresh use it and do nothing
     * while it is null.
     */
    public SeriesHeatBlock heatView;
    /**
     * Holds the hot-search block built by bind; the click handler calls openFirstItem on it.
     */
    public HotSearchBlock hotSearchView;

    public HotSearchHeatView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 377397)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 377397);
        }
    }

    public HotSearchHeatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10111670)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10111670);
        }
    }

    /**
     * The other constructors chain here; initView runs only if the PatchProxy redirect does not
     * take the call.
     */
    public HotSearchHeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 4024812)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 4024812);
            return;
        }
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13184176)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13184176);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Full width, with 10dp at each side and 5dp below; bind later zeroes these margins when
        // only hot search is shown.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dp(10);
        layoutParams.rightMargin = DensityUtils.dp(10);
        layoutParams.bottomMargin = DensityUtils.dp(5);
        setLayoutParams(layoutParams);
    }

    /**
     * Updates the existing heat block's values in place, without rebuilding the children.
     */
    public void bindModel(SeriesHeatModel seriesHeatModel) {
        if (PatchProxy.isSupport(new Object[]{seriesHeatModel}, this, changeQuickRedirect, 11536285)) {
            PatchProxy.accessDispatch(new Object[]{seriesHeatModel}, this, changeQuickRedirect, 11536285);
            return;
        }
        if (heatView != null) {
            heatView.refreshValues(seriesHeatModel);
        }
    }

    /**
     * showTab goes to both blocks and tenCents only to the hot-search block; movieId and movieType
     * are kept only for the click log.
     */
    public void bind(SeriesHeatModel seriesHeatModel, boolean showTab, HotSearchInfo searchInfo,int tenCents, long movieId, int movieType, int detailStyle) {
        if (PatchProxy.isSupport(new Object[]{seriesHeatModel, new Byte(showTab ? (byte) 1 : (byte) 0), searchInfo, tenCents,movieId, movieType,detailStyle}, this, changeQuickRedirect, 12897873)) {
            PatchProxy.accessDispatch(new Object[]{seriesHeatModel, new Byte(showTab ? (byte) 1 : (byte) 0), searchInfo, tenCents,movieId, movieType,detailStyle}, this, changeQuickRedirect, 12897873);
            return;
        }
        // Each bind starts from an empty layout, so repeated calls do not stack blocks.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // With neither model there is nothing to show, so the card is hidden and left empty.
        if (seriesHeatModel == null && searchInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (seriesHeatModel!=null){
            // Background d8 frames both blocks as one card; the heat block's own background is
            // removed so only this one shows.
            setBackground(ContextCompat.getDrawable(getContext(),R.drawable.d8));
            heatView = new SeriesHeatBlock(getContext());
            heatView.setBackground(null);
            heatView.bindModel(seriesHeatModel, showTab, detailStyle);
            addView(heatView);
            // Only the left side of the heat content is inset, and its side margins are then
            // zeroed so it sits flush with the card.
            heatView.setContainerPadding(12,0,0,0);
            // Read after addView so the block has params; the cast assumes they are this
            // LinearLayout's LayoutParams.
            LayoutParams params = (LayoutParams) heatView.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;

            // 12dp below the heat block when it is the last child, 10dp when the divider follows.
            if(searchInfo == null){
                params.bottomMargin = DensityUtils.dp(12);
            }else {
                params.bottomMargin = DensityUtils.dp(10);
                View split = new View(getContext());
                // The divider is 0.5dp high and inset 12dp on each side; #0DFFFFFF is white at
                // alpha 0x0D, about 5% opacity.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp(0.5f));
                layoutParams.leftMargin =DensityUtils.dp(12);
                layoutParams.rightMargin = DensityUtils.dp(12);
                split.setLayoutParams(layoutParams);
                split.setBackgroundColor(Color.parseColor("#0DFFFFFF"));
                addView(split);
                hotSearchView = new HotSearchBlock(getContext());
                // 12dp side padding lines the hot-search content up with the divider; the second
                // setData argument is 0 here, under the heat block, and 1 in the standalone case
                // below.
                hotSearchView.setPadding(DensityUtils.dp(12),0,DensityUtils.dp(12),0);
                hotSearchView.setData(searchInfo,0,tenCents,1,showTab);
                addView(hotSearchView);
            }
        }else {
            setBackground(null);
            // The cast relies on the LinearLayout params set in initView; zeroing them lets
            // standalone hot search span the parent without the card margins.
            LayoutParams params = (LayoutParams) getLayoutParams();
            params.leftMargin = DensityUtils.dp(0);
            params.rightMargin = DensityUtils.dp(0);
            params.bottomMargin = DensityUtils.dp(0);
            hotSearchView = new HotSearchBlock(getContext());
            hotSearchView.setData(searchInfo,1,tenCents,1,showTab);
            addView(hotSearchView);
            // With showTab, the block is still built and bound, but the whole view is hidden.
            if(showTab){
                setVisibility(View.GONE);
            }
        }

        if (hotSearchView != null) {
            // The lambda captures this bind's movieId, movieType and searchInfo for the click.
            hotSearchView.setOnClickListener(view -> onHotSearchClicked(movieId, movieType, searchInfo, view));
        }
    }

    private void onHotSearchClicked(long movieId, int movieType, HotSearchInfo searchInfo, View view) {
        if (PatchProxy.isSupport(new Object[]{movieId, movieType, searchInfo, view}, this, changeQuickRedirect, 9877796)) {
            PatchProxy.accessDispatch(new Object[]{movieId, movieType, searchInfo, view}, this, changeQuickRedirect, 9877796);
            return;
        }
        // The click event is written first, then the first entry of searchInfo opens through
        // KnbNavigator.
        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_4x017kg5_mc", "movie_id", movieId, "movie_type", movieType);
        hotSearchView.openFirstItem(getContext(), KnbNavigator.getInstance(), searchInfo);
    }

    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13739760)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13739760);
            return;
        }
        // Replays the heat block's animations; does nothing if no heat block has been built.
        if (heatView != null) {
            heatView.animateAll();
        }
    }
}
