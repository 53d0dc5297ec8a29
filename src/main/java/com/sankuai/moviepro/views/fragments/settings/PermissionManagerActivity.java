/*
 * Hosts the permission management screen: a full-window activity with a light status bar and no
 * action bar, whose layout container holds a PermissionManagerFragment.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;

// 权限管理页面
public class PermissionManagerActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14731423)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14731423);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, hence the check
        // before hiding it.
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.bk);
        // This replace runs on every onCreate, recreation included, so a fragment restored into
        // R.id.st is swapped for a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, new PermissionManagerFragment()).commit();
    }
}
