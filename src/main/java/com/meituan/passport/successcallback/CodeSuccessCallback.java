/*
 * Login-success handler that carries an optional result code. When navigation is enabled, it
 * passes the user to LoginSuccessUtils.handleLoginSuccess with the arguments 200 and 200. In the
 * activity form it also reports a non-zero resultCode through LoginResultHelper. The fragment
 * constructor fixes resultCode at 0, so that form never reports a code.
 */
package com.meituan.passport.successcallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginResultHelper;
import com.meituan.passport.utils.LoginSuccessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CodeSuccessCallback extends BaseSuccessCallback<User> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int resultCode;

    public CodeSuccessCallback(FragmentActivity activity, int resultCode) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, resultCode}, this, changeQuickRedirect, 4697865)) {
            PatchProxy.accessDispatch(new Object[]{activity, resultCode}, this, changeQuickRedirect, 4697865);
            return;
        }
        this.resultCode = resultCode;
    }

    public CodeSuccessCallback(Fragment fragment) {
        super(fragment);
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, 5667770)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, 5667770);
            return;
        }
        // Zero means there is no code to report; onSuccessWithActivity skips notifyResultCode in
        // that case.
        resultCode = 0;
    }

    @Override
    public void onSuccessWithFragment(User user, Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{user, fragment}, this, changeQuickRedirect, 13833329)) {
            PatchProxy.accessDispatch(new Object[]{user, fragment}, this, changeQuickRedirect, 13833329);
            return;
        }
        // isAdded ensures the fragment is attached, so getActivity hands handleLoginSuccess a host
        // activity.
        if (fragment != null && fragment.isAdded() && enableNavigation) {
            LoginSuccessUtils.handleLoginSuccess(user, fragment.getActivity(), 200, 200, true);
        }
    }

    @Override
    public void onSuccessWithActivity(User user, FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{user, activity}, this, changeQuickRedirect, 16275462)) {
            PatchProxy.accessDispatch(new Object[]{user, activity}, this, changeQuickRedirect, 16275462);
            return;
        }
        // A null (collected) or finishing activity skips both navigation and result-code
        // reporting.
        if (activity != null && !activity.isFinishing()) {
            if (enableNavigation) {
                LoginSuccessUtils.handleLoginSuccess(user, activity, 200, 200, true);
            }
            // The result code is reported independently of enableNavigation, so turning navigation
            // off still notifies LoginResultHelper.
            if (resultCode != 0) {
                LoginResultHelper.getInstance().notifyResultCode(activity, resultCode);
            }
        }
    }

    public void setAction(boolean enableAction) {
        this.enableAction = enableAction;
    }
}
