/*
 * Opens a settings store under one fixed name through BaseSharedPref, so every instance shares the
 * same preferences.
 */
package com.meituan.android.common.mtguard.utils;

import android.content.Context;

import com.meituan.android.common.dfingerprint.store.BaseSharedPref;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTGSharedPref extends BaseSharedPref {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MTGSharedPref(Context context) {
        super(context, "sec_mtg_settings");
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The super call has already run, so a reported patch dispatch runs in addition to it, not
        // instead of it.
        if (PatchProxy.isSupport(args, this, redirect, false, "7ab66ce3328f4a21b810e0bea992d9b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7ab66ce3328f4a21b810e0bea992d9b4");
        }
    }
}
