/*
 * Looks up three views by id for a WbCastHeatRootFragment and stores them in its fields, then
 * releases them on unbind. The constructor assigns two HorizontalScrollComponents and a
 * LinearLayout found in source, and keeps target so unbind can clear those fields. unbind nulls
 * the fields and target, so a second call throws IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public class WbCastHeatRootFragment_ViewBinding<T extends WbCastHeatRootFragment> implements Unbinder {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public WbCastHeatRootFragment_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "500124c6a1c4c676ddf185046d342a64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "500124c6a1c4c676ddf185046d342a64");
            return;
        }
        this.target = target;
        // Each lookup fails at bind time if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        target.wbChoice = Utils.findRequiredViewAsType(source, R.id.webcast_choice, "field 'wbChoice'", HorizontalScrollComponent.class);
        target.platformChoice = Utils.findRequiredViewAsType(source, R.id.platform_choice, "field 'platformChoice'", HorizontalScrollComponent.class);
        target.ll_adview = Utils.findRequiredViewAsType(source, R.id.ll_adview, "field 'll_adview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d69ec0b3a8273795b9169155cb606f85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d69ec0b3a8273795b9169155cb606f85");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran, so calling unbind again is treated as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.wbChoice = null;
        target.platformChoice = null;
        target.ll_adview = null;
        // Clearing target drops the fragment reference and arms the guard against a repeated
        // unbind.
        this.target = null;
    }
}
