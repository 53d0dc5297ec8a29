/*
 * Stands in for OAID access: each getter returns an empty string without touching the OaidManager,
 * Context or StatUtil it is given. requestOaid answers its callback at once with fixed arguments.
 * Each method first checks PatchProxy.isSupport and, if it answers true, uses accessDispatch
 * instead.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.content.Context;

import com.meituan.android.common.unionid.oneid.oaid.OaidCallback;
import com.meituan.android.common.unionid.oneid.oaid.OaidManager;
import com.meituan.android.common.unionid.oneid.statstics.StatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stands in for OAID lookups: every call yields an empty value instead of reading the device id.
 */
public class OaidPrivacyProxy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OaidPrivacyProxy instance =new OaidPrivacyProxy();
    /**
     * None of the arguments is read, so a null oaidManager or context causes no error.
     */
    public String getOaid( OaidManager oaidManager,Context context) {
        if(PatchProxy.isSupport(new Object[]{oaidManager,context}, this,changeQuickRedirect,253744)){
            return (String)PatchProxy.accessDispatch(new Object[]{oaidManager,context},this,changeQuickRedirect,253744);
        }
        return "";
    }

    public String getOaidWithStat(OaidManager oaidManager, Context context, StatUtil statUtil) {
        if(PatchProxy.isSupport(new Object[]{oaidManager,context,statUtil}, this,changeQuickRedirect,6669116)){
            return (String)PatchProxy.accessDispatch(new Object[]{oaidManager,context,statUtil},this,changeQuickRedirect,6669116);
        }
        return "";
    }

    public String getCachedOaid(OaidManager oaidManager, Context context) {
        if(PatchProxy.isSupport(new Object[]{oaidManager,context}, this,changeQuickRedirect,10505069)){
            return (String)PatchProxy.accessDispatch(new Object[]{oaidManager,context},this,changeQuickRedirect,10505069);
        }
        return "";
    }

    public void requestOaid(OaidManager oaidManager, Context context, OaidCallback oaidCallback) {
        if(PatchProxy.isSupport(new Object[]{oaidManager,context,oaidCallback}, this,changeQuickRedirect,7390123)){
            PatchProxy.accessDispatch(new Object[]{oaidManager,context,oaidCallback},this,changeQuickRedirect,7390123);
            return;
        }
        // The callback runs synchronously on the calling thread before requestOaid returns. A null
        // oaidCallback throws NullPointerException, because it is invoked directly.
        oaidCallback.onSuccuss(false,"",false);
    }
}
