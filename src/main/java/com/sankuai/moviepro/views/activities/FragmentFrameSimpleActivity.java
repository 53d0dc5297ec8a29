/*
 * Hosts a chain of fragments in one screen through the shared FragmentNavigator. onCreate requires
 * a launch_fragment name, binds the navigator to this activity's fragment manager and container,
 * and navigates to that fragment with the optional certifi_url. finish is redirected so that it
 * pops the navigator's stack while more than one fragment is on it. Only for the last fragment
 * does it reset the navigator and close the activity.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.FragmentNavigator;

public class FragmentFrameSimpleActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String launchFragment = "";
    public FragmentNavigator frameFragment;

    public String certifiUrl;

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15692871)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15692871);
            return;
        }
        // Every finish call, including calls from hosted fragments, goes through this size check.
        // The navigator comes from getInstance, so it is reset before the activity closes.
        if (frameFragment.size() <= 1) {
            frameFragment.reset();
            super.finish();
        } else {
            frameFragment.popFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8561385)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8561385);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        // A missing or empty launch_fragment throws an Error, not an Exception, so the activity
        // cannot start without one.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("launch_fragment"))) {
            throw new Error("need launch fragment name!");
        }
        launchFragment = getIntent().getStringExtra("launch_fragment");
        certifiUrl = getIntent().getStringExtra("certifi_url");
        setContentView(R.layout.bk);
        frameFragment = FragmentNavigator.getInstance();
        // init runs after setContentView so that the container exists in the inflated layout
        // before navigateTo adds the first fragment.
        frameFragment.init(getSupportFragmentManager(), R.id.st);
        frameFragment.navigateTo(this, launchFragment, certifiUrl);
    }
}
