/*
 * Holds the application context taken from the context passed to attachContext, so this object
 * does not keep the passed context itself.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApplicationContextHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context appContext;

    public void attachContext(Context context){
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this id, that replacement runs instead and
        // appContext is left unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6001044)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6001044);
        } else {
            this.appContext = context.getApplicationContext();
        }
    }

}
