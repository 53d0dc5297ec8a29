/*
 * Hosts a MineProjectFragment under a toolbar with a create button and a Delete/Done menu item.
 * onCreate attaches the fragment under the tag "Fragment Tag", hides the create button, and loads
 * the first-delete hint flag from preferences. The menu item switches the fragment between edit
 * and normal mode. The create button launches project creation with request code 201, and a
 * successful result for that code refreshes the fragment. setCreateButtonVisible and
 * setDeleteMenuVisible change the two controls' visibility.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.ToolBarActivity;
import com.sankuai.moviepro.views.custom_views.dialog.CustomDialogBuilder;
import com.sankuai.moviepro.views.fragments.mine.MineProjectFragment;

public class MineProjectActivity extends ToolBarActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect11;
    private MineProjectFragment projectFragment;
    private TextView createButton;
    private final String fragmentTag = "Fragment Tag";
    private String deleteTitle = "删除";
    private String doneTitle = "完成";
    /**
     * True until the first-delete hint has been shown once; stored in preferences under "first
     * delete".
     */
    private boolean isFirstDelete = false;
    private MenuItem deleteMenuItem = null;
    /**
     * Visibility that onCreateOptionsMenu gives the delete item. It changes only through
     * setDeleteMenuVisible, so the item starts hidden.
     */
    private boolean inDeleteMode = false;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect11, false, 16670, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect11, false, 16670, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_mine_project);
        this.createButton = (TextView) findViewById(R.id.tvCreate);
        this.createButton.setOnClickListener(this);
        getSupportActionBar().setTitle(getString(R.string.mine_project_title));
        // Looking up the tag first keeps a second fragment from being added on top of one the
        // fragment manager already restored after recreation.
        if (getSupportFragmentManager().findFragmentByTag("Fragment Tag") == null) {
            this.projectFragment = MineProjectFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, this.projectFragment, "Fragment Tag").commit();
        } else {
            // reuse the fragment restored by the fragment manager
            this.projectFragment = (MineProjectFragment) getSupportFragmentManager().findFragmentByTag("Fragment Tag");
        }
        // Defaults to true, so the hint shows whenever nothing has been saved under the key yet.
        this.isFirstDelete = this.preferences.getBoolean("first delete", true);
        // The create button starts hidden on every create, including recreation, until a later
        // setCreateButtonVisible(true) shows it.
        setCreateButtonVisible(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect11, false, 16671, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect11, false, 16671, new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        this.deleteMenuItem = menu.findItem(R.id.action_text);
        this.deleteMenuItem.setTitle(this.deleteTitle);
        this.deleteMenuItem.setIcon(getResources().getDrawable(R.drawable.action_btn_delete));
        this.deleteMenuItem.setVisible(this.inDeleteMode);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, patchRedirect11, false, 16672, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, patchRedirect11, false, 16672, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (menuItem.getItemId() == R.id.action_text) {
            if (menuItem.getTitle().equals(this.deleteTitle)) {
                // The hint shows only once: the flag is cleared in memory and saved with apply, so
                // later taps and later launches skip it. Edit mode still turns on during the same
                // tap.
                if (this.isFirstDelete) {
                    new CustomDialogBuilder(this).setMessage(getString(R.string.mine_project_first_delete)).addTextButton(getString(R.string.known), (Runnable) null).show();
                    this.isFirstDelete = false;
                    this.preferences.edit().putBoolean("first delete", this.isFirstDelete).apply();
                }
                menuItem.setIcon(null);
                menuItem.setTitle(this.doneTitle);
                // projectFragment is set in both onCreate branches, so it is non-null by the time
                // the menu can be tapped.
                this.projectFragment.setEditMode(true);
            } else if (menuItem.getTitle().equals(this.doneTitle)) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.action_btn_delete));
                menuItem.setTitle(this.deleteTitle);
                this.projectFragment.setEditMode(false);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect11, false, 16673, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect11, false, 16673, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for RESULT_OK on request 201, the code onClick passes to
        // startCreateProject, and only while the fragment is added. refreshPending is set before
        // refresh() is called.
        if (resultCode == Activity.RESULT_OK && requestCode == 201 && this.projectFragment != null && this.projectFragment.isAdded()) {
            this.projectFragment.refreshPending = true;
            this.projectFragment.refresh();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect11, false, 16674, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect11, false, 16674, new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.tvCreate) {
            // Request code 201 must match the check in onActivityResult, or a created project will
            // not trigger a refresh.
            this.moduleRegistry.startCreateProject((Activity) this, 201, (Bundle) null);
        }
    }

    public void setCreateButtonVisible(boolean visible) {
        // Visibility is chosen after the patch check: VISIBLE for true, GONE for false. With GONE,
        // the hidden button takes no layout space.
        int visibility = View.VISIBLE;
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect11, false, 16675, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect11, false, 16675, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        TextView textView = this.createButton;
        if (!visible) {
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);
    }

    public void setDeleteMenuVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect11, false, 16676, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect11, false, 16676, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // deleteMenuItem is null until onCreateOptionsMenu runs. inDeleteMode still records the
        // request, so the item is built with it.
        if (this.deleteMenuItem != null) {
            this.deleteMenuItem.setVisible(visible);
        }
        this.inDeleteMode = visible;
    }
}
