/*
 * Drives the carrier-number login screen. On load it reads the stored phone number from
 * LoginInfoStore and passes it to the view. When the China Mobile plugin is present, it shows
 * progress and registers a delay callback. The constructor takes the context from ContextSingleton
 * and, if the hook exists, the bizId from its config. View updates are posted through
 * runOnUiThread and skipped when no view is attached, and detachView drops the fragment reference.
 */
package com.meituan.passport.mtui.login.chinamobile;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.app.h;

import com.meituan.passport.plugins.PassportPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ChinaMobileLoginPresenter extends com.meituan.passport.presenter.BasePresenter<ChinaMobileLoginContract.View> implements ChinaMobileLoginContract.Presenter {

    /**
     * When PatchProxy.isSupport reports a patch for a method, accessDispatch runs it instead and
     * the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last value read by loadPhoneNumber and stays null until that runs.
     */
    public String phoneNumber;
    public h fragment;
    public Context context;
    /**
     * Stays null if no China Mobile hook is registered when the presenter is built.
     */
    public String bizId;

    public ChinaMobileLoginPresenter(h fragment, ChinaMobileLoginContract.View view) {
        super(view);
        if (PatchProxy.isSupport(new Object[]{fragment, view}, this, changeQuickRedirect, false, "a444bf8859c114e88edecbe73ce6c8b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, this, changeQuickRedirect, false, "a444bf8859c114e88edecbe73ce6c8b9");
        } else {
            this.fragment = fragment;
            this.context = com.meituan.android.singleton.ContextSingleton.getInstance();
            // The hook is fetched again for the read, but only the hook is null-checked, not its
            // config.
            if (PassportPlugins.getInstance().getChinaMobileHook() != null) {
                bizId = PassportPlugins.getInstance().getChinaMobileHook().getConfig().getBizId();
            }
        }

    }

    @Override
    public void loadPhoneNumber() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec055e407c78edc5e73d2fba0d2755d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec055e407c78edc5e73d2fba0d2755d3");
        } else {
            // Read fresh from the store on each call, so repeated loads pick up a number saved
            // since the last one.
            phoneNumber = com.meituan.passport.mtui.login.LoginInfoStore.getInstance(context).getPhoneNumber();
            showNumber(phoneNumber);
        }

    }

    /**
     * The patch branch returns explicitly, because there is no else around the normal path.
     */
    private void showNumber(String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{phoneNumber}, this, changeQuickRedirect, false, "157e3720b0c93d126c34549c70471b95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{phoneNumber}, this, changeQuickRedirect, false, "157e3720b0c93d126c34549c70471b95");
            return;
        }
        // Skips the UI post when no view is attached at call time.
        if (getView() == null) {
            return;
        }
        // The lambda captures the parameter, not the field, so the value posted is the one passed
        // in.
        runOnUiThread(() -> showPhoneNumber(phoneNumber));

    }

    public void showPhoneNumber(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "3e55f1d4bebb2efc9a4b090d2cbeebdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "3e55f1d4bebb2efc9a4b090d2cbeebdc");
        } else {
            getView().showPhoneNumber(s);
        }
    }

    @Override
    public void registerDelayListener() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e82ca58da89332fb7be30334ded6f8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e82ca58da89332fb7be30334ded6f8d");
        } else {
            com.meituan.passport.plugins.ChinaMobileHook plugin = PassportPlugins.getInstance().getChinaMobileHook();
            // With no plugin, nothing happens: no progress is shown and no callback is registered.
            if (plugin != null) {
                // Progress is requested before registration, so the view shows it while the delay
                // callback is pending.
                showLoginPage();
                plugin.registerDelayCallback(new com.meituan.passport.plugins.ChinaMobileHook.DelayCallback() {
                    public WeakReference<h> fragmentRef;
                    public long startTime;
                    {
                        this.startTime = System.currentTimeMillis();
                        // A weak reference lets the fragment be collected after detachView clears
                        // the field, even while the plugin keeps the callback.
                        this.fragmentRef = new WeakReference<>(ChinaMobileLoginPresenter.getFragment(ChinaMobileLoginPresenter.this));
                    }
                });
            }
        }
    }

    private void showLoginPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "329a40047fdba835889f59bd2c1f7709", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "329a40047fdba835889f59bd2c1f7709");
        } else if (getView() != null) {
            runOnUiThread(() -> showProgress());
        }

    }

    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fd639ae8eac64c467db477c74d30905", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fd639ae8eac64c467db477c74d30905");
        } else {
            getView().showProgress();
        }


    }

    @Keep
    private static class DelayRegisterData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MobileInfo mobile;
        public String ticket;

        public DelayRegisterData() {}

        @Keep
        private static class MobileInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String userMobile;
            public String countryCode;

            public MobileInfo() {}
        }

    }

    @Override
    public void detachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8f7e0436cbf4cdf7f5462e8d8b8bd0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8f7e0436cbf4cdf7f5462e8d8b8bd0f");
        } else {
            // The base detach runs first, then the fragment field is cleared, so getFragment
            // returns null afterwards.
            super.detachView();
            fragment = null;
        }
    }

    /**
     * Static accessor used by the callback initializer to read the fragment of the enclosing
     * presenter.
     */
    public static h getFragment(ChinaMobileLoginPresenter presenter) {
        return presenter.fragment;
    }
}
