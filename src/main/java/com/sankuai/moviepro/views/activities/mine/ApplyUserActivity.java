/*
 * Shows a toolbar screen whose content is an ApplyUserMainFragment built from the launching
 * intent's data URI. onCreate sets the title, then initActionBar reads the optional id and sort
 * query parameters and places the fragment into content_layout.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.ToolBarActivity;
import com.sankuai.moviepro.views.fragments.mine.ApplyUserMainFragment;

public class ApplyUserActivity extends ToolBarActivity {
    public static ChangeQuickRedirect patchRedirect10;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect10, false, 16775, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect10, false, 16775, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        getSupportActionBar().setTitle(getString(R.string.apply_user_title));
        initActionBar();
    }

    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect10, false, 16776, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect10, false, 16776, new Class[0], Void.TYPE);
            return;
        }
        ApplyUserMainFragment applyUserMainFragment = null;
        // With no intent, or an intent without a data URI, the fragment stays null and nothing is
        // placed into content_layout.
        if (!(getIntent() == null || getIntent().getData() == null)) {
            Uri data = getIntent().getData();
            // A missing parameter defaults to 0, while a present but non-numeric value makes
            // parseInt or parseLong throw NumberFormatException out of onCreate. For example, a
            // URI ending ?id=42&sort=1 gives newInstance(42L, 1).
            int sort = data.getQueryParameterNames().contains("sort") ? Integer.parseInt(data.getQueryParameter("sort")) : 0;
            applyUserMainFragment = ApplyUserMainFragment.newInstance(data.getQueryParameterNames().contains("id") ? Long.parseLong(data.getQueryParameter("id")) : 0L, sort);
        }
        if (applyUserMainFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, applyUserMainFragment).commit();
        }
    }
}
