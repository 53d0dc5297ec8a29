/*
 * Supplies the Titans web container with what this app provides: app info, ordered plugin lists, a
 * service manager, a web view and a title bar. The constructor builds everything once: an
 * anonymous appInfo that reads flags from StorageManager and ConfigManager when it is called, a
 * top plugin list of five fixed plugins plus any debug plugins, a tail list of one plugin, and a
 * service manager whose cookie service is built from the application's cookie source.
 * getAppTitansPlugin filters both plugin lists against the config blacklist on every call, and
 * canWebViewDownload checks a URL's host against the deploy white list. The context and the plugin
 * lists are set in the constructor and then read by the anonymous classes, so they are only meant
 * to be used after construction finishes.
 */
package com.sankuai.moviepro.adapter;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.knb.common.KnbWebView;
import com.sankuai.moviepro.modules.knb.plugin.DefaultTitansPlugin;
import com.sankuai.moviepro.service.TitansCookieService;
import com.sankuai.titans.StorageManager;
import com.sankuai.titans.TitansConfigPlugin;
import com.sankuai.titans.adapter.base.TitansServiceManager;
import com.sankuai.titans.adapter.base.observers.jsinject.JsInjectPlugin;
import com.sankuai.titans.adapter.base.observers.localId.LocalIdPlugin;
import com.sankuai.titans.adapter.base.observers.tail.BaseTailPlugin;
import com.sankuai.titans.adapter.base.observers.top.BaseTopPlugin;
import com.sankuai.titans.base.titlebar.BaseTitleBar;
import com.sankuai.titans.config.Config;
import com.sankuai.titans.config.ConfigManager;
import com.sankuai.titans.config.DebugSelector;
import com.sankuai.titans.config.Deploy;
import com.sankuai.titans.debug.adapter.TitansDebugManager;
import com.sankuai.titans.debug.adapter.plugin.ITitansDebugPlugin;
import com.sankuai.titans.debug.adapter.plugin.ITitansDebugPluginConfig;
import com.sankuai.titans.debug.adapter.plugin.JsInjectEntity;
import com.sankuai.titans.protocol.adaptor.CookieChangeListener;
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.adaptor.IAppTitansPlugin;
import com.sankuai.titans.protocol.adaptor.IFileAccess;
import com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.services.ICookieService;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.webcompat.IWebView;
import com.sankuai.titans.protocol.webcompat.elements.DynamicTitleBarEntity;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TitansAppAdaptor implements ITitansAppAdaptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor. Its scheme set exists as soon as the object does, while its
     * CDN set stays empty until CDNDomain is first called.
     */
    public IAppTitansInfo appInfo;
    public Context context;
    public List<ITitansPlugin> tailPlugins;
    public List<ITitansPlugin> topPlugins;
    public TitansServiceManager serviceManager;

    public TitansAppAdaptor(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4286516)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4286516);
            return;
        }
        this.appInfo = new IAppTitansInfo() {
            // getSchemeWhiteSet hands back this same HashSet of 24 scheme names, so a caller that
            // changes it changes what later callers see.
            public final Set<String> schemeWhiteSet = createSchemeWhiteSet();
            public final IFileAccess fileAccess = new IFileAccess() {
                @Override // com.sankuai.titans.protocol.adaptor.IFileAccess
                public boolean isFileAccessAllowed() {
                    // A file-access flag is on only when the stored value is exactly the string
                    // "1". A missing key falls back to null, which makes the check false, so every
                    // flag defaults to off. The value is read on each call, so a later change in
                    // storage takes effect without rebuilding appInfo.
                    return "1".equals(TitansAppAdaptor.this.getStorageValue(TitansAppAdaptor.this.context, "isAllowFileAccess", null));
                }

                @Override // com.sankuai.titans.protocol.adaptor.IFileAccess
                public boolean isFileAccessFromFileUrlsAllowed() {
                    return "1".equals(TitansAppAdaptor.this.getStorageValue(TitansAppAdaptor.this.context, "isAllowFileAccessFromFileURLs", null));
                }

                @Override // com.sankuai.titans.protocol.adaptor.IFileAccess
                public boolean isUniversalAccessFromFileURLSAllowed() {
                    return "1".equals(TitansAppAdaptor.this.getStorageValue(TitansAppAdaptor.this.context, "isAllowUniversalAccessFromFileURLs", null));
                }
            };
            public final Set<String> cdnDomains = new HashSet();

            public final Set<String> createSchemeWhiteSet() {
                Set<String> hashSet = new HashSet<>();
                hashSet.add("tel");
                hashSet.add("sms");
                hashSet.add("geo");
                hashSet.add("mailto");
                hashSet.add("ishopapp");
                hashSet.add("shoppayment");
                hashSet.add("weixin");
                hashSet.add("mqqapi");
                hashSet.add("alipay");
                hashSet.add("alipays");
                hashSet.add("towerapp");
                hashSet.add("wtloginmqq");
                hashSet.add("qqmap");
                hashSet.add("bizshopapp");
                hashSet.add("baidumap");
                hashSet.add("iosamap");
                hashSet.add("comgooglemaps");
                hashSet.add("paesuperbank");
                hashSet.add("shopdelivery");
                hashSet.add("market");
                hashSet.add("reviewapp");
                hashSet.add("bikeapp");
                hashSet.add("yoda");
                hashSet.add("movieapp");
                return hashSet;
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public Set<String> CDNDomain() {
                // Filled with two dot-prefixed domain suffixes on the first call; if a caller
                // empties the returned set, the next call fills it again.
                if (this.cdnDomains.size() == 0) {
                    this.cdnDomains.add(".cdn-main.example");
                    this.cdnDomains.add(".cdn-files.example");
                }
                return this.cdnDomains;
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public String appName() {
                return "com.sankuai.moviepro";
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public String appUa() {
                return "com.sankuai.moviepro";
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public boolean geolocationEnable() {
                // Reads the current config each time, so this follows config updates rather than a
                // value captured at construction.
                return ConfigManager.getConfig().switcher.allowGeolocation;
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public IFileAccess getFileAccess() {
                return this.fileAccess;
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public Set<String> getSchemeWhiteSet() {
                return this.schemeWhiteSet;
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public boolean isDebugMode() {
                // Shares isDebugMode2 with the debug plugin's bitmapMonitorEnable, so both always
                // report the same value.
                return TitansAppAdaptor.this.isDebugMode2();
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public String titansAppId() {
                return AppConfig.getBuildCode();
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansInfo
            public boolean usingSlowDraw() {
                // Matches getIWebView, which turns on slow whole-document drawing on each web view
                // it creates.
                return true;
            }
        };
        // The anonymous file-access methods read this field through TitansAppAdaptor.this when
        // they are called, so assigning it after appInfo is built is enough, as long as they are
        // not called before the constructor returns.
        this.context = context;
        this.topPlugins = new ArrayList();
        BaseTopPlugin baseTopPlugin = new BaseTopPlugin();
        JsInjectPlugin jsInjectPlugin = new JsInjectPlugin();
        LocalIdPlugin localIdPlugin = new LocalIdPlugin();
        TitansConfigPlugin titansConfigPlugin = new TitansConfigPlugin();
        // Order matters: getTopPlugins keeps this list order, so DefaultTitansPlugin comes first,
        // followed by the config, base top, JS inject and local id plugins.
        this.topPlugins.add(new DefaultTitansPlugin(53));
        this.topPlugins.add(titansConfigPlugin);
        this.topPlugins.add(baseTopPlugin);
        this.topPlugins.add(jsInjectPlugin);
        this.topPlugins.add(localIdPlugin);
        // Debug plugins are added only when TitansDebugManager returns a plugin provider. They are
        // appended after the five fixed plugins and are subject to the same blacklist filter.
        ITitansDebugPlugin titansDebugPlugin = TitansDebugManager.getTitansDebugPlugin();
        if (titansDebugPlugin != null) {
            this.topPlugins.addAll(titansDebugPlugin.getDebugPlugin(new ITitansDebugPluginConfig() {
                @Override // com.sankuai.titans.debug.adapter.plugin.ITitansDebugPluginConfig
                public boolean bitmapMonitorEnable() {
                    return TitansAppAdaptor.this.isDebugMode2();
                }

                @Override // com.sankuai.titans.debug.adapter.plugin.ITitansDebugPluginConfig
                public List<JsInjectEntity> getDebugInjectList() {
                    List<DebugSelector> debugJsInjectList = ConfigManager.getConfig().inject.debugJsInjectList;
                    // A null or empty config list yields a new empty list. Otherwise each non-null
                    // selector is copied field by field into a new JsInjectEntity, and null
                    // entries are dropped; for example, [a, null, b] gives two entities.
                    if (debugJsInjectList != null && debugJsInjectList.size() != 0) {
                        ArrayList arrayList = new ArrayList();
                        for (DebugSelector debugSelector : debugJsInjectList) {
                            if (debugSelector != null) {
                                JsInjectEntity jsInjectEntity2 = new JsInjectEntity();
                                jsInjectEntity2.label = debugSelector.label;
                                jsInjectEntity2.labelId = debugSelector.labelId;
                                jsInjectEntity2.script = debugSelector.script;
                                arrayList.add(jsInjectEntity2);
                            }
                        }
                        return arrayList;
                    }
                    return new ArrayList();
                }

                @Override // com.sankuai.titans.debug.adapter.plugin.ITitansDebugPluginConfig
                public String getProxyUrl() {
                    // Uses the constructor's context parameter captured by this anonymous class,
                    // and returns an empty string when no proxy is stored.
                    return TitansAppAdaptor.this.getStorageValue(context, "set_proxy", "");
                }

                @Override // com.sankuai.titans.debug.adapter.plugin.ITitansDebugPluginConfig
                public String getUUID() {
                    return AppConfig.loadUuid();
                }
            }));
        }
        BaseTailPlugin baseTailPlugin = new BaseTailPlugin();
        this.tailPlugins = new ArrayList();
        this.tailPlugins.add(baseTailPlugin);
        // The second argument is passed as given to TitansServiceManager. Only getCookieService is
        // overridden, and each call builds a new TitansCookieService over the application's shared
        // cookieSource rather than reusing one instance.
        this.serviceManager = new TitansServiceManager(context, false) {
            @Override
            public ICookieService getCookieService() {
                return new TitansCookieService(context, MovieProApplication.instance.cookieSource);
            }
        };
    }

    /**
     * Looks up key str in StorageManager and returns str2 only when the stored value is null; a
     * stored empty string is returned as it is.
     */
    public final String getStorageValue(Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10390734)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10390734);
        }
        String value = StorageManager.getInstance(context).getValue(str);
        return value != null ? value : str2;
    }

    public final boolean isDebugMode2() {
        // Constant result, which appInfo.isDebugMode and the debug plugin config's
        // bitmapMonitorEnable both pass on.
        return false;
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    public boolean canWebViewDownload(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 577868)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 577868)).booleanValue();
        }
        Config config = ConfigManager.getConfig();
        Deploy deploy;
        List list;
        // A missing config, deploy section or white list all fall back to an empty list, and with
        // that list the loop below finds nothing and the method returns false.
        if (config == null || (deploy = config.deploy) == null || (list = deploy.white) == null) {
            list = Collections.EMPTY_LIST;
        }
        // A null URL, or one with no host part such as a relative path, is refused before any
        // domain check.
        String host = str == null ? null : Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String domain = (String) list.get(i);
            // A host matches when it equals an entry or ends with that entry preceded by a dot.
            // For the entry "example.com", the host "a.example.com" ends with ".example.com" and
            // passes, while "badexample.com" fails. For the entry ".example.com", the host
            // "example.com" is neither equal nor a suffix match, so it fails.
            if (host.equals(domain) || host.endsWith(domain.startsWith(".") ? domain : "." + domain)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    public IAppTitansInfo getAppInfo() {
        return this.appInfo;
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    public IAppTitansPlugin getAppTitansPlugin() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Builds a new IAppTitansPlugin on every call. The getters below read the plugin fields
        // and the config blacklist when they are called, so a blacklist change applies to the next
        // list request.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7705558) ? (IAppTitansPlugin) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7705558) : new IAppTitansPlugin() {
            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansPlugin
            @NonNull
            public List<ITitansPlugin> getTailPlugins() {
                List<String> list = ConfigManager.getConfig().plugin.getBlackList();
                ArrayList arrayList = new ArrayList();
                for (ITitansPlugin iTitansPlugin : TitansAppAdaptor.this.tailPlugins) {
                    // The name checked against the blacklist comes from the TitansPlugin
                    // annotation on each plugin's runtime class. Kept plugins go into a new list,
                    // so callers can change the result without touching tailPlugins; a null
                    // blacklist keeps every plugin.
                    String name = ((TitansPlugin) iTitansPlugin.getClass().getAnnotation(TitansPlugin.class)).name();
                    if (list == null || !list.contains(name)) {
                        arrayList.add(iTitansPlugin);
                    }
                }
                return arrayList;
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansPlugin
            @NonNull
            public List<ITitansPlugin> getTopPlugins() {
                List<String> list = ConfigManager.getConfig().plugin.getBlackList();
                ArrayList arrayList = new ArrayList();
                for (ITitansPlugin iTitansPlugin : TitansAppAdaptor.this.topPlugins) {
                    String name = ((TitansPlugin) iTitansPlugin.getClass().getAnnotation(TitansPlugin.class)).name();
                    // Same filtering as getTailPlugins, applied to topPlugins; the kept plugins
                    // stay in constructor order.
                    if (list == null || !list.contains(name)) {
                        arrayList.add(iTitansPlugin);
                    }
                }
                return arrayList;
            }

            @Override // com.sankuai.titans.protocol.adaptor.IAppTitansPlugin
            public Map<String, ITitansPlugin> getBusinessPlugins() {
                // Returns a new empty map on every call, so the app registers no business plugins
                // by name.
                return new HashMap();
            }
        };
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    public DynamicTitleBarEntity getDynamicTitleBar() {
        return null;
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    @NonNull
    public IServiceManager getServiceManager() {
        // Returns the single manager built in the constructor, so every caller shares it and the
        // cookie-service override it carries.
        return this.serviceManager;
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    public IWebView<WebView> getIWebView(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3855497)) {
            return (IWebView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3855497);
        }
        KnbWebView knbWebView = new KnbWebView(context);
        // Enables whole-document drawing on each new web view, in line with appInfo.usingSlowDraw
        // returning true.
        knbWebView.enableSlowWholeDocumentDraw();
        return knbWebView;
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    public ITitleBar getTitleBar(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9347442)) {
            return (ITitleBar) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9347442);
        }
        BaseTitleBar baseTitleBar = new BaseTitleBar(context);
        // All four corner buttons of each new title bar get the same fixed color int; the bar is
        // otherwise left as BaseTitleBar builds it.
        baseTitleBar.getTitleLLBtn().setTextColor(-16777216);
        baseTitleBar.getTitleLRBtn().setTextColor(-16777216);
        baseTitleBar.getTitleRLBtn().setTextColor(-16777216);
        baseTitleBar.getTitleRRBtn().setTextColor(-16777216);
        return baseTitleBar;
    }

    @Override // com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor
    public void onCookieChange(CookieChangeListener cookieChangeListener) {
    }
}
