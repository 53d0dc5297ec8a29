/*
 * Base class for screens that host one fragment. onCreate sets the action bar title, asks the
 * subclass for the fragment with the launch extras, and places it in R.id.content_layout. The
 * options menu always carries one text item, which shows a share icon when isShareEnabled is true.
 * Selecting that item calls share on the fragment when the fragment is added and implements
 * Shareable.
 */
package com.sankuai.moviepro.views.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.Shareable;

public abstract class FragmentBindActivity<F extends Fragment> extends ToolBarActivity {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Fragment returned by createFragment; when it is null, nothing is added and the menu item
     * shares nothing.
     */
    protected F fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect, false, 13026, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect, false, 13026, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // initActionBar is called twice; a null or empty title leaves the action bar title
        // untouched.
        if (!TextUtils.isEmpty(initActionBar())) {
            getSupportActionBar().setTitle(initActionBar());
        }
        this.fragment = createFragment(getIntent().getExtras());
        if (this.fragment != null) {
            // commitAllowingStateLoss lets the commit proceed even after state has been saved, at
            // the cost of possibly losing the transaction on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, this.fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Title for the action bar; subclasses override it, and the default is the
     * R.string.name_drarevel_pro text.
     */
    public String initActionBar() {
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13027, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13027, new Class[0], String.class) : getString(R.string.name_drarevel_pro);
    }

    /**
     * Override to return true to turn the text menu item into a share button.
     */
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeRedirect, false, 13029, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeRedirect, false, 13029, new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        inflateMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void inflateMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeRedirect, false, 13030, new Class[]{Menu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu}, this, changeRedirect, false, 13030, new Class[]{Menu.class}, Void.TYPE);
            return;
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        // findItem depends on the inflated menu containing action_text.
        if (isShareEnabled()) {
            menu.findItem(R.id.action_text).setIcon(R.drawable.topbar_red_share);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeRedirect, false, 13031, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeRedirect, false, 13031, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Ids handled here stop there; all others reach the superclass.
        if (handleMenuItem(item.getItemId())) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean handleMenuItem(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeRedirect, false, 13032, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeRedirect, false, 13032, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (id) {
            case R.id.action_text:
                // All four checks guard the share call. The item is consumed even when sharing is
                // off, so it never reaches the superclass.
                if (isShareEnabled() && this.fragment != null && this.fragment.isAdded() && (this.fragment instanceof Shareable)) {
                    ((Shareable) this.fragment).share();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Receives the launch extras, which may be null; returning null leaves the content area
     * without a fragment.
     */
    public abstract F createFragment(Bundle bundle);
}
