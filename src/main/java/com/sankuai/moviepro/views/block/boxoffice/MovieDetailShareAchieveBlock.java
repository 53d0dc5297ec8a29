/*
 * A vertical block that shows one award or achievement entry for a movie detail view. initView
 * inflates the layout and binds trendLine, root and viewLine, so every other method relies on the
 * constructor having run. setData picks award or achievement mode from the first showTypes entry
 * and passes it to bindAward. bindAward hides the block when the chosen list is null or empty, and
 * otherwise gives trendLine that list's first item plus a total label. The remaining setters only
 * change layout params and padding of the block, its root and its divider line.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.DynamicAward;
import com.sankuai.moviepro.views.block.detail.MdAwardAnimateLine;

/**
 * 成就
 */
public class MovieDetailShareAchieveBlock extends LinearLayout {
    /**
     * Static handle read by each PatchProxy guard in this class. When PatchProxy.isSupport reports
     * a redirect, the call goes to accessDispatch and the method body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.bsi)
    public MdAwardAnimateLine trendLine;
    @BindView(R.id.bdc)
    public LinearLayout root;
    @BindView(R.id.cc4)
    public View viewLine;

    public MovieDetailShareAchieveBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12304239)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12304239);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 467022)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 467022);
            return;
        }
        inflate(getContext(), R.layout.zd, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public final void setMarginsWithoutBottom(int top, int left, int right) {
        if (PatchProxy.isSupport(new Object[]{top, left, right}, this, changeQuickRedirect, 16009110)) {
            PatchProxy.accessDispatch(new Object[]{top, left, right}, this, changeQuickRedirect, 16009110);
            return;
        }
        setMargins(top, left, right, 0);
    }

    /**
     * Arguments run top, left, right, bottom, not Android's usual left, top, right, bottom order,
     * so callers must pass top first. Each value goes through DensityUtils.dp2px, and the new
     * params replace any the block already had.
     */
    public final void setMargins(int top, int left, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{top, left, right, bottom}, this, changeQuickRedirect, 4824971)) {
            PatchProxy.accessDispatch(new Object[]{top, left, right, bottom}, this, changeQuickRedirect, 4824971);
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(top);
        layoutParams.leftMargin = DensityUtils.dp2px(left);
        layoutParams.rightMargin = DensityUtils.dp2px(right);
        layoutParams.bottomMargin = DensityUtils.dp2px(bottom);
        setLayoutParams(layoutParams);
    }

    /**
     * Reports whether any direct child of layout is a MovieDetailShareAchieveBlock, stopping at
     * the first match. Nested descendants are not searched, an empty layout yields false, and a
     * null layout throws. It never reads this block's own state.
     */
    public final boolean containsBlock(ViewGroup layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, 7607994)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, 7607994);
        }
        boolean contains = false;
        int count = layout.getChildCount();
        View child;
        for(int i = 0; i < count; i++) {
            child = layout.getChildAt(i);
            if (child instanceof MovieDetailShareAchieveBlock){
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Only showTypes[0] decides the mode: 1 selects the award list and any other value selects the
     * achievement list. For example, showTypes {2, 1} binds achievements, since index 1 is never
     * read. A null argument or an empty showTypes hides the block.
     */
    public void setData(DynamicAward dynamicAward) {
        if (PatchProxy.isSupport(new Object[]{dynamicAward}, this, changeQuickRedirect, 8794888)) {
            PatchProxy.accessDispatch(new Object[]{dynamicAward}, this, changeQuickRedirect, 8794888);
            return;
        }
        if(dynamicAward == null){
            setVisibility(GONE);
            return;
        }
        int[] types = dynamicAward.showTypes;
        if(types == null || types.length <= 0){
            setVisibility(GONE);
            return;
        }
        bindAward(dynamicAward, types[0] == 1);
    }

    /**
     * Hides the block when the list for the chosen mode is null or empty. Otherwise it makes the
     * block visible, which undoes a GONE left by an earlier call, and binds only the first item.
     */
    public final void bindAward(DynamicAward dynamicAward, boolean isAward) {
        if (PatchProxy.isSupport(new Object[]{dynamicAward, isAward ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 11182214)) {
            PatchProxy.accessDispatch(new Object[]{dynamicAward, isAward ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 11182214);
            return;
        }
        if(dynamicAward == null){
            setVisibility(GONE);
            return;
        }
        if(isAward){ //奖项
            if(dynamicAward.award == null || CollectionUtils.isEmpty(dynamicAward.award.items)){
                setVisibility(GONE);
                return;
            }
        }else{ //成绩
            if(dynamicAward.achievement == null || CollectionUtils.isEmpty(dynamicAward.achievement.items)){
                setVisibility(GONE);
                return;
            }
        }
        setVisibility(VISIBLE);
        // desc stays empty unless amountDesc has text, in which case 共 is prepended; an amountDesc
        // of "5" gives "共5".
        String desc = "";
        if(isAward){
            if (!TextUtils.isEmpty(dynamicAward.award.amountDesc)) {
                desc = "共" + dynamicAward.award.amountDesc;
            }
            trendLine.bindData(dynamicAward.award.items.get(0), desc);
        }else{
            if (!TextUtils.isEmpty(dynamicAward.achievement.amountDesc)) {
                desc = "共" + dynamicAward.achievement.amountDesc;
            }
            trendLine.bindData(dynamicAward.achievement.items.get(0), desc);
        }
    }

    /**
     * Sets equal left and right padding on root and forces its top and bottom padding to 0,
     * discarding any vertical padding from the layout.
     */
    public final void setRootPadding(int padding) {
        if (PatchProxy.isSupport(new Object[]{padding}, this, changeQuickRedirect, 8928388)) {
            PatchProxy.accessDispatch(new Object[]{padding}, this, changeQuickRedirect, 8928388);
            return;
        }
        root.setPadding(DensityUtils.dp2px(padding), 0, DensityUtils.dp2px(padding), 0);
    }

    /**
     * Replaces root's layout params with full width and the converted height, so any margins root
     * had before are dropped.
     */
    public void setRootLayoutHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, 10488529)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, 10488529);
            return;
        }
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(height)));
    }

    public void setLineLeftRightMargin(int margin) {
        if (PatchProxy.isSupport(new Object[]{margin}, this, changeQuickRedirect, 3058161)) {
            PatchProxy.accessDispatch(new Object[]{margin}, this, changeQuickRedirect, 3058161);
            return;
        }
        // The divider's height is fixed at dp2px(0.5f), and only its side margins come from the
        // argument. The new params replace the old ones.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
        layoutParams.leftMargin = DensityUtils.dp2px(margin);
        layoutParams.rightMargin = DensityUtils.dp2px(margin);
        viewLine.setLayoutParams(layoutParams);
    }
}
