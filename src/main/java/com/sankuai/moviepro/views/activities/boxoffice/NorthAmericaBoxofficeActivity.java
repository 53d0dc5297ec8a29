/*
 * Shows the North America box office screen and lets the user share it. onCreate sets an empty
 * layout, titles the action bar and places a NorthAmericaBoxFragment in content_layout, keeping a
 * reference in a field. The options menu reuses the single text-item menu and gives it a share
 * icon. Tapping that item asks the kept fragment to share, so onCreate must have run first.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.ticketbox.NorthAmericaBoxFragment;

public class NorthAmericaBoxofficeActivity extends BaseActivity3 {

    /**
     * When PatchProxy.isSupport reports support, each method below hands its arguments to
     * PatchProxy.accessDispatch, returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in onCreate, and onOptionsItemSelected dereferences it without a null check.
     */
    NorthAmericaBoxFragment northAmericaBoxFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15461, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15461, new Class[]{Bundle.class},
                    Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.content_layout, because the fragment transaction below
        // targets that container.
        setContentView(R.layout.activity_empty);
        getSupportActionBar().setTitle(R.string.ticket_box_north_america);
        northAmericaBoxFragment = new NorthAmericaBoxFragment();
        // replace removes any fragment already in the container, so the one shown is the instance
        // held in the field.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, northAmericaBoxFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, 15462, new Class[]{Menu.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, 15462, new Class[]{Menu.class},
                    Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        // Only the icon changes; the item keeps the id R.id.action_text, which
        // onOptionsItemSelected matches to trigger sharing.
        menu.findItem(R.id.action_text).setIcon(getResources().getDrawable(R.drawable.topbar_red_share));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 15463, new Class[]{MenuItem.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 15463, new Class[]{MenuItem.class},
                    Boolean.TYPE)).booleanValue();
        }
        if (item.getItemId() == R.id.action_text) {
            // the menu item shows the share icon
            this.northAmericaBoxFragment.share();
        }
        // After starting the share, the event still goes to the superclass instead of returning
        // true here.
        return super.onOptionsItemSelected(item);
    }
}
