/*
 * Base activity that sets a fixed layout and turns on the action bar's up arrow, which then
 * finishes the activity, and that records in toolbarOffset the action bar height minus the top of
 * the visible display frame each time the window gains focus.
 */
package com.sankuai.moviepro.views.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.sankuai.moviepro.R;

@Deprecated
public abstract class BaseToolbarActivity extends MovieProBaseActivity {
    @Nullable
    public ActionBar actionBar;
    /**
     * Holds 0 until the window first gains focus, then is recomputed on each gain.
     */
    public int toolbarOffset = 0;

    private void initActionBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewSafe(R.layout.bk);
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initActionBar reports this platform id.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured on gaining focus, after layout has given the views real sizes; with no action
        // bar the height counts as 0, e.g. a 168 px bar and a frame top of 63 px give 105, no bar
        // gives -63.
        if (hasFocus) {
            if (null != actionBar) {
                toolbarOffset = actionBar.getHeight();
            } else {
                toolbarOffset = 0;
            }
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            //减去状态栏的高度
            toolbarOffset = toolbarOffset - rect.top;
        }
    }
}
