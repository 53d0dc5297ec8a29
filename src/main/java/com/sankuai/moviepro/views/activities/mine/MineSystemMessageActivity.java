/*
 * Hosts a MineSystemMessageFragment under a toolbar whose title depends on two intent extras, and
 * passes both extras unchanged to the fragment as its arguments.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.mine.MineSystemMessageFragment;

public class MineSystemMessageActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16502423)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16502423);
            return;
        }
        super.onCreate(savedInstanceState);

        // Missing extras give false and null.
        boolean isboardcast = getIntent().getBooleanExtra("isboardcast", false);
        String type = getIntent().getStringExtra("type");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The type string becomes the title only for a broadcast with a non-empty type. For
            // example, isboardcast true with an empty type, or isboardcast false with any type,
            // both show the fixed string resource.
            if (isboardcast && !TextUtils.isEmpty(type)) {
                actionBar.setTitle(type);
            } else {
                actionBar.setTitle(R.string.aik);
            }
        }

        // If the fragment manager already holds the tagged fragment after a recreation, no new
        // fragment is added.
        if (getSupportFragmentManager().findFragmentByTag("Fragment Tag") == null) {
            Fragment fragment = new MineSystemMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isboardcast", isboardcast);
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment, "Fragment Tag").commit();
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }
}
