/*
 * Provides a debug tools screen that sets the action bar title, inflates its layout and puts a new
 * JumpTestFragment in the container, keeping a reference to it in testFragment.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.debug.JumpTestFragment;

/**
 * 调试工具页
 */

public class JumpTestActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JumpTestFragment testFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2481492)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2481492);
            return;
        }
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.ais);
        setContentView(R.layout.bk);
        testFragment = new JumpTestFragment();
        // commitAllowingStateLoss lets the transaction go ahead even after the activity state was
        // saved, at the cost that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.st,testFragment).commitAllowingStateLoss();
    }
}
