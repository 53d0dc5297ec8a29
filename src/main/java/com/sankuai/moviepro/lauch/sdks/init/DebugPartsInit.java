/*
 * Adds no setup of its own: init only runs the AbstractSdkInitializer base behaviour, and tag()
 * returns the simple class name, with both methods open to replacement by a Robust patch through
 * PatchProxy.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

public class DebugPartsInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10642737) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10642737) : DebugPartsInit.class.getSimpleName();
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 13137791)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 13137791);
            return;
        }
        // Whatever this initializer does at startup comes entirely from the base class.
        super.init(application);
    }
}
