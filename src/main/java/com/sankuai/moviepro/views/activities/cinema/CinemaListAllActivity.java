/*
 * Hosts the cinema ranking list and a button that opens cinema search. onCreate titles the action
 * bar and puts a new CinemaListAllFragment into content_layout without keeping a reference. The
 * options menu turns the shared text-item menu into a search button with its own title and icon.
 * Selecting it first clears a static flag on CinemaDistanceSearchFragment, then opens search
 * through the inherited activityRouter.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.cinema.CinemaListAllFragment;
import com.sankuai.moviepro.views.fragments.search.CinemaDistanceSearchFragment;

public class CinemaListAllActivity extends BaseActivity3 {
    /**
     * Patch hook: when PatchProxy.isSupport agrees, each method forwards to
     * PatchProxy.accessDispatch instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16034, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16034, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.cinema_rank));
        // No field holds this fragment, since no other method here calls into it.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new CinemaListAllFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, 16035, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, 16035, new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        MenuItem item = menu.findItem(R.id.action_text);
        // The item keeps the id R.id.action_text, which is how onOptionsItemSelected recognises
        // the search tap.
        item.setTitle("search");
        item.setIcon(getResources().getDrawable(R.drawable.component_search_icon));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 16036, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 16036, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (item.getItemId() == R.id.action_text) {
            // The flag is written before the search screen opens, so the search fragment reads
            // false when it starts. Because it is static, the value also stays for any later
            // reader.
            CinemaDistanceSearchFragment.needReloadCity = false;
            activityRouter.openCinemaSearch(this);
        }
        // The tap still reaches the superclass after search is opened, instead of being consumed
        // here.
        return super.onOptionsItemSelected(item);
    }
}
