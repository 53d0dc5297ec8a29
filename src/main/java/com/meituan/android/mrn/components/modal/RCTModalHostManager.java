/*
 * Supplies the React Native modal host view manager, whose view factory returns ModalHostView
 * instances instead of the base view. The constructor and the factory each first ask PatchProxy
 * whether a replacement implementation is registered, and defer to it when one is.
 */
package com.meituan.android.mrn.components.modal;

import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.modal.ReactModalHostView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RCTModalHostManager extends ReactModalHostManager {

    /**
     * Passed to every PatchProxy call in this class; PatchProxy decides from it whether a method
     * body is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构造函数
     */
    public RCTModalHostManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccbb9186b95a01912a59d7f91c8254f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccbb9186b95a01912a59d7f91c8254f2", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View createViewInstance(ThemedReactContext context) {
        // Delegates to a, so framework view creation and any patch routed through a share one
        // path.
        return a(context);
    }

    @Override
    public ReactModalHostView a(ThemedReactContext context) {
        return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ea12287d35d2751d7637eff06959d0a1", 4611686018427387904L, new Class[]{ThemedReactContext.class}, ReactModalHostView.class) ? (ReactModalHostView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ea12287d35d2751d7637eff06959d0a1", new Class[]{ThemedReactContext.class}, ReactModalHostView.class) : new ModalHostView(context);
    }
}
