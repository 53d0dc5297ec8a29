/*
 * Hosts the project picker list in a single fragment under the toolbar, titled from
 * R.string.choose_project. On a fresh start it builds the fragment from the launching intent's
 * project_id extra, which is 0 when absent, and adds it to content_layout. After a state restore
 * it reuses the fragment that the fragment manager has already reattached there. When a child
 * screen started with request code 201 returns RESULT_OK, this activity also finishes and hands
 * the same result data back to whoever opened it.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.ToolBarActivity;
import com.sankuai.moviepro.views.fragments.cooperate.DProjectListFragment;

public class DProjectListActivity extends ToolBarActivity {

    public static ChangeQuickRedirect changeRedirect2;

    DProjectListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect2, false, 16495, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect2, false, 16495, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            getSupportActionBar().setTitle(R.string.choose_project);
            // Both checks matter: without saved state nothing was restored, and the instanceof
            // test also rejects a missing or foreign fragment, in which case a new one is added.
            if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof DProjectListFragment) {
                fragment = (DProjectListFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout);
            } else {
                if (getIntent() != null) {
                    fragment = DProjectListFragment.newInstance(getIntent().getLongExtra("project_id", 0L));
                } else {
                    fragment = new DProjectListFragment();
                }
                // commitAllowingStateLoss lets the add go through even after state was saved, at
                // the cost of losing the transaction if the process is then killed.
                getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeRedirect2, false, 16496, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeRedirect2, false, 16496, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
        } else {
            // Any other result, including a cancel, leaves this list open.
            if (resultCode == RESULT_OK && requestCode==201) {
                setResult(RESULT_OK,data);
                finish();
            }
        }
    }
}
