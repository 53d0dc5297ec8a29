/*
 * Picks the app-wide MRNConfigProvider. A provider set on MRNConfig is preferred on every call;
 * otherwise a provider from the service registry is looked up once and cached, with
 * DefaultMRNConfig as the fallback.
 */
package com.meituan.android.mrn.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MRNConfigHolder {

    public static volatile MRNConfigProvider cachedConfig = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static MRNConfigProvider getServiceConfig(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9924184)) {
            return (MRNConfigProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9924184);
        }
        //双重检测，减小阻塞
        if (cachedConfig == null) {
            // The lock is MRNConfigManager.class rather than this holder, so other code that
            // synchronizes on that class contends with this lookup.
            synchronized (MRNConfigManager.class) {
                if (cachedConfig == null) {
                    List<MRNConfigProvider> allConfigProviders = com.sankuai.meituan.serviceloader.ServiceRegistry.getServices(MRNConfigProvider.class, null);
                    if (allConfigProviders != null && allConfigProviders.size() > 0) {
                        // With several registered providers, only the first in the returned list
                        // is used.
                        cachedConfig = allConfigProviders.get(0);
                    }
                    //保证兜底
                    if (cachedConfig == null) {
                        cachedConfig = DefaultMRNConfig.getInstance();
                    }
                }
            }
        }
        return cachedConfig;
    }

    public static MRNConfigProvider getConfig(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 5221980)) {
            return (MRNConfigProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 5221980);
        }
        //优先使用MRNConfig中设置的MRNConfigProvider
        if (MRNConfig.getInstance().getConfigProvider() != null){
            return MRNConfig.getInstance().getConfigProvider();
        }
        return getServiceConfig();
    }

}
