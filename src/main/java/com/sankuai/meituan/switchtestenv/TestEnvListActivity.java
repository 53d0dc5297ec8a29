/*
 * Opens the environment list. It runs EnvInitializer and ConfigInitializer with the application
 * context on every creation, then shows an EnvListFragment in the content area.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;

public class TestEnvListActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EnvInitializer.init(getApplicationContext());
        ConfigInitializer.init(getApplicationContext());
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding another would stack a duplicate.
        if (bundle == null) {
            EnvListFragment envListFragment = new EnvListFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, envListFragment).commit();
        }
    }
}
