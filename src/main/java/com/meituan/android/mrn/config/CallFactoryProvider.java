/*
 * Resolves the call factory that network calls should use. A value set directly on the MRNConfig
 * singleton wins; otherwise the active MRNConfigProvider from MRNConfigHolder is asked to create
 * one. Whichever path answers is recorded in MRNLog.callFactoryInfo and logged.
 */
package com.meituan.android.mrn.config;

import android.content.Context;

import com.meituan.android.mrn.utils.MRNLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CallFactoryProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static com.sankuai.meituan.retrofit2.raw.c_2.a_2 getCallFactory(Context context){
        // When PatchProxy.isSupport accepts the call, the patched result replaces the whole
        // lookup, including the logging.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 2529891)) {
            return (com.sankuai.meituan.retrofit2.raw.c_2.a_2) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 2529891);
        }
        com.sankuai.meituan.retrofit2.raw.c_2.a_2 callFactory1 = MRNConfig.getInstance().getCallFactory();
        if (callFactory1 != null) {
            MRNLog.callFactoryInfo = "cf1=" + callFactory1.getClass().getSimpleName();
            MRNLog.log("RawCallProvider@getInstance", "getCallFactory1=" + callFactory1);
            return callFactory1;
        }

        com.sankuai.meituan.retrofit2.raw.c_2.a_2 callFactory2 = MRNConfigHolder.getConfig().createCallFactory(context);
        // Unlike the first path, this result may be null: a provider that returns null leaves
        // callFactoryInfo as "cf2=null" and hands null to the caller.
        MRNLog.callFactoryInfo = "cf2=" + (callFactory2 != null ? callFactory2.getClass().getSimpleName() : "null");
        MRNLog.log("RawCallProvider@getInstance", "getCallFactory2=" + callFactory2);
        return callFactory2;

    }

}
