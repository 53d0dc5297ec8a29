/*
 * Abstract base for login-success handlers. It keeps the caller as a weak reference to either a
 * FragmentActivity or a Fragment, depending on which constructor was used. onSuccess from
 * ResultConverter forwards the result to the matching abstract hook. The enable flags start true
 * in both constructors, and subclasses read them so callers can switch individual steps off
 * through the setters before the callback fires.
 */
package com.meituan.passport.successcallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.converter.ResultConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 登录成功回调处理，按Activity或Fragment分发。
 * 通过Set方法，可决定回调时具备的行为
 */
public abstract class BaseSuccessCallback<T> implements ResultConverter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak references let the screen be collected while a request is pending. get() then yields
     * null, which the subclasses in this package check before acting.
     */
    public WeakReference<FragmentActivity> activityRef;
    public WeakReference<Fragment> fragmentRef;
    /**
     * Subclasses consult these flags to decide which success steps to run.
     */
    public boolean enableAction;
    public boolean enableTrack;
    public boolean enableMonitor;
    public boolean enableSkip;
    public boolean enableNavigation;

    public BaseSuccessCallback(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 13235390)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 13235390);
            return;
        }
        enableAction = true;
        enableTrack = true;
        enableMonitor = true;
        enableSkip = true;
        enableNavigation = true;
        activityRef = new WeakReference<>(activity);
    }

    public BaseSuccessCallback(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, 14494703)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, 14494703);
            return;
        }
        enableAction = true;
        enableTrack = true;
        enableMonitor = true;
        enableSkip = true;
        enableNavigation = true;
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onSuccess(T object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, 5319723)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, 5319723);
            return;
        }
        // activityRef is checked first. An instance built through one constructor has only that
        // reference set, and with neither set nothing happens.
        if (activityRef != null) {
            onSuccessWithActivity(object, activityRef.get());
        } else if (fragmentRef != null) {
            onSuccessWithFragment(object, fragmentRef.get());
        }
    }

    public abstract void onSuccessWithFragment(T object, Fragment fragment);

    public abstract void onSuccessWithActivity(T object, FragmentActivity activity);

    public void setTrack(boolean enableTrack) {
        this.enableTrack = enableTrack;
    }

    public void setMonitor(boolean enableMonitor) {
        this.enableMonitor = enableMonitor;
    }

    public void setSkip(boolean enableSkip) {
        this.enableSkip = enableSkip;
    }

    public void setNavigation(boolean enableNavigation) {
        this.enableNavigation = enableNavigation;
    }
}
