/*
 * Attaches the contact screen's seven input rows to their fields by view id and clears them again.
 * The constructor looks up each view in the given source view and stores it on the target. unbind
 * nulls the same fields and drops the target, and may be called only once per binding.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

public class AbsProjectContactActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind. Null here marks the binding as already cleared.
     */
    public AbsProjectContactActivity target;

    public AbsProjectContactActivity_ViewBinding(AbsProjectContactActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 4090631)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 4090631);
            return;
        }
        this.target = target;


        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view is not an EditItemComponent. Any layout used by a subclass must therefore
        // contain all seven ids.
        target.mContanctManPosition = Utils.findRequiredViewAsType(source,R.id.sl,"field 'mContanctManPosition'", EditItemComponent.class);
        target.mContanctManName = Utils.findRequiredViewAsType(source,R.id.sj,"field 'mContanctManName'", EditItemComponent.class);
        target.mContanctManPhone = Utils.findRequiredViewAsType(source,R.id.sk,"field 'mContanctManPhone'", EditItemComponent.class);
        target.mContanctManWx = Utils.findRequiredViewAsType(source,R.id.sm,"field 'mContanctManWx'", EditItemComponent.class);
        target.mContanctManEmail = Utils.findRequiredViewAsType(source,R.id.si,"field 'mContanctManEmail'", EditItemComponent.class);
        target.mPrepareCity = Utils.findRequiredViewAsType(source,R.id.b69,"field 'mPrepareCity'", EditItemComponent.class);
        target.mPrepareAdress = Utils.findRequiredViewAsType(source,R.id.b68,"field 'mPrepareAdress'", EditItemComponent.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15200369)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15200369);
            return;
        }
        AbsProjectContactActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.mContanctManPosition = null;
        target.mContanctManName = null;
        target.mContanctManPhone = null;
        target.mContanctManWx = null;
        target.mContanctManEmail = null;
        target.mPrepareCity = null;
        target.mPrepareAdress = null;
    }
}
