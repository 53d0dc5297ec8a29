/*
 * Hosts the up-mode verification screens in one container and swaps among the wait, fail and retry
 * fragments when they call showWaitFragment, showFailFragment and showRetryFragment. In onCreate
 * it reads mobile, code, usermobile and scene from the launching intent. scene decides which
 * status request UpModeWaitFragment sends, and the strings are copied into the arguments of each
 * new fragment. The wait fragment finishes this activity with RESULT_OK on success.
 */
package com.sankuai.moviepro.account.register.upmode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public class UpModeWaitingForResultActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mobile;
    public String code;
    public String userMobile;
    /**
     * This is read with getInt, so a missing extra, or missing extras, leaves 0. That matches none
     * of the scenes 3, 4 or 5 that UpModeWaitFragment queries for, so no status request is sent.
     */
    public int scene;

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11231968)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11231968);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.bk);
        setTitle(R.string.ar8);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mobile = extras.getString("damobile");
            this.code = extras.getString("dacode");
            this.userMobile = extras.getString("usermobile");
            this.scene = extras.getInt("scene");
        }
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // current fragment itself, and replacing it here would restart the wait and its countdown.
        if (bundle == null) {
            showWaitFragment();
        }
    }

    public final void showWaitFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2168356)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2168356);
            return;
        }
        showFragment(new UpModeWaitFragment());
    }

    public final void showFailFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4591783)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4591783);
            return;
        }
        showFragment(new UpModeFailFragment());
    }

    public final void showRetryFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11110688)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11110688);
            return;
        }
        showFragment(new UpModeRetryFragment());
    }

    /**
     * Each call gives the new fragment fresh arguments and replaces whatever is in the container,
     * without adding to the back stack. usermobile is stored only when it is non-null, while
     * dacode and damobile are stored even when they are null.
     */
    private void showFragment(Fragment fragment) {
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11848081)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11848081);
            return;
        }
        Bundle bundle = new Bundle();
        String usermobile = this.userMobile;
        if (usermobile != null) {
            bundle.putString("usermobile", usermobile);
        }
        bundle.putString("dacode", this.code);
        bundle.putString("damobile", this.mobile);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment).commit();
    }
}
