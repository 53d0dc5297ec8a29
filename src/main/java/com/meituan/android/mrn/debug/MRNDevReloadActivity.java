/*
 * Runs an MRNBaseActivity page in dev mode and reloads its JavaScript two seconds after creation.
 * onCreate turns on dev mode on the delegate after the superclass has run. onPostCreate posts the
 * reload to handler with a 2000 ms delay. getBundleName gives the delegate's bundle name, or
 * "rn_mrn_test" when the delegate has no bundle.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;

import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNDevReloadActivity extends MRNBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNDevReloadActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bda012b61848324d67aa5e250c946d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bda012b61848324d67aa5e250c946d8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d77c16eb72b78f1c81ca03a869f0a883", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d77c16eb72b78f1c81ca03a869f0a883", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Dev mode is set only when a delegate exists. With a null delegate the page runs
            // without it.
            if(this.getMRNDelegate() != null) {
                this.getMRNDelegate().setDevMode(true);
            }

        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b3f86d858b9eb0c4673e6af02c8d7f2e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b3f86d858b9eb0c4673e6af02c8d7f2e", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onPostCreate(savedInstanceState);
            // reload the JS bundle shortly after the page has been created
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs 2000 ms after it is posted. The delegate and manager are checked again at
                // that moment, and the reload is skipped if either is null.
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7546f82b599664ffce91c55ec4e41fb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7546f82b599664ffce91c55ec4e41fb2", new Class[0], Void.TYPE);
                    } else if(MRNDevReloadActivity.this.getMRNDelegate() != null && MRNDevReloadActivity.this.getReactInstanceManager() != null) {
                        MRNDevReloadActivity.this.getReactInstanceManager().getDevSupportManager().handleReloadJS();
                    }
                }
            }, 2000L);
        }
    }

    @Override
    public String getBundleName() {
        // Uses the delegate's bundle name when a bundle is set and "rn_mrn_test" otherwise. The
        // delegate is fetched up to three times and must be non-null on this path.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7a0a9386719a4b1d463b779c5b5691e", 4611686018427387904L, new Class[0], String.class)?(String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7a0a9386719a4b1d463b779c5b5691e", new Class[0], String.class):this.getMRNDelegate().getBundle() == null?"rn_mrn_test":this.getMRNDelegate().getBundle().getName();
    }
}
