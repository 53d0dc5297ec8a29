/*
 * Shows a block of hot-search items stacked in one FrameLayout and rotates through them with
 * slide-and-fade animations. initView inflates the layout and caches itemContainer. setData then
 * stores items, topicStatus and style and calls addItemView once per item. addItemView reads the
 * style field, so setData sets it before that loop. animateItems later uses items, style,
 * topicStatus and the view tag to pick which child slides out and which slides in, and
 * openFirstItem opens the first item's jumpUrl through the given KnbNavigator.
 */
package com.sankuai.moviepro.views.block.detail;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.HotItemBinding;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HotItem;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HotSearchInfo;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

public class HotSearchBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FrameLayout itemContainer;
    public List<HotItem> items;
    public int style;
    public int topicStatus;

    public HotSearchBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and the return skips initView; each method in this class begins with the same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7232930)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7232930);
            return;
        }
        initView();
    }

    public void openFirstItem(Context context, KnbNavigator knbNavigator, HotSearchInfo hotSearchInfo) {
        Object[] objArr = {context, knbNavigator, hotSearchInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15719493)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15719493);
        } else if (hotSearchInfo != null && !ListUtils.isEmpty(hotSearchInfo.items)) {
            HotItem hotItem = hotSearchInfo.items.get(0);
            if (hotItem != null) {
                knbNavigator.openLink(context, hotItem.jumpUrl);
            }
        }
    }

    /**
     * Rotation needs at least two children, a style other than 2 and topicStatus 1. delayed lengthens
     * both start delays.
     */
    public void animateItems(boolean delayed) {
        Object[] objArr = {new Byte(delayed ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1431041)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1431041);
        } else if (this.itemContainer != null && !ListUtils.isEmpty(this.items) && this.itemContainer.getChildCount() >= 2 && this.style != 2 && this.topicStatus == 1) {
            // The tag holds the index of the item currently shown
            int current = 0;
            // With no Integer tag the current index stays 0. Trace with three items: no tag gives
            // current 0 and next 1, and the tag then holds 1. The next call gives 1 and 2. The
            // call after gives 2 and 3, which equals size, so next wraps to 0 and tag 0 is stored.
            // A later call sees tag 0 and returns at once without animating.
            Object tag = getTag();
            if (tag instanceof Integer) {
                current = ((Integer) tag).intValue();
                if (current == 0) {
                    return;
                }
            }
            int next = current + 1;
            if (next == this.items.size()) {
                next = 0;
            }
            View outgoing = this.itemContainer.getChildAt(current);
            View incoming = this.itemContainer.getChildAt(next);
            // The tag is written before the animators start, so the next call advances from the
            // incoming index even while these animations are still running.
            setTag(Integer.valueOf(next));
            if (outgoing != null) {
                AnimatorSet slideDownFadeOut = AnimUtils.slideDownFadeOut(outgoing);
                slideDownFadeOut.setStartDelay(delayed ? 150 : 0);
                slideDownFadeOut.start();
            }
            if (incoming != null) {
                AnimatorSet slideUpFadeIn = AnimUtils.slideUpFadeIn(incoming);
                // The incoming item always starts 125ms after the outgoing one: 150 then 275 with
                // delayed, and 0 then 125 without.
                slideUpFadeIn.setStartDelay(delayed ? 275 : 125);
                slideUpFadeIn.start();
            }
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4790530)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4790530);
            return;
        }
        // Later methods dereference itemContainer, so they rely on this lookup having run.
        inflate(getContext(), R.layout.pv, this);
        this.itemContainer = (FrameLayout) findViewById(R.id.a47);
    }

    /**
     * label is the label text; allItems is the full item list, used to decide initial visibility. mode == 1
     * keeps the default text sizes and adds a 5dp bottom margin to the block; other values add
     * padding and shrink the text.
     */
    public void addItemView(HotItem hotItem, String label, int mode, List<HotItem> allItems, int i2, int status, boolean hideDivider) {
        float alpha = 1.0f;
        Object[] objArr = {hotItem, label, new Integer(mode), allItems, new Integer(i2), new Integer(status), new Byte(hideDivider ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15327153)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15327153);
        } else if (hotItem == null) {
            setVisibility(View.GONE);
        } else {
            // Each item gets its own inflated row bound through HotItemBinding; the row is added
            // to itemContainer below, on top of the other rows in the same FrameLayout.
            View itemView = View.inflate(getContext(), R.layout.rc, null);
            HotItemBinding bind = HotItemBinding.bind(itemView);
            bind.titleText.setText(hotItem.listName);
            bind.subtitleText.setText(hotItem.listRank);
            bind.valueText.setText(hotItem.content);
            // When hideDivider is true the divider becomes INVISIBLE, so it still takes its space.
            bind.iconView.setVisibility(!hideDivider ? View.VISIBLE : View.INVISIBLE);
            if (mode == 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DensityUtils.dp(5.0f);
                // This replaces the block's own layout params, not the row's, and repeats for
                // every item added.
                setLayoutParams(layoutParams);
            } else {
                bind.getRoot().setPadding(0, DensityUtils.dp(10.0f), 0, DensityUtils.dp(12.0f));
                bind.titleText.setTextSize(13.0f);
                bind.subtitleText.setTextSize(13.0f);
                bind.valueText.setTextSize(11.0f);
                bind.labelText.setTextSize(11.0f);
            }
            int currentStyle = this.style;
            // For styles 0 and 1, status == 1 shows timeDesc; otherwise the label appears only when mode
            // == 1. Other styles show the label when i2 == 0 or mode == 1.
            if (currentStyle == 0 || currentStyle == 1) {
                if (status == 1) {
                    bind.labelText.setText(hotItem.timeDesc);
                    bind.labelText.setVisibility(View.VISIBLE);
                    bind.labelText.setTextColor(getResources().getColor(R.color.hn));
                } else if (mode != 1) {
                    bind.labelText.setVisibility(View.GONE);
                } else {
                    bind.labelText.setText(label);
                    bind.labelText.setVisibility(View.VISIBLE);
                    bind.labelText.setTextColor(getResources().getColor(R.color.ja));
                }
            } else if (i2 == 0 || mode == 1) {
                bind.labelText.setText(label);
                bind.labelText.setVisibility(View.VISIBLE);
                bind.labelText.setTextColor(getResources().getColor(R.color.ja));
            } else {
                bind.labelText.setVisibility(View.GONE);
            }
            this.itemContainer.addView(itemView);
            // With several items only the first one starts visible
            if (allItems.size() > 1) {
                // indexOf returns the first element equal to hotItem. With items A, B, C only A
                // gets alpha 1, and B and C start at 0 until animateItems fades them in; a later
                // duplicate equal to A would also start visible.
                if (allItems.indexOf(hotItem) != 0) {
                    alpha = 0.0f;
                }
                itemView.setAlpha(alpha);
                return;
            }
            // A single-item list always shows its one row fully opaque.
            itemView.setAlpha(1.0f);
        }
    }

    public void setData(HotSearchInfo hotSearchInfo, int mode, int style, int i3, boolean hideDivider) {
        Object[] objArr = {hotSearchInfo, new Integer(mode), new Integer(style), new Integer(i3), new Byte(hideDivider ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12418170)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12418170);
        } else if (hotSearchInfo == null || ListUtils.isEmpty(hotSearchInfo.items)) {
            setVisibility(View.GONE);
        } else {
            // For any mode other than 1, the container is reset to full width, wrapped height, a
            // transparent background and no padding.
            if (mode != 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.itemContainer.setLayoutParams(layoutParams);
                this.itemContainer.setBackgroundColor(0);
                this.itemContainer.setPadding(0, 0, 0, 0);
            }
            this.items = hotSearchInfo.items;
            this.topicStatus = hotSearchInfo.topicStatus;
            // style must be stored before the loop because addItemView picks its label handling
            // from this.style.
            this.style = style;
            // Rows are appended to whatever itemContainer already holds, and amountDesc becomes
            // the label for every row.
            for (HotItem hotItem : this.items) {
                // i3 is passed as addItemView's i2, and topicStatus is passed as its status.
                addItemView(hotItem, hotSearchInfo.amountDesc, mode, hotSearchInfo.items, i3, this.topicStatus, hideDivider);
            }
        }
    }
}
