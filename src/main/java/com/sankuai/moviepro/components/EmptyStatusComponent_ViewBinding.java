/*
 * Binds four child views of an EmptyStatusComponent, found by id in a source view. They are a
 * LinearLayout for net_error, an ImageView and a TextView for the no-info picture and text, and a
 * LinearLayout for customer_type. The constructor assigns them to the target's fields. unbind
 * nulls those fields and the stored target, and refuses a second call. Both methods go through the
 * PatchProxy check and, when it reports support, hand their arguments to accessDispatch instead.
 */
package com.sankuai.moviepro.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmptyStatusComponent_ViewBinding<T extends EmptyStatusComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public EmptyStatusComponent_ViewBinding(T target, View source) {
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d81d8d68dfd0785801090f8cbf51e101", 4611686018427387904L)) {
            // The target kept here is what unbind later clears.
            this.target = target;

            // These are required lookups with type checks; the quoted text is what the error
            // message reports when a view is missing or of another type.
            target.netErrorLayout = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'wrapContainer'", LinearLayout.class);
            target.noInfoImage = Utils.findRequiredViewAsType(source, R.id.no_info_img, "field 'ivErrorImage'", ImageView.class);
            target.noInfoText = Utils.findRequiredViewAsType(source, R.id.no_info_text, "field 'tvErrorText'", TextView.class);
            target.customTypeLayout = Utils.findRequiredViewAsType(source, R.id.customer_type, "field 'llCustom'", LinearLayout.class);
        } else {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d81d8d68dfd0785801090f8cbf51e101");
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "086145aa157a7b33121235715374c020", 4611686018427387904L)) {
            T target = this.target;
            // A null target means unbind already ran, so this throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing all four fields lets the component drop its references to these child
            // views.
            target.netErrorLayout = null;
            target.noInfoImage = null;
            target.noInfoText = null;
            target.customTypeLayout = null;

            this.target = null;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "086145aa157a7b33121235715374c020");
        }
    }
}
