/*
 * Connects a DamandBlock's child views to its fields and later clears them, following the
 * ButterKnife Unbinder contract. The constructor looks up each id under source and assigns the
 * result to the matching field on target. unbind nulls those same fields and drops the target
 * reference, so each binding can be unbound once.
 */
package com.sankuai.moviepro.views.block.cooperation;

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

public class DamandBlock_ViewBinding<T extends DamandBlock> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the bound block until unbind; null means the bindings have been cleared.
     */
    protected T target;

    @UiThread
    public DamandBlock_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type;
        // the quoted field name is used in that failure message.
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.demand_name, "field 'nameTxt'", TextView.class);
        target.tagTxt = Utils.findRequiredViewAsType(source, R.id.demand_tag, "field 'tagTxt'", TextView.class);
        target.invalTxt = Utils.findRequiredViewAsType(source, R.id.demand_time, "field 'invalTxt'", TextView.class);
        target.pnmTxt = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'pnmTxt'", TextView.class);
        target.timeImg = Utils.findRequiredViewAsType(source, R.id.dtime_img, "field 'timeImg'", ImageView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.dtime_txt, "field 'timeTxt'", TextView.class);
        target.cityImg = Utils.findRequiredViewAsType(source, R.id.dcity_img, "field 'cityImg'", ImageView.class);
        target.cityTxt = Utils.findRequiredViewAsType(source, R.id.dcity_txt, "field 'cityTxt'", TextView.class);
        target.detailTxt = Utils.findRequiredViewAsType(source, R.id.demand_detail, "field 'detailTxt'", TextView.class);
        // userLayout is declared as a plain View, so it is bound without a type cast.
        target.userLayout = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.push_user, "field 'userTxt'", TextView.class);
        target.viewsTxt = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'viewsTxt'", TextView.class);
        target.solveImg = Utils.findRequiredViewAsType(source, R.id.solve_img, "field 'solveImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When the redirect takes over, none of the fields below are cleared by this method.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15590, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15590, new Class[0], void.class);
        } else {
            T target = this.target;

            // A second unbind on the same binding ends here with an exception.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.nameTxt = null;
            target.tagTxt = null;
            target.invalTxt = null;
            target.pnmTxt = null;
            target.timeImg = null;
            target.timeTxt = null;
            target.cityImg = null;
            target.cityTxt = null;
            target.detailTxt = null;
            target.userLayout = null;
            target.userTxt = null;
            target.viewsTxt = null;
            target.solveImg = null;

            // Dropping the target is what lets the check above detect a repeated unbind.
            this.target = null;
        }
    }
}
