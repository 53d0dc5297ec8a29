/*
 * Binds the views of a MineItemComponent and wires its root click. The constructor looks up five
 * child views by id in the given root view, stores them in the target's fields, and registers a
 * debounced click listener on the root that calls the target's toBoardDetail. unbind reverses
 * this: it nulls those fields, detaches the listener and drops both references. It must therefore
 * run once after construction, and a second call throws. Each method first asks PatchProxy whether
 * to dispatch the call elsewhere and, if so, skips its own body.
 */
package com.sankuai.moviepro.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MineItemComponent_ViewBinding<T extends MineItemComponent> implements Unbinder {
    /**
     * Static redirect passed to every PatchProxy guard in this class. When isSupport accepts it,
     * accessDispatch handles the call and the local body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;
    /**
     * Root view kept so that unbind can remove the click listener set on it.
     */
    public View sourceView;

    @UiThread
    public MineItemComponent_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0b7feb0b3cd45796706798bdaf0c0d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0b7feb0b3cd45796706798bdaf0c0d2");
            return;
        }
        this.target = t;
        // Each lookup throws if the id is absent or the view is not of the given class, so the
        // layout must contain all five views.
        t.leftText = Utils.findRequiredViewAsType(view, ComponentResources.Id.left_txt, "field 'left'", TextView.class);
        t.rightText = Utils.findRequiredViewAsType(view, ComponentResources.Id.right_txt, "field 'right'", TextView.class);
        t.arrowIcon = Utils.findRequiredViewAsType(view, ComponentResources.Id.arrow, "field 'arrow'", ImageView.class);
        t.unreadText = Utils.findRequiredViewAsType(view, ComponentResources.Id.txt_msg_unread, "field 'txtUnreadNum'", TextView.class);
        t.sysUnreadIcon = Utils.findRequiredViewAsType(view, ComponentResources.Id.img_sys_unread, "field 'imgSysUnread'", ImageView.class);
        this.sourceView = view;
        // The debouncing listener collapses rapid repeated taps into one toBoardDetail call; it
        // captures t directly, which is why unbind must detach it from sourceView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f3b14edd4410f8f5f00f5528caa1616", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f3b14edd4410f8f5f00f5528caa1616");
                    return;
                }
                t.toBoardDetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f273c16c9f10224106c02e0d76b3c7c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f273c16c9f10224106c02e0d76b3c7c1");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran; this branch is the only way to finish without
        // the exception below.
        if (t != null) {
            t.leftText = null;
            t.rightText = null;
            t.arrowIcon = null;
            t.unreadText = null;
            t.sysUnreadIcon = null;
            this.sourceView.setOnClickListener(null);
            this.sourceView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
