/*
 * Hosts the account security screen: the activity switches to a light status bar, hides its action
 * bar, loads the shared single-container layout and places an AccountSafeFragment in it. Activity
 * results go straight to the superclass, which passes them on to any fragment that started the
 * request.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;

public class AccountActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps a reference to the fragment this activity added to its container.
     */
    public AccountSafeFragment accountSafeFragment;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = AccountActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13881738)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13881738);
            return;
        }
        super.onCreate(bundle);
        MovieProUtils.setLightStatusBar(getWindow());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.bk);
        this.accountSafeFragment = new AccountSafeFragment();
        // This replace runs on every onCreate, including re-creation, so the container always ends
        // up holding a new AccountSafeFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, this.accountSafeFragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect = AccountActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6304866)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6304866);
        } else {
            // No handling of its own, so results reach fragments only through the superclass.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
