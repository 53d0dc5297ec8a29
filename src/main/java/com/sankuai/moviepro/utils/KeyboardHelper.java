/*
 * Tracks soft keyboard visibility in keyboardShowing and wraps InputMethodManager calls that show
 * or hide it. Hide paths end in onKeyboardHidden, which fires the hide listener, clears the flag
 * and stamps lastHideTime. showKeyboard refuses to reopen within 300 ms of that stamp. The flag
 * changes only through this helper's methods, so a keyboard opened elsewhere must be reported with
 * notifyKeyboardShown or setKeyboardShowing.
 */
package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 键盘模块帮助类
 */
public class KeyboardHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    //记录键盘是否显示
    public boolean keyboardShowing = false;

    public InputMethodManager inputMethodManager;

    //防抖,记录键盘上次收起的时间
    public long lastHideTime = 0;

    //点击显示的监听
    public OnKeyboardShowListener showListener = null;

    //键盘收起的监听
    public OnKeyboardHideListener hideListener = null;

    public KeyboardHelper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11635852)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11635852);
            return;
        }
        // The manager is fetched once from the given context and reused by every show and hide
        // call.
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 隐藏当前焦点所在窗口的键盘
     */
    public void hideKeyboard(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 6200075)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 6200075);
            return;
        }
        // Hiding is skipped while the helper believes the keyboard is closed, so the hide listener
        // does not fire twice.
        if (!keyboardShowing) {
            return;
        }
        // Without a focused view that has a window token there is no window to hide from, and the
        // state stays marked as showing.
        if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            onKeyboardHidden();

        }
    }

    /**
     * 根据窗口token隐藏键盘
     */
    public void hideKeyboardFromToken(IBinder token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, 4462165)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, 4462165);
            return;
        }
        // A null token, or a keyboard already marked hidden, leaves both the state and the
        // listener untouched.
        if (keyboardShowing && token != null) {
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            onKeyboardHidden();
        }
    }

    public final void onKeyboardHidden() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1817964)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1817964);
            return;
        }
        // The listener runs before the flag is cleared, so isKeyboardShowing still returns true
        // inside onHide.
        if (hideListener != null) {
            hideListener.onHide();
        }
        keyboardShowing = false;
        // This timestamp is the base for the 300 ms debounce in showKeyboard.
        lastHideTime = System.currentTimeMillis();
    }

    public final void onKeyboardShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8668312)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8668312);
            return;
        }
        // The listener runs before the flag is set, so isKeyboardShowing still returns false
        // inside onShow.
        if (showListener != null) {
            showListener.onShow();
        }
        keyboardShowing = true;
    }

    /**
     * 显示键盘，传当前焦点View
     */
    public final void showKeyboard(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 12010417)) {
            // A null view is ignored, and so is a show request within 300 ms of the last hide. For
            // example, a hide at 1000 ms blocks shows until 1300 ms.
            if (view != null && System.currentTimeMillis() - lastHideTime >= 300) {
                //需要页面获取到焦点，否则键盘无法弹出
                view.requestFocus();
                // toggleSoftInput flips the keyboard's visibility instead of forcing it open. The
                // helper then records the keyboard as shown either way.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                onKeyboardShown();

            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 12010417);
    }

    /**
     * Only updates the state and fires the hide listener. It does not ask the input method to hide
     * anything.
     */
    public void dismissKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13169630)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13169630);
            return;
        }
        onKeyboardHidden();
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * Records a keyboard opened outside this helper and fires the show listener.
     */
    public void notifyKeyboardShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2564236)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2564236);
            return;
        }
        onKeyboardShown();
    }

    /**
     * Marks the keyboard as shown without notifying the show listener.
     */
    public void setKeyboardShowing() {
        this.keyboardShowing = true;
    }

    public void setShowListener(OnKeyboardShowListener listener) {
        this.showListener = listener;
    }

    /**
     * Behaves like showKeyboard, including the 300 ms debounce.
     */
    public void requestShowKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11727624)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11727624);
            return;
        }
        showKeyboard(view);
    }


    public interface OnKeyboardShowListener {
        void onShow();
    }

    public interface OnKeyboardHideListener {
        void onHide();
    }
}
