/*
 * Bus event carrying one android.net.Uri reference, stored as given.
 */
package com.sankuai.moviepro.eventbus.events;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UriEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Uri uri;

    public UriEvent(Uri uri) {
        // If the call is dispatched, uri stays null.
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, 9250093)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, 9250093);
            return;
        }
        this.uri = uri;
    }
}
