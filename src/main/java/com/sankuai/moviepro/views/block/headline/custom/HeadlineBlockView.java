/*
 * Renders one headline feed section: up to two HTML-styled text lines above a horizontal poster
 * list. Taps on a poster open a web page or a milestone gallery, and view and click events are
 * logged. The constructor builds the layout and fills two tag tables keyed by headline type.
 * bindData then sets padding by layout type, styles the texts, fills the adapter and installs a
 * click listener that captures the bound data. Padding and adapter style follow the type argument,
 * while navigation and both event tags follow headlineType. Each method first offers its call to a
 * patch redirect; most return early when the redirect takes it.
 */
package com.sankuai.moviepro.views.block.headline.custom;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.RecyclerSectionBinding2;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextType;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.adapter.headline.HeadlinePosterAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadlineBlockView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left inset for both texts when bindData gets any type other than 1. All three dp sizes are
     * converted to pixels once, when the class loads.
     */
    public static final int ICON_INDENT = DensityUtils.dp2px(55.0F);
    public static final int EDGE_PADDING = DensityUtils.dp2px(15.0F);
    public static final int TOP_PADDING = DensityUtils.dp2px(5.0F);

    public KnbNavigator knbHelper;
    public RecyclerSectionBinding2 binding;
    public HeadlinePosterAdapter adapter;

    /**
     * Event tags keyed by headline type, filled only for 11 to 14. For any other type, get returns
     * null, which TextUtils.isEmpty treats as empty, so nothing is logged.
     */
    public Map<Integer, String> clickTags;
    public Map<Integer, String> exposureTags;

    public HeadlineBlockView(@NonNull Context context) {
        this(context, null);
        // The call to the three-argument constructor has already run by this point, so all setup
        // is done whether or not the redirect is taken here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9705643)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9705643);
        }
    }

    public HeadlineBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 11799437)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 11799437);
        }
    }

    public HeadlineBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                changeQuickRedirect, 14795243)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, 14795243);
            return;
        }
        // Both maps must exist before initClickTags and initExposureTags put entries into them.
        clickTags = new HashMap<>();
        exposureTags = new HashMap<>();
        initView(context);
        initClickTags();
        initExposureTags();
    }

    public final void initClickTags() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 7940459)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 7940459);
            return;
        }
        clickTags.put(13, "b_moviepro_gi4sg6xx_mc");
        clickTags.put(14, "b_moviepro_hmll4cf5_mc");
        clickTags.put(11, "b_moviepro_54zljv07_mc");
        clickTags.put(12, "b_moviepro_zwqaoiqa_mc");
    }

    public final void initExposureTags() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 6061821)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 6061821);
            return;
        }
        exposureTags.put(13, "b_moviepro_gi4sg6xx_mv");
        exposureTags.put(14, "b_moviepro_hmll4cf5_mv");
        exposureTags.put(11, "b_moviepro_54zljv07_mv");
        exposureTags.put(12, "b_moviepro_zwqaoiqa_mv");
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10405575)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10405575);
            return;
        }
        // Full parent width and content height. Passing this as parent to inflate places the
        // section's child views inside this layout.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.kw));
        this.binding = RecyclerSectionBinding2.inflate(LayoutInflater.from(context), this);
        adapter = new HeadlinePosterAdapter();
        // A horizontal, non-reversed layout makes the posters scroll sideways in one row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        binding.recyclerView.setAdapter(adapter);
        knbHelper = KnbNavigator.getInstance();
    }

    private void onItemClick(int type, RecommendFeed.SubContent data, BaseQuickAdapter p, View v, int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), data, p, v, new Integer(position)}, this,
                changeQuickRedirect, 1860972)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), data, p, v, new Integer(position)}, this,
                    changeQuickRedirect, 1860972);
            return;
        }
        // Types 11 and 12 open the tapped item's jumperUrl. The size check ignores a position that
        // is past the current list, so nothing opens for it.
        if (type == 12 || type == 11) {
            //新闻链接
            if (data.list.size() > position) {
                RecommendFeed.ItemInfo itemInfo = data.list.get(position);
                knbHelper.openUrl(getContext(), itemInfo.jumperUrl);
            }
        } else if (type == 13 || type == 14) {
            //里程碑进入战报
            Intent intent = new Intent(getContext(), MilePostGalleryActivity.class);
            intent.putExtra("type_preview", 4);
            intent.putExtra("mile_position", position);
            intent.putExtra("mile_position_prefix_desc", data.title);
            // The cast requires the list object to be Serializable for the extra to be stored.
            intent.putExtra("mile_war_report_summary", (Serializable) data.list);
            // Screen size in dp scaled by 3/2. For example, a 360 dp wide screen gives a width
            // extra of 540.
            intent.putExtra("width", (DensityUtils.px2dp(AppConfig.screenWidth) * 3) / 2);
            intent.putExtra("heigh", (DensityUtils.px2dp(AppConfig.screenHeight) * 3) / 2);
            intent.putExtra("openshare", false);
            getContext().startActivity(intent);
        }
        // Logging runs after either branch, so a tap is logged even when the size check skipped
        // navigation.
        String tag = clickTags.get(type);
        if (!TextUtils.isEmpty(tag)) {
            EventTracker.logClick("c_jvcexvid", tag);
        }
    }

    public void bindData(int type, RecommendFeed.SubContent data, @HeadLineTextType.Enum int headlineType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), data, new Integer(headlineType)}, this,
                changeQuickRedirect, 11137774)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), data, new Integer(headlineType)}, this,
                    changeQuickRedirect, 11137774);
            return;
        }
        // With null data or no adapter, the view keeps whatever it showed before.
        if (data == null) {
            return;
        }
        HeadlinePosterAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        adapter.setStyle(type, headlineType);

        // Type 1 adds a small top padding and no left indent. Every other type removes the top
        // padding and indents both texts by ICON_INDENT.
        if (type == 1) {
            setPadding(0, TOP_PADDING, 0, 0);
            binding.firstText.setPadding(0, 0, EDGE_PADDING, 0);
            binding.secondText.setPadding(0, 0, EDGE_PADDING, 0);
        } else {
            setPadding(0, 0, 0, 0);
            binding.firstText.setPadding(ICON_INDENT, 0, EDGE_PADDING, 0);
            binding.secondText.setPadding(ICON_INDENT, 0, EDGE_PADDING, 0);
        }

        if (TextUtils.isEmpty(data.title)) {
            binding.firstText.setVisibility(View.GONE);
        } else {
            // The custom red tags become font tags before HTML parsing. For example,
            // "<red>10</red>" becomes "<font color='#eb0029'>10</font>". The rewritten text is
            // stored back into data.title, so the bound object is changed.
            data.title = data.title.replaceAll("<red>", "<font color='#eb0029'>").replaceAll("</red>", "</font>");
            binding.firstText.setText(Html.fromHtml(data.title, Html.FROM_HTML_MODE_COMPACT));
            binding.firstText.setVisibility(View.VISIBLE);
        }

        // An empty or null subtitle hides the second line (GONE), so it takes no space.
        if (TextUtils.isEmpty(data.subTitle)) {
            binding.secondText.setVisibility(View.GONE);
        } else {
            data.subTitle = data.subTitle.replaceAll("<red>", "<font color='#eb0029'>").replaceAll("</red>", "</font>");
            binding.secondText.setText(Html.fromHtml(data.subTitle, Html.FROM_HTML_MODE_COMPACT));
            binding.secondText.setVisibility(View.VISIBLE);
        }
        // Long-press copy is attached to both texts on every bind, including a text that is
        // hidden.
        List<View> views = new ArrayList<>();
        views.add(binding.firstText);
        views.add(binding.secondText);
        HeadLineUtils.bindCopyOnLongClick(views, getContext());

        if (!ListUtils.isEmpty(data.list)) {
            adapter.setData(data.list);
            // The lambda captures this call's data and headlineType, so each bind replaces the
            // previous listener with one for the new content.
            adapter.setOnItemClickListener((p, v, position) -> this.onItemClick(headlineType, data, p, v, position));
        } else {
            // An empty or null list clears the adapter instead of leaving posters from an earlier
            // bind.
            adapter.setData(null);
        }
        // Resets the horizontal scroll so a re-bound view starts at its first poster.
        binding.recyclerView.scrollToPosition(0);
        // An exposure is logged on every bindData call, so binding the same content again logs it
        // again.
        String tag = exposureTags.get(headlineType);
        if (!TextUtils.isEmpty(tag)) {
            EventTracker.logView("c_jvcexvid", tag);
        }
    }
}
