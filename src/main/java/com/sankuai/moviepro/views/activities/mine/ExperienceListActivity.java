/*
 * Shows one user's experience list by placing an ExperienceListFragment, built from the launch
 * extras "userId" and "edit", into the content_layout of activity_empty. The up arrow and the back
 * key both go through onBackPressed, which asks the fragment whether its data needs a reload: if
 * so it posts ExperienceUpdatedEvent on eventBus, otherwise it sets RESULT_CANCELED, and then the
 * activity closes. Each method first asks PatchProxy whether a redirect is registered in
 * changeQuickRedirect and, if so, hands the call to PatchProxy.accessDispatch instead of running
 * its own body.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.os.Bundle;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.ExperienceUpdatedEvent;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.mine.ExperienceListFragment;

public class ExperienceListActivity extends BaseActivity3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so onBackPressed can read the fragment's needsReload flag.
     */
    private ExperienceListFragment listFragment;
    private boolean editMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15673, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15673, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_empty);
            Bundle bundle = this.getIntent().getExtras();
            // An absent "userId" gives -1 and an absent "edit" gives false; both go to the
            // fragment unchanged.
            int userId = bundle.getInt("userId", -1);
            this.editMode = bundle.getBoolean("edit", false);
            this.getSupportActionBar().setTitle(this.getString(R.string.experience_list));
            this.listFragment = ExperienceListFragment.newInstance(userId, this.editMode);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, this.listFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, 15674, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, 15674, new Class[]{MenuItem.class}, Boolean.TYPE);
        } else {
            switch (menuItem.getItemId()) {
                case android.R.id.home:
                    // Routing the up arrow here makes it run the same reload check as the back key
                    // instead of the default navigation.
                    this.onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15675, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15675, new Class[0], Void.TYPE);
        } else {
            // The check must come before super.onBackPressed, which closes the screen.
            if (this.listFragment.needsReload) {
                eventBus.post(new ExperienceUpdatedEvent());
            } else {
                this.setResult(RESULT_CANCELED);
            }
            super.onBackPressed();
        }
    }
}
