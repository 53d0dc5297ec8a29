/*
 * Default login-success handler. When the host activity or fragment is still usable and
 * enableNavigation is on, it passes the user to LoginSuccessUtils.handleLoginSuccess with the
 * arguments 100 and 100; otherwise it does nothing.
 */
package com.meituan.passport.successcallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginSuccessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 默认的登录成功回调
 */
public class DefaultSuccessCallback extends BaseSuccessCallback<User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultSuccessCallback(FragmentActivity activity) {
        super(activity);
        // A supported dispatch does not return early here, but nothing follows it in the
        // constructor.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 10594604)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 10594604);
        }
    }

    public DefaultSuccessCallback(Fragment fragment) {
        super(fragment);
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, 15626208)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, 15626208);
        }
    }

    @Override
    public void onSuccessWithFragment(User user, Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{user, fragment}, this, changeQuickRedirect, 1865624)) {
            PatchProxy.accessDispatch(new Object[]{user, fragment}, this, changeQuickRedirect, 1865624);
            return;
        }
        // The fragment must be attached so that getActivity hands a host to handleLoginSuccess. A
        // null or detached fragment, or disabled navigation, makes the callback do nothing.
        if (fragment != null && fragment.isAdded() && enableNavigation) {
            LoginSuccessUtils.handleLoginSuccess(user, fragment.getActivity(), 100, 100, true);
        }
    }

    @Override
    public void onSuccessWithActivity(User user, FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{user, activity}, this, changeQuickRedirect, 674780)) {
            PatchProxy.accessDispatch(new Object[]{user, activity}, this, changeQuickRedirect, 674780);
            return;
        }
        // A null or finishing activity is skipped, so success handling does not act on a screen
        // that is closing.
        if (activity != null && !activity.isFinishing() && enableNavigation) {
            LoginSuccessUtils.handleLoginSuccess(user, activity, 100, 100, true);
        }
    }
}
