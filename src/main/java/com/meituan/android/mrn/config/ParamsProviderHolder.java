/*
 * Returns the ParamsProvider set on MRNConfig, which is checked on every call. Otherwise it
 * returns a shared EmptyParamsProvider, created once under a lock on ParamsProvider.class.
 */
package com.meituan.android.mrn.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class ParamsProviderHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ParamsProvider getParamsProvider(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11832008)) {
            return (ParamsProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11832008);
        }
        if (MRNConfig.getInstance().getParamsProvider() != null){
            return MRNConfig.getInstance().getParamsProvider();
        }
        synchronized (ParamsProvider.class){
            // Both the check and the creation run inside the lock, so concurrent first callers get
            // the same instance.
            if (cachedParamsProvider == null){
                cachedParamsProvider = new EmptyParamsProvider();
            }
            return cachedParamsProvider;
        }
    }

    public static volatile EmptyParamsProvider cachedParamsProvider;

    /**
     * Fallback whose getParams yields null rather than an empty map, so callers must null-check
     * the result.
     */
    public static class EmptyParamsProvider implements ParamsProvider{
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Map<String, String> getParams() {
            return null;
        }
    }


}
