/*
 * Offers a chaining front end over one CustomAlertDialog created with the builder's context. Each
 * setter or add call forwards to that dialog and returns the builder, and the resource-id variants
 * first resolve strings or drawables through the context. The order of addButton calls sets button
 * order, which decides the cancel-position button, and all adds must come before show.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 定义弹窗信息.
 */
public class CustomAlertDialogBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor; repeated show calls reuse it.
     */
    public CustomAlertDialog dialog;
    public Context context;

    public CustomAlertDialogBuilder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15245407)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15245407);
            return;
        }
        this.context = context;
        this.dialog = new CustomAlertDialog(context);
    }

    /**
     * 可以自动判断是否存在弹窗. 所以通常可以直接点击.不必使用{@link #getDialog()} 的show方法进行弹窗。
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5143346)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5143346);
            return;
        }
        // Skipped while the dialog is already showing, so a second call does not rerun setup or
        // registration.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Buttons keep call order: with two the first added is the cancel-position button, with three
     * the third.
     */
    public CustomAlertDialogBuilder addButton(CharSequence title, Runnable action) {
        if (PatchProxy.isSupport(new Object[]{title, action}, this, changeQuickRedirect, 15061959)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{title, action}, this, changeQuickRedirect, 15061959);
        }
        dialog.addButton(title, action);
        return this;
    }

    /**
     * Resolves the string with context.getString and forwards it to addButton.
     */
    public CustomAlertDialogBuilder addButtonFromResource(int resId, Runnable action) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), action}, this, changeQuickRedirect, 10062408)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{new Integer(resId), action}, this, changeQuickRedirect, 10062408);
        }
        addButton(context.getString(resId), action);
        return this;
    }

    // getter and setter begin.
    public CustomAlertDialog getDialog() {
        return dialog;
    }

    /**
     * Passed through to the dialog; false also disables outside-touch cancel and keeps the
     * cancel-position button from closing it.
     */
    public CustomAlertDialogBuilder setCancelable(boolean cancelable) {
        // The flag is boxed as a Byte of 1 or 0 for the patch dispatch.
        if (PatchProxy.isSupport(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16367758)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16367758);
        }
        dialog.setCancelable(cancelable);
        return this;
    }

    public CustomAlertDialogBuilder setCanceledOnTouchOutside(boolean onTouch) {
        if (PatchProxy.isSupport(new Object[]{new Byte(onTouch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4707994)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(onTouch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4707994);
        }
        dialog.setCanceledOnTouchOutside(onTouch);
        return this;
    }

    /**
     * Loads the drawable with the context's theme; each call adds another icon and raises the
     * layout key by 1.
     */
    public CustomAlertDialogBuilder addIcon(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, 8286240)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, 8286240);
        }
        dialog.addDrawable(context.getResources().getDrawable(resId, context.getTheme()));
        return this;
    }

    /**
     * Null or empty text is dropped by the dialog without changing its layout.
     */
    public CustomAlertDialogBuilder addMessage(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 11028633)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 11028633);
        }
        dialog.addMessage(text);
        return this;
    }

    public CustomAlertDialogBuilder setDismissListener(Runnable dismissListener) {
        if (PatchProxy.isSupport(new Object[]{dismissListener}, this, changeQuickRedirect, 14552905)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{dismissListener}, this, changeQuickRedirect, 14552905);
        }
        dialog.setDismissListener(dismissListener);
        return this;
    }

    /**
     * Looks up the string in the context and adds it as a title.
     */
    public CustomAlertDialogBuilder addTitleFromResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, 3448176)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, 3448176);
        }
        dialog.addTitle(context.getString(resId));
        return this;
    }

    public CustomAlertDialogBuilder addTitle(CharSequence title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 7415846)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 7415846);
        }
        dialog.addTitle(title);
        return this;
    }
}
