/*
 * Draws a rounded, vertically stacked panel of box-office figures for a movie share card. bindData
 * is the entry point. It clears the panel and builds a top row of up to three large figures from
 * the inlandBoxDetail list, or from the globalBoxDetail list when the inland one is empty. When
 * both lists have data, it adds compact global rows below, then appends a caller-owned achievement
 * block. createIndexBlocks and addIndexRows both add their rows to this panel as a side effect and
 * return the last row they added, which bindData uses to adjust padding.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MajorIndex;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.ShareBoxDetail;
import com.sankuai.moviepro.utils.HtmlHelper;
import com.sankuai.moviepro.views.block.wbdetail.WbDetailItemView;
import com.sankuai.moviepro.views.block.wbdetail.model.WbDetailItemModel;
import com.sankuai.moviepro.views.custom_views.textview.DrarevelTypeface;

import java.util.List;

public class MovieDetailShareBoxBlock extends LinearLayout {
    /**
     * Patch handle passed to each PatchProxy guard below. When a patch is registered for a method,
     * the patch runs in its place and that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Twelve dp converted to pixels in init. It is used as the panel's side padding, the compact
     * rows' vertical spacing and the gap before each compact value.
     */
    public int sidePadding;

    public MovieDetailShareBoxBlock(Context context) {
        super(context);
        init();
    }

    public MovieDetailShareBoxBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MovieDetailShareBoxBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    /**
     * Shared setup for all three constructors: 12 dp side padding with none at top or bottom, and
     * a vertical stack (orientation 1). It also sets full parent width with content height (-1,
     * -2), an 8 dp top margin and 15 dp side margins. These params hold only until a parent adds
     * the view with params of its own.
     */
    private void init() {
        this.sidePadding = DimenUtils.dp2px(12.0f);
        setBackground(getResources().getDrawable(R.drawable.bg_black_radius2));
        setPadding(this.sidePadding, 0, this.sidePadding, 0);
        setOrientation(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = DimenUtils.dp2px(8.0f);
        layoutParams.leftMargin = DimenUtils.dp2px(15.0f);
        layoutParams.rightMargin = DimenUtils.dp2px(15.0f);
        setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the panel from scratch on each call. A null shareBoxDetail hides the panel (8 is
     * GONE); otherwise the panel is shown and children from any earlier bind are removed. Rows
     * then depend on which lists have data: inland only gives one large row, and inland plus
     * global adds compact global rows below it. Global only renders the global list as the large
     * row, and neither list adds no figure rows. The achievement block's visibility is read even
     * when both lists are empty.
     */
    public void bindData(ShareBoxDetail shareBoxDetail, MovieDetailShareAchieveBlock movieDetailShareAchieveBlock) {
        View view;
        Object[] objArr = {shareBoxDetail, movieDetailShareAchieveBlock};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b5abecf7a72db03123018b29689b64c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b5abecf7a72db03123018b29689b64c");
        } else if (shareBoxDetail == null) {
            setVisibility(8);
        } else {
            setVisibility(0);
            removeAllViews();
            boolean z = !CollectionUtils.isEmpty(shareBoxDetail.inlandBoxDetail);
            boolean z2 = !CollectionUtils.isEmpty(shareBoxDetail.globalBoxDetail);
            // Stays null unless compact global rows were built; the padding rule at the end reads
            // it.
            View globalView = null;
            if (z) {
                view = createIndexBlocks(shareBoxDetail.inlandBoxDetail);
                if (z2) {
                    globalView = addIndexRows(shareBoxDetail.globalBoxDetail);
                }
            } else if (z2) {
                view = createIndexBlocks(shareBoxDetail.globalBoxDetail);
            } else {
                view = null;
            }
            // The achievement block is added only when VISIBLE (0), after the figure rows, so it
            // sits below them, and its top margin is reset to 0. removeAllViews above detaches it
            // when a previous bind had added it here, so rebinding does not trigger addView's
            // already-has-a-parent error.
            if (movieDetailShareAchieveBlock.getVisibility() == 0) {
                movieDetailShareAchieveBlock.updateTopMargin(0);
                addView(movieDetailShareAchieveBlock);
            }
            // The large row gets 15 dp top and bottom padding only when it is the panel's sole
            // content (no achievement block shown, no global rows), replacing the 15/10 dp set in
            // createIndexBlocks. An INVISIBLE (4) achievement block is neither added nor triggers
            // this change.
            if (view != null && movieDetailShareAchieveBlock.getVisibility() == 8 && globalView == null) {
                view.setPadding(0, DimenUtils.dp2px(15.0f), 0, DimenUtils.dp2px(15.0f));
            }
        }
    }

    /**
     * Adds a thin divider, then lays the list out two figures per row in the compact title/value
     * style. A single item gives one row with item 0, and two items give one row with items 0 and
     * 1. Three items give a row with item 0 beside an empty placeholder, then a row with items 1
     * and 2. Four or more give one row with items 0 and 1, and the rest are not shown. Returns the
     * last row added; an empty list returns a new View that is not attached.
     */
    private View addIndexRows(List<MajorIndex> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e7e6170adb9d33e7802cbb36502f3df", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e7e6170adb9d33e7802cbb36502f3df");
        } else if (CollectionUtils.isEmpty(list)) {
            return new View(getContext());
        } else {
            int i = 0;
            View view = new View(getContext());
            // The divider spans the full width and is 0.5 dp tall.
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, DimenUtils.dp2px(0.5f)));
            view.setBackgroundColor(getResources().getColor(R.color.hex_0DFFFFFF));
            addView(view);
            if (list.size() == 3) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(0);
                linearLayout.setPadding(0, this.sidePadding, 0, 0);
                addIndexItem(list.get(0), linearLayout, 0);
                // The placeholder takes the second weighted slot so that item 0 fills only half
                // the row, lining up with the two-figure row that follows.
                MajorIndex majorIndex = new MajorIndex();
                majorIndex.title = "";
                majorIndex.unitDesc = "";
                majorIndex.valueDesc = "";
                addIndexItem(majorIndex, linearLayout, 10);
                addView(linearLayout);
                // From here, i is both the next list index to read and the flag for whether a
                // first row was added.
                i = 1;
            }
            LinearLayout linearLayout2 = new LinearLayout(getContext());
            linearLayout2.setOrientation(0);
            // Top padding is half of sidePadding when a first row was added and full sidePadding
            // otherwise: with the 12 dp value, that is 6 dp versus 12 dp. Bottom padding is always
            // sidePadding.
            linearLayout2.setPadding(0, i == 1 ? this.sidePadding / 2 : this.sidePadding, 0, this.sidePadding);
            if (list.size() > i) {
                addIndexItem(list.get(i), linearLayout2, 0);
                i++;
            }
            if (list.size() > i) {
                addIndexItem(list.get(i), linearLayout2, 10);
            }
            addView(linearLayout2);
            return linearLayout2;
        }
    }

    /**
     * Builds one horizontal row of up to three large figures, each a WbDetailItemView. Entries
     * beyond index 2 are ignored, and a null entry is skipped so its slot is left out. The row
     * gets 15 dp top and 10 dp bottom padding, is added to this panel and is returned. An empty
     * list returns a new unattached View instead.
     */
    private View createIndexBlocks(List<MajorIndex> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09fce5191ccf9738122e36c02fdaac9a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09fce5191ccf9738122e36c02fdaac9a");
        } else if (CollectionUtils.isEmpty(list)) {
            return new View(getContext());
        } else {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(0);
            // One params object serves every figure: full width with weight 1, which LinearLayout
            // resolves to equal widths among them.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.weight = 1.0f;
            for (int i = 0; i < list.size(); i++) {
                if (i == 0 && list.get(0) != null) {
                    WbDetailItemView wbDetailItemView = new WbDetailItemView(getContext());
                    wbDetailItemView.detailView.setPadding(0, DimenUtils.dp2px(5.0f), 0, 0);
                    // 19 combines center-vertical (16) and left (3).
                    wbDetailItemView.setItemGravity(19);
                    wbDetailItemView.valueText.setTypeface(DrarevelTypeface.fromAsset("maoyanheiti_regular.otf"));
                    wbDetailItemView.setData(buildItemModel(list.get(0)));
                    wbDetailItemView.setLayoutParams(layoutParams);
                    linearLayout.addView(wbDetailItemView);
                }
                if (i == 1 && list.get(1) != null) {
                    WbDetailItemView wbDetailItemView2 = new WbDetailItemView(getContext());
                    wbDetailItemView2.setItemGravity(19);
                    wbDetailItemView2.setData(buildItemModel(list.get(1)));
                    wbDetailItemView2.valueText.setTypeface(DrarevelTypeface.fromAsset("maoyanheiti_regular.otf"));
                    wbDetailItemView2.detailView.setPadding(0, DimenUtils.dp2px(5.0f), 0, 0);
                    // Only the middle figure also pads its sub view by 5 dp.
                    wbDetailItemView2.subView.setPadding(0, DimenUtils.dp2px(5.0f), 0, 0);
                    wbDetailItemView2.setLayoutParams(layoutParams);
                    linearLayout.addView(wbDetailItemView2);
                }
                if (i == 2 && list.get(2) != null) {
                    WbDetailItemView wbDetailItemView3 = new WbDetailItemView(getContext());
                    wbDetailItemView3.detailView.setPadding(0, DimenUtils.dp2px(5.0f), 0, 0);
                    wbDetailItemView3.setItemGravity(19);
                    wbDetailItemView3.setData(buildItemModel(list.get(2)));
                    wbDetailItemView3.valueText.setTypeface(DrarevelTypeface.fromAsset("maoyanheiti_regular.otf"));
                    wbDetailItemView3.setLayoutParams(layoutParams);
                    linearLayout.addView(wbDetailItemView3);
                }
            }
            linearLayout.setPadding(0, DimenUtils.dp2px(15.0f), 0, DimenUtils.dp2px(10.0f));
            addView(linearLayout);
            return linearLayout;
        }
    }

    /**
     * Adds one compact figure to viewGroup: a horizontal container with weight 1 holding the title
     * text, then the value text. i is the container's left margin in dp: 0 for a row's first
     * figure and 10 for its second.
     */
    private void addIndexItem(MajorIndex majorIndex, ViewGroup viewGroup, int i) {
        Object[] objArr = {majorIndex, viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd28606b9ea00145bf978f48c6c975e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd28606b9ea00145bf978f48c6c975e8");
            return;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.weight = 1.0f;
        layoutParams.leftMargin = DimenUtils.dp2px(i);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.gravity = 3;
        TextView textView = new TextView(getContext());
        textView.setTextSize(13.0f);
        // -1 is opaque white as an ARGB int; the title is then dimmed to 80% alpha.
        textView.setTextColor(-1);
        textView.setAlpha(0.8f);
        textView.setText(majorIndex.title);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(layoutParams2);
        linearLayout.addView(textView);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams3.gravity = 5;
        TextView textView2 = new TextView(getContext());
        textView2.setTextSize(13.0f);
        textView2.setTextColor(-1);
        // sidePadding on the left keeps a gap between the title and the value.
        textView2.setPadding(this.sidePadding, 0, 0, 0);
        // The value is wrapped in bold tags and followed by its unit as plain text. For example,
        // valueDesc "12.3" and unitDesc "M" give "<bold>12.3</bold>M", which HtmlHelper parses
        // into styled text.
        String str = "<bold>" + majorIndex.valueDesc + "</bold>" + majorIndex.unitDesc;
        textView2.setMaxLines(1);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setText(HtmlHelper.getInstance().parse(str));
        textView2.setLayoutParams(layoutParams3);
        linearLayout.addView(textView2);
        linearLayout.setLayoutParams(layoutParams);
        viewGroup.addView(linearLayout);
    }

    /**
     * Maps a MajorIndex to the large-figure model, copying title, valueDesc and unitDesc into
     * title, value and unit. Every color is set to the hex_ffffff resource id, the title, value
     * and unit sizes are 12, 20 and 13, and highlighting is off.
     */
    private WbDetailItemModel buildItemModel(MajorIndex majorIndex) {
        Object[] objArr = {majorIndex};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14abe24b3b590ba3979c19e276496a20", 4611686018427387904L)) {
            return (WbDetailItemModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14abe24b3b590ba3979c19e276496a20");
        }
        WbDetailItemModel wbDetailItemModel = new WbDetailItemModel();
        wbDetailItemModel.titleColor = R.color.hex_ffffff;
        wbDetailItemModel.titleSize = 12;
        wbDetailItemModel.valueSize = 20;
        wbDetailItemModel.unitSize = 13;
        wbDetailItemModel.valueColor = R.color.hex_ffffff;
        wbDetailItemModel.unitColor = R.color.hex_ffffff;
        wbDetailItemModel.title = majorIndex.title;
        wbDetailItemModel.value = majorIndex.valueDesc;
        wbDetailItemModel.unit = majorIndex.unitDesc;
        wbDetailItemModel.highlight = false;
        return wbDetailItemModel;
    }
}
