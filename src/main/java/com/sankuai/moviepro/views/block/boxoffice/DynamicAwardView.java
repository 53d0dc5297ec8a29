/*
 * Displays one award or achievement entry from a DynamicAward. The constructor inflates a fixed
 * layout into this vertical LinearLayout and binds its animated line, content container and
 * divider. setData picks the kind from the first show type, and showAward hides the whole view
 * unless that kind has items; otherwise it passes the first item plus an optional total text to
 * the animated line. The margin, padding and height setters rebuild layout params from dp values
 * and can be called independently after construction.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.DynamicAward;
import com.sankuai.moviepro.views.block.detail.MdAwardAnimateLine;

public class DynamicAwardView extends LinearLayout {

    public LinearLayout contentContainer;
    public View divider;
    public MdAwardAnimateLine animateLine;

    public DynamicAwardView(Context context) {
        super(context);
        initView();
    }

    /**
     * Looks up the three child views in the inflated layout; the setters below dereference these
     * fields without null checks.
     */
    public final void bindViews(View inflate) {
        animateLine = inflate.findViewById(R.id.bsi);
        contentContainer = inflate.findViewById(R.id.bdc);
        divider = inflate.findViewById(R.id.cc4);
    }

    public final void initView() {
        // Inflating with this view as root attaches the layout's content to it, so the returned
        // view is this view itself and the lookups search its children.
        View inflate = LinearLayout.inflate(getContext(), R.layout.zd, this);
        bindViews(inflate);
        setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * Scans only the direct children of the given group and returns true on the first
     * DynamicAwardView found; it reads nothing from this instance, and an empty group yields
     * false.
     */
    public boolean hasDynamicAwardChild(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof DynamicAwardView) {
                return true;
            }
        }
        return false;
    }

    public void showAward(DynamicAward dynamicAward, boolean isAward) {
        // A null entry, a null selected section or an empty item list hides the view and returns
        // before anything is bound.
        if (dynamicAward == null) {
            setVisibility(GONE);
            return;
        }
        if (isAward) {
            if (dynamicAward.award == null || ListUtils.isEmpty(dynamicAward.award.items)) {
                setVisibility(GONE);
                return;
            }
        } else {
            if (dynamicAward.achievement == null || ListUtils.isEmpty(dynamicAward.achievement.items)) {
                setVisibility(GONE);
                return;
            }
        }
        setVisibility(VISIBLE);
        // The total text is empty when the section's amountDesc is empty, otherwise it is
        // amountDesc prefixed with a fixed character; only the first item of the list is shown.
        String amountDesc = "";
        if (isAward) {
            amountDesc = (TextUtils.isEmpty(dynamicAward.award.amountDesc)) ? "" : "共" + dynamicAward.award.amountDesc;
            animateLine.bindData(dynamicAward.award.items.get(0), amountDesc);
        } else {
            amountDesc = (TextUtils.isEmpty(dynamicAward.achievement.amountDesc)) ? "" : "共" + dynamicAward.achievement.amountDesc;
            animateLine.bindData(dynamicAward.achievement.items.get(0), amountDesc);
        }

    }

    public void setMargins(int top, int left, int right, int bottom) {
        // Replaces this view's layout params with full width, wrap-content height and the four
        // margins converted from dp to px, discarding any params set earlier.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(top);
        layoutParams.leftMargin = DensityUtils.dp2px(left);
        layoutParams.rightMargin = DensityUtils.dp2px(right);
        layoutParams.bottomMargin = DensityUtils.dp2px(bottom);
        setLayoutParams(layoutParams);
    }

    public void setData(DynamicAward dynamicAward) {
        if (dynamicAward == null) {
            setVisibility(GONE);
            return;
        }
        // Only the first show type is consulted: 1 selects the award section and any other value
        // the achievement section; a null or empty array hides the view.
        int[] showTypes = dynamicAward.showTypes;
        if (showTypes != null && showTypes.length > 0) {
            showAward(dynamicAward, showTypes[0] == 1);
        } else {
            setVisibility(GONE);
        }
    }

    public void setLineLeftRightMargin(int margin) {
        // Gives the divider a fixed 0.5dp height across the full width, inset by the same dp
        // margin on both sides.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
        layoutParams.leftMargin = DensityUtils.dp2px(margin);
        layoutParams.rightMargin = DensityUtils.dp2px(margin);
        divider.setLayoutParams(layoutParams);
    }

    public void setContentPadding(int leftRightPadding) {
        // Sets equal left and right padding in dp on the content container and clears its top and
        // bottom padding to zero.
        contentContainer.setPadding(DensityUtils.dp2px(leftRightPadding), 0, DensityUtils.dp2px(leftRightPadding), 0);
    }


    public void setTopLeftRightMargin(int top,int left, int right) {
        // Shortcut for setMargins with a zero bottom margin.
        setMargins(top,left,right,0);
    }

    public void setRootLayoutHeight(int height) {
        // Gives the content container a fixed dp height at full width; this replaces its layout
        // params, so any margins they held are lost.
        contentContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(height)));
    }
}
