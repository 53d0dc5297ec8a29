/*
 * Connects ChooseTypeActivity's selectView and topBar to views found by id in a source view, and
 * releases them again. The constructor uses ButterKnife's Utils lookups, which throw if R.id.awu
 * or R.id.brg is missing. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

public class ChooseTypeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChooseTypeActivity target;


    public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target, View source) {

        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9196747)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9196747);
            return;
        }


        // Held only so unbind can clear the same activity later. It is null once released.
        this.target = target;

        target.selectView = Utils.findRequiredViewAsType(source, R.id.awu, "field 'selectView'", MultiSelectBlock.class);
        target.topBar = Utils.findRequiredView(source, R.id.brg, "field 'topBar'");
    }

    @Override
    public void unbind() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1100345)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1100345);
            return;
        }


        ChooseTypeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // This field is nulled before the view fields, so a repeated unbind is caught by the check
        // above.
        this.target = null;

        target.selectView = null;
        target.topBar = null;
    }
}
