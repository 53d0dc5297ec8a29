/*
 * Connects AwardHeaderBlock's view fields to views found by id under a given root, in the pattern
 * ButterKnife expects for its generated bindings. The constructor assigns each field through
 * Utils.findRequiredView or findRequiredViewAsType, which throw if an id is missing or has the
 * wrong type. unbind clears the same fields and then drops the target, so calling it a second time
 * throws IllegalStateException.
 */
package com.sankuai.moviepro.views.block.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class AwardHeaderBlock_ViewBinding<T extends AwardHeaderBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    /**
     * The constructor must run on the UI thread, after the layout holding these ids has been
     * inflated under view.
     */
    @UiThread
    public AwardHeaderBlock_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "76092cf222da9faf3b30acb5529f731a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "76092cf222da9faf3b30acb5529f731a");
            return;
        }
        // The target is kept so unbind can clear exactly the object it filled.
        this.target = target;
        target.tvTagTitle = Utils.findRequiredViewAsType(view, R.id.tv_tag_title, "field 'tvTagTitle'", TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(view, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.hltOne = Utils.findRequiredViewAsType(view, R.id.hlt_one, "field 'hltOne'", HeadLineText.class);
        target.hltTwo = Utils.findRequiredViewAsType(view, R.id.hlt_two, "field 'hltTwo'", HeadLineText.class);
        target.hltThree = Utils.findRequiredViewAsType(view, R.id.hlt_three, "field 'hltThree'", HeadLineText.class);
        target.awardImg = Utils.findRequiredViewAsType(view, R.id.award_img, "field 'awardImg'", RoundImageView.class);
        // awardCenterLine is only needed as a plain View, so it is looked up without a type cast.
        target.awardCenterLine = Utils.findRequiredView(view, R.id.award_center_line, "field 'awardCenterLine'");
        target.tvAwardTitle = Utils.findRequiredViewAsType(view, R.id.tv_award_title, "field 'tvAwardTitle'", TextView.class);
        target.tvAwardDate = Utils.findRequiredViewAsType(view, R.id.tv_award_date, "field 'tvAwardDate'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // PatchProxy can stand in for unbind the same way it can for the constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bbe1c7af0e37c8503d3fa4591068791", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bbe1c7af0e37c8503d3fa4591068791");
            return;
        }
        T target = this.target;
        // A null target means unbind has already run; the throw makes a second call fail loudly
        // rather than quietly do nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing each field keeps the block from holding the views after unbinding; code that
        // touches these fields afterwards gets a NullPointerException.
        target.tvTagTitle = null;
        target.ivRightArrow = null;
        target.tvRightTitle = null;
        target.hltOne = null;
        target.hltTwo = null;
        target.hltThree = null;
        target.awardImg = null;
        target.awardCenterLine = null;
        target.tvAwardTitle = null;
        target.tvAwardDate = null;
        this.target = null;
    }
}
