/*
 * Hosts a UrlListFragment in the activity's content area and does nothing else.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;

public class TestEnvUrlListActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved state means the fragment manager has already restored the fragment, so no second
        // one is added.
        if (bundle == null) {
            UrlListFragment urlListFragment = new UrlListFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, urlListFragment).commit();
        }
    }
}
