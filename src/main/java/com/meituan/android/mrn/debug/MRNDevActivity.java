/*
 * Hosts a developer screen: on creation it inflates a layout, initializes the MRN engine with the
 * application context if MRNEnvironment reports it is not yet initialized, then places a new
 * MRNDevFragment in the R.id.content container. Each method first asks PatchProxy whether a
 * replacement is registered; if so, the call is dispatched there and, in onCreate and
 * initMRNLauncher, the local body is skipped.
 */
package com.meituan.android.mrn.debug;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.engine.MRNEngineInitializer;
import com.meituan.android.mrn.engine.MRNEnvironment;
import com.meituan.android.mrn.monitor.MrnLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNDevActivity extends AppCompatActivity {
    /**
     * Static and shared by all instances; every method passes it to PatchProxy to look up a
     * replacement body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNDevActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c9dca97cfe28fff8dcf1aecbb4d7bd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c9dca97cfe28fff8dcf1aecbb4d7bd0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "158d2cf896c51a734f0e45fff113daf0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "158d2cf896c51a734f0e45fff113daf0", new Class[]{Bundle.class}, Void.TYPE);
            // Returning here also skips super.onCreate and the fragment setup, so a dispatched
            // replacement has to do that work itself.
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.mrn_common_dev_activity);
        // Set up the MRN launcher only when the engine is not ready yet
        if (!MRNEnvironment.isInitialized()) {
            initMRNLauncher();
        }
        MRNDevFragment mRNDevFragment = new MRNDevFragment();
        // replace() removes any fragment already in R.id.content, including one restored from the
        // bundle, so only the new MRNDevFragment remains.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mRNDevFragment).commit();
    }

    private void initMRNLauncher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7797a8d328c7ea72dbbf1bc94d436d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7797a8d328c7ea72dbbf1bc94d436d5", new Class[0], Void.TYPE);
            return;
        }
        System.out.println("initMRNLauncher");
        // The call is reported both on standard output and through MrnLogger.
        MrnLogger.log("MRNLauncher", "initMRNLauncher");
        Application application = getApplication();
        // If no application is available, the engine stays uninitialized but onCreate still shows
        // the fragment.
        if (application != null) {
            MRNEngineInitializer.init((Context) application);
        }
    }
}
