/*
 * Tracks one CustomAlertDialog per Context through a single shared instance. A dialog registers
 * itself when shown. Registering for a context that already has an entry first dismisses the older
 * dialog, so the newest one replaces it. Keys are held weakly by the WeakHashMap.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.WeakHashMap;

/**
 * Dialog管理类 - 单例.
 */
public class DialogManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 利用弱引用映射context到该context弹出的dialog.
    public WeakHashMap<Context, CustomAlertDialog> dialogsByContext;
    /**
     * Created lazily by getInstance on first use.
     */
    public static DialogManager instance = null;

    public DialogManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6968321)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6968321);
            return;
        }
        dialogsByContext = new WeakHashMap<>();
    }

    public static DialogManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14102092)) {
            return (DialogManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14102092);
        }
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * Closes and forgets the dialog stored for context; the dialog's own dismiss already
     * unregisters it, so the later unregister finds nothing. Unknown contexts are ignored.
     */
    public void dismiss(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9478663)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9478663);
            return;
        }
        if (!dialogsByContext.containsKey(context)) {
            return;
        }
        // 关闭该context对应的dialog.
        CustomAlertDialog dialog = dialogsByContext.get(context);
        if (dialog != null) {
            dialog.dismiss();
        }
        unregister(context);
    }

    /**
     * Dismisses any earlier dialog for this context before storing the new one, so only the new
     * one stays mapped.
     */
    public void register(Context context, CustomAlertDialog dialog) {
        if (PatchProxy.isSupport(new Object[]{context, dialog}, this, changeQuickRedirect, 6935812)) {
            PatchProxy.accessDispatch(new Object[]{context, dialog}, this, changeQuickRedirect, 6935812);
            return;
        }
        if (dialogsByContext.containsKey(context)) {
            dismiss(context);
        }
        dialogsByContext.put(context, dialog);
    }

    /**
     * Removing a context that is not present does nothing.
     */
    public void unregister(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 16582921)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 16582921);
            return;
        }
        if (!dialogsByContext.containsKey(context)) {
            return;
        }
        dialogsByContext.remove(context);
    }
}
