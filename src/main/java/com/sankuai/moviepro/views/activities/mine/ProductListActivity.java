/*
 * Shows one user's product list by placing a ProductListFragment, built from the "userId" and
 * "edit" extras, into the content_layout of activity_empty under the product_list title. Leaving
 * by the up arrow or the back key runs onBackPressed. When the fragment's dataChanged flag is set,
 * it posts the same ExperienceUpdatedEvent that the experience list uses; otherwise it sets
 * RESULT_CANCELED. Every method except isOptionEnabled starts with a PatchProxy check that may
 * hand the call to PatchProxy.accessDispatch.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.os.Bundle;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.ExperienceUpdatedEvent;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.mine.ProductListFragment;

public class ProductListActivity extends BaseActivity3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductListFragment listFragment;
    private boolean editMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15725, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15725, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_empty);
            Bundle bundle = this.getIntent().getExtras();
            // Missing extras fall back to -1 for the user id and false for edit mode.
            int userId = bundle.getInt("userId", -1);
            this.editMode = bundle.getBoolean("edit", false);
            this.getSupportActionBar().setTitle(this.getString(R.string.product_list));
            this.listFragment = ProductListFragment.newInstance(userId, this.editMode);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, this.listFragment).commit();
        }
    }

    /**
     * Returns true in every case, whatever the edit mode or list contents; it has no PatchProxy
     * check, so it can't be redirected.
     */
    public boolean isOptionEnabled() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, 15726, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, 15726, new Class[]{MenuItem.class}, Boolean.TYPE);
        } else {
            switch (menuItem.getItemId()) {
                case android.R.id.home:
                    // The up arrow reuses the back-key path, so the dataChanged check runs either
                    // way.
                    this.onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15727, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15727, new Class[0], Void.TYPE);
        } else {
            // The flag is read before super.onBackPressed, which closes the screen.
            if (this.listFragment.dataChanged) {
                eventBus.post(new ExperienceUpdatedEvent());
            } else {
                this.setResult(RESULT_CANCELED);
            }
            super.onBackPressed();
        }
    }
}
