/*
 * Looks up the activity's add button in the inflated view after the base binding has run, and
 * clears it again on unbind.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;

public final class EditProjectPositionActivity_ViewBinding extends PageRcActivity_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public EditProjectPositionActivity target;

    public EditProjectPositionActivity_ViewBinding(EditProjectPositionActivity target, View source) {
        super(target, source);

        // The patch check comes after super because a constructor must call super first, so even a
        // dispatched call keeps the base bindings.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9248246)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9248246);
            return;
        }
        this.target = target;

        // This throws if the view has no R.id.kw or that view is not a Button; the message names
        // btnAdd.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.kw, "field 'btnAdd'", Button.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9168485)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9168485);
            return;
        }
        EditProjectPositionActivity target = this.target;
        // unbind works only once: target is set to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAdd = null;

        // The base bindings are released only after this class's own field has been cleared.
        super.unbind();
    }
}
