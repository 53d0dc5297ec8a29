/*
 * Hosts the user-info editing screen: the toolbar base activity is set up first, then the same
 * container layout that AccountActivity uses receives a new ModifyUserInfoFragment.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

public class ModifyUserInfoActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModifyUserInfoFragment modifyUserInfoFragment;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = ModifyUserInfoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12195021)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12195021);
            return;
        }
        // super.onCreate has to come before setContentView so the toolbar base class finishes its
        // own setup first.
        super.onCreate(bundle);
        setContentView(R.layout.bk);
        this.modifyUserInfoFragment = new ModifyUserInfoFragment();
        // As in AccountActivity, this replaces the container's content on every onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, this.modifyUserInfoFragment).commit();
    }
}
