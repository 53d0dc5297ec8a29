package com.meituan.android.mrn.container;

import com.meituan.android.mrn.engine.MRNBundle;

/** Ties an MRN page to the bundle it shows and says whether the page runs in dev mode. */
public class MRNDelegate {
    private MRNBundle bundle;
    private boolean devMode;

    /** The bundle the page shows, or null while none is loaded. */
    public MRNBundle getBundle() {
        return bundle;
    }

    public void setBundle(MRNBundle bundle) {
        this.bundle = bundle;
    }

    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    public boolean isDevMode() {
        return devMode;
    }
}
