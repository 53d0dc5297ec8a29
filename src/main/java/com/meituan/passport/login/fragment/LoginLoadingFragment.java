/*
 * Fragment for the login loading page that supplies its layout to the base fragment, ignores
 * arguments, and on initViews only writes a log entry unless a patch takes over.
 */
package com.meituan.passport.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginLoadingFragment extends BasePassportFragment {
    /**
     * Patch hook read by initViews, which passes it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutIds.passport_fragment_login_loading_page;
    }

    /**
     * Left empty, so any bundle passed in is ignored.
     */
    @Override
    public void prepareArguments(Bundle bundle) {

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        Object[] args = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = LoginLoadingFragment.changeQuickRedirect;
        // Hand off to a hotfix patch when one is installed for this method
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 16735955)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 16735955);
            // Returning here keeps the patched path from also running the log call below.
            return;
        }
        PassportLogger.log("LoginLoadingFragment.initViews", "", "");
    }
}
