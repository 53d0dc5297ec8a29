/*
 * Base activity that shows an empty content layout under the support action bar, enables the
 * action bar's home button and finishes when home is selected. On each window focus gain it stores
 * in toolbarOffset the action bar height minus the top of the window's visible frame, for
 * subclasses or other code to read. Every method first asks PatchProxy whether a redirect exists
 * for it; if so, the call is dispatched there and the method's own body is skipped.
 */
package com.sankuai.moviepro.views.base;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public abstract class ToolBarActivity extends BaseActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays 0 until the window first gains focus, and is recomputed on every later focus gain.
     */
    public int toolbarOffset = 0;
    /**
     * Set in initActionBar during onCreate and read in onWindowFocusChanged, so onCreate must have
     * run before focus arrives.
     */
    ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 13092, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 13092, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentViewWithoutBind(R.layout.activity_empty);
        initActionBar();
    }

    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13093, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13093, new Class[0], Void.TYPE);
            return;
        }
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13094, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13094, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Computed only on focus gain, when the action bar has been laid out and has a real
            // height. Example: a height of 168 px with a frame top of 72 px gives an offset of 96.
            toolbarOffset = actionBar.getHeight();
            Rect visibleFrame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            toolbarOffset -= visibleFrame.top;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 13095, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, 13095, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the activity, and returning true marks the item as handled; any
                // other id goes to the superclass.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
