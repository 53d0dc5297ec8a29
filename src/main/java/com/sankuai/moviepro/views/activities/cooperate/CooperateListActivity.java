/*
 * Hosts a CooperateListFragment in content_layout under the find-cooperation title. It passes the
 * POS_EXTRA string from the starting intent to the fragment.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.ToolBarActivity;
import com.sankuai.moviepro.views.fragments.cooperate.CooperateListFragment;

public class CooperateListActivity extends ToolBarActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * If the intent lacks this extra, getStringExtra returns null and that null reaches
     * CooperateListFragment.newInstance.
     */
    public static String POS_EXTRA = "pos";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 16493, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 16493, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.find_cooperation));
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the one already added, and adding again would stack a second copy.
        if (savedInstanceState == null && getIntent() != null) {
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved; the transaction may then be lost.
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, CooperateListFragment.newInstance(getIntent().getStringExtra(POS_EXTRA))).commitAllowingStateLoss();
        }
    }
}
