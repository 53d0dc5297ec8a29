/*
 * Wraps a share list built elsewhere so that launch can send it as given.
 */
package com.sankuai.moviepro.modules.share.member;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ListShareSession extends ShareSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ListShareSession(Activity activity, ArrayList<ShareData> shareList) {
        super(activity);
        Object[] params = new Object[2];
        params[0] = activity;
        params[1] = shareList;
        ChangeQuickRedirect changeQuickRedirect = ListShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 12603642)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 12603642);
            return;
        }
        // The caller's list replaces the empty one the superclass made. Because the session holds
        // that same object, changes made to the list before launch are sent too; timestamp and
        // shareFrom stay 0.
        this.shareInfoList = shareList;
    }
}
