/*
 * Holds a static table, built into the code, that maps each service interface's class name to
 * keyed implementation class names, and turns lookups on it into instances or providers.
 * getServices, createServices and getProvider go through findImpls, and findImpls and
 * getAllServices call the synchronized ensureLoaded. ensureLoaded fills the table once through
 * loadServiceMap and loadMarkers and falls back to empty maps when loading leaves them null.
 * createServices instantiates each matching class with the loader from getClassLoader, which
 * prefers the application context stored by init or setContext. Failures while loading or creating
 * instances reach the optional ErrorListener through reportError. Every method except isLoaded,
 * loadServiceMap and loadMarkers first asks PatchProxy whether to redirect, and if so uses the
 * redirected result in place of its own body.
 */
package com.sankuai.meituan.serviceloader;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static, so one table, one context and one listener are shared by every caller of
 * this class, and it is used only through its static methods.
 */
public class ServiceRegistry {
     /**
      * Set to true only at the end of ensureLoaded, after both maps are non-null. It is volatile
      * so isLoaded and other threads see the write without taking the lock. Nothing in this class
      * sets it back to false, so a load that failed is not retried.
      */
     public volatile static boolean loaded = false;
     /**
      * Maps an interface's binary class name, as Class.getName returns it, to a map from key to
      * implementation class name. It is null until ensureLoaded runs. After that it is either the
      * filled HashMap or an immutable empty map, and findImpls reads it without a null check, so
      * it must be reached through ensureLoaded.
      */
     public volatile static Map<String, Map<String, String>> serviceMap;
     /**
      * Maps an implementation class name to Void.class and is filled by loadMarkers. ensureLoaded
      * replaces null with an immutable empty map, so after loading it is never null.
      */
     public volatile static Map<String, Object> implClassMarkers;

     /**
      * Application context kept by setContext; getClassLoader uses its class loader to instantiate
      * services. It stays null until a non-null context with a non-null application context is
      * passed in.
      */
     public static Context appContext;
     /**
      * Receives failures from loading and instantiation; while it is null, reportError drops them.
      * init only overwrites it with a non-null listener, but a direct assignment to the field can
      * clear it.
      */
     public static ErrorListener errorListener;
     /**
      * Each redirectable method copies this into a local and passes it to PatchProxy together with
      * its arguments and a fixed constant. When PatchProxy.isSupport returns true, the method
      * returns what accessDispatch gives in place of running its own body.
      */
     public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback for failures. onError receives either the load failure wrapped in a
     * RuntimeException or an Exception naming the key and class that could not be instantiated.
     */
    public interface ErrorListener {
        void onError(Throwable ex);
    }

    // 服务表只加载一次，加载失败时以空表代替
     public synchronized static void ensureLoaded() {
        // The method is synchronized on the class, so concurrent first callers wait and only one
        // of them runs the loaders; later calls return at the loaded check. A Throwable from
        // either loader is reported, not thrown, so callers of findImpls never see a load failure
        // as an exception.
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        // When the redirect applies, it replaces the whole body, including the loaded check and
        // both loaders, and it runs while the class lock is held because the method is
        // synchronized.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 8903988)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 8903988);
            return;
        }
         // This check is made inside the lock, so a thread that waited behind the first loader
         // sees true and skips reloading.
         if (loaded)  {
            return;
        }
        try {
             // loadServiceMap assigns serviceMap before it fills it. If it throws partway, the
             // entries put so far stay in place, and loadMarkers is never reached, which leaves
             // implClassMarkers null for the fallback below.
             loadServiceMap();
             loadMarkers();
         } catch (Throwable e) {
             // The Throwable is wrapped so the listener gets one message for any load failure with
             // the cause attached. With no listener set the failure is silent, and lookups see
             // only what was loaded.
             reportError(new RuntimeException("ServiceLoader fail to load meta info.", e));
         }
         // These fallbacks run after the catch, so both maps are non-null whether loading
         // succeeded, failed partway, or threw before either map was assigned.
         if (serviceMap == null) {
            serviceMap = Collections.emptyMap();
        }
        if (implClassMarkers == null) {
            implClassMarkers = Collections.emptyMap();
        }
         // This is set last, so any thread that reads the volatile flag as true also sees the
         // non-null maps written before it.
         loaded = true;
    }

    public static <T> List<T> getServices(Class<T> clz, String key) {
        // Returns every implementation for clz, or only the one under key when key is non-empty.
        // Each instance is created by createServices with a null parameter array.
        Object[] args = {clz, key};
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        // The redirected result is cast to a raw List; its element type is not checked here.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 1588820)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 1588820);
        }
        // The cast makes param itself null inside createServices, instead of an empty varargs
        // array, and that null is passed on to createInstance.
        return createServices(clz, key, (Object[]) null);
    }

    /**
     * Resolves the class names with findImpls and instantiates each one through
     * ErrorLogHelper.createInstance with param. A null serviceClass or no match gives an immutable
     * empty list. An instance that fails is reported and skipped, so the list can be shorter than
     * the map: a table of three classes where one fails yields two instances.
     */
    @Deprecated
    public static <T> List<T> createServices(Class<T> serviceClass, String key, Object... param) {
        Object[] args = {serviceClass, key, param};
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        // args holds param as one element, so a redirect receives the varargs as a single array
        // rather than spread out.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 4950916)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 4950916);
        }
        // Returns an empty list rather than null, unlike getProvider, so callers can iterate the
        // result without a null check.
        if (serviceClass == null) {
            return Collections.emptyList();
        }
        // getName gives the binary name, which uses $ for nested types; the table keys use that
        // same form, for example ColorInterval$ColorIntervalListener.
        String name = serviceClass.getName();
        // With a non-empty key this is at most one entry. With an empty key it is the interface's
        // whole table.
        Map<String, String> implMap = findImpls(name, key);
        if (implMap.isEmpty()) {
            return Collections.emptyList();
        }
        // Sized to the number of matching entries, which is the most the list can hold.
        List<T> instances = new ArrayList<T>(implMap.size());
        Object instance;
        // The loader is fetched once before the loop, so every instance in one call comes from the
        // same loader even if setContext runs meanwhile.
        ClassLoader classLoader = getClassLoader();
        // The order follows the HashMap's iteration order, not the order of the puts in
        // loadServiceMap, so the position of an instance in the list carries no meaning.
        for (Map.Entry<String, String> entry : implMap.entrySet()) {
            String className = entry.getValue();
            // Blank class names are skipped. findImpls already filters them when a key is given,
            // so this check matters only for whole-table results.
            if (TextUtils.isEmpty(className)) {
                continue;
            }
            // A null result means the class could not be created, and the loop moves on to the
            // next entry instead of stopping.
            instance = ErrorLogHelper.createInstance(classLoader, className, param);
            if (instance != null) {
                // This cast is unchecked, so the element type is not verified at this point.
                instances.add((T) instance);
            } else {
                // The message names both the key and the class, so the listener can tell which
                // registration failed.
                reportError(new Exception("serviceloader fail to create instance for key=" + entry.getKey() + " className=" + className));
            }
        }
        return instances;
    }

    public static <T> ServiceProvider<T> getProvider(Class<T> clz, String key) {
        // Returns a ServiceProvider built from the matching map, the key and the current class
        // loader. It returns null when clz is null or findImpls finds nothing. No instance is
        // created here.
        Object[] args = {clz, key};
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 13662122)) {
            return (ServiceProvider) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 13662122);
        }
        // Returns null here, not an empty provider, so callers must check the result before using
        // it.
        if (clz == null) {
            return null;
        }
        String name = clz.getName();
        Map<String, String> implMap = findImpls(name, key);

        if (!implMap.isEmpty()) {
            // The provider receives the map that findImpls returned. For an empty key, that is the
            // inner table held in serviceMap itself.
            return new ServiceProvider<T>(implMap, key, getClassLoader());
        }

        return null;
    }

    public static Map<String, Map<String, String>> getAllServices() {
        // Returns a fresh two-level copy, so changes the caller makes do not reach serviceMap. The
        // copy is made of mutable HashMaps even when serviceMap is the immutable empty fallback.
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        // A redirect also skips ensureLoaded, so in that case this call does not trigger loading.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 5693302)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 5693302);
        }
        // The table is loaded first so the copy reflects the filled table rather than a null
        // field.
        ensureLoaded();
        Map<String, Map<String, String>> to = new HashMap<String, Map<String, String>>();
        // After ensureLoaded, serviceMap is non-null, so this check only saves work on an empty
        // table; the result is then an empty map.
        if (serviceMap != null && !serviceMap.isEmpty()) {
            for (Map.Entry<String, Map<String, String>> entry : serviceMap.entrySet()) {
                Map<String, String> newMap = new HashMap<String, String>();
                // A null inner table becomes an empty map, so every key in the result maps to a
                // non-null map.
                if (entry.getValue() != null) {
                    newMap.putAll(entry.getValue());
                }
                to.put(entry.getKey(), newMap);
            }
        }
        return to;
    }

    /**
     * 设置错误监听和Context，然后加载服务表
     */
    public static void init(Context context, ErrorListener errorListener) {
        // Stores the listener before loading, so a failure inside ensureLoaded is already reported
        // to it; a null listener keeps any earlier one. If the table was already loaded, the call
        // only updates the listener and the context.
        Object[] args = {context, errorListener};
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        // A redirect skips storing the listener and the context as well as the loading.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 4803324)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 4803324);
            return;
        }
        if (errorListener != null) {
            ServiceRegistry.errorListener = errorListener;
        }
        // setContext ignores a null context, so init(null, listener) still loads the table and
        // leaves any earlier context in place.
        setContext(context);
        ensureLoaded();
    }

     public static void reportError(Throwable e) {
        // Forwards e to the listener. When no listener is set, the error is dropped without any
        // other trace.
        Object[] args = {e};
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 11012617)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 11012617);
            return;
        }
        // The field is read once into a local, so the null check and the call use the same
        // listener even if the field is reassigned between them.
        ErrorListener listener = errorListener;
        if (listener != null) {
            listener.onError(e);
        }
    }

    /**
     * App请调用此方法传入全局的applicationcontext
     */
    public static void setContext(Context context) {
        // Keeps the application context rather than the context passed in, so an Activity passed
        // here is not itself stored. A null context, or one whose getApplicationContext returns
        // null, leaves the previous value.
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 3164752)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 3164752);
            return;
        }
        // getApplicationContext is called twice here: once for the check and once for the value
        // stored.
        if (context != null && context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Map<String, String> findImpls(String interfaceClzName, String key) {
        // Resolves an interface name and a key to implementation names. An empty or null key gives
        // the whole table for that interface. A non-empty key gives a one-entry map, or an empty
        // map if the key is missing or its value is blank. For the IMsiComponent table, key
        // MSITextArea gives one entry, key MSIVideo gives none, and key null gives all three.
        Object[] args = {interfaceClzName, key};
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        // A redirect skips ensureLoaded as well, so loading then happens only through another
        // entry point.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 2082707)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 2082707);
        }
        // This makes sure serviceMap is non-null before the get below; without it, a lookup made
        // before any load would throw a NullPointerException.
        ensureLoaded();
        // The match is by exact binary name, and an unknown interface name falls through to the
        // immutable empty map below.
        Map<String, String> keyMap = serviceMap.get(interfaceClzName);
        if (keyMap == null || keyMap.isEmpty()) {
            return Collections.emptyMap();
        }
        if (TextUtils.isEmpty(key)) {
            // Returns the stored inner table itself, so whatever the caller does to it acts on the
            // registry's own map.
            return keyMap;
        }
        // Keys compare case-sensitively, so MRN.request and mrn.setStorage are separate entries
        // that never match each other.
        String implClassName = keyMap.get(key);
        if (TextUtils.isEmpty(implClassName)) {
            return Collections.emptyMap();
        }
        // singletonMap is immutable, as are the empty maps returned above, so callers must not add
        // to the result.
        return Collections.singletonMap(key, implClassName);
    }

    /**
     * 获取ClassLoader：有appContext时取其ClassLoader，否则取本类的ClassLoader
     */
    public static ClassLoader getClassLoader() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ServiceRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 4426100)) {
            return (ClassLoader) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 4426100);
        }
        // The field is read once into a local, so the null check and the getClassLoader call use
        // the same context.
        Context context = appContext;
        // Without a context, classes are loaded by the loader that defined this class, which may
        // see fewer classes than the application's loader.
        return context == null ? ServiceRegistry.class.getClassLoader() : context.getClassLoader();
    }

    public static boolean isLoaded(){
        // Reads the flag without the lock. True means both maps are set. False means ensureLoaded
        // has not finished, so a caller that sees false may be running alongside a load in
        // progress.
        return loaded;
    }

    public static void loadServiceMap() {
        // Builds the built-in table and assigns it to serviceMap before filling it; ensureLoaded's
        // lock and loaded flag keep lookups from running before the fill finishes. HashMap rounds
        // 47 up to a 64-slot table with a resize threshold of 48, above the 35 interfaces put
        // here, so the map never resizes while it is filled.
        serviceMap = new HashMap<>(47);
        // Each interface gets its own inner map from key to implementation class name, stored
        // under the interface's binary name. Keys need to be unique only within one inner map.
        final Map<String, String> comMtMapiServiceProviderMap = new HashMap<>(2);
        comMtMapiServiceProviderMap.put("common_mapi_service_provider", "com.sankuai.network.MTMapiServiceProviderImpl");
        // The outer key must equal Class.getName of the interface a caller passes, or findImpls
        // returns empty for it.
        serviceMap.put("com.dianping.mapi.msi.IMapiServiceProvider", comMtMapiServiceProviderMap);
        // Handler table keyed by bridge method name. Dotted prefixes are part of the key string
        // and are not parsed, and capacity 82 becomes a 128-slot table with threshold 96.
        final Map<String, String> comDianpingTitansJsJshandlerBaseJsHandlerMap = new HashMap<>(82);
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.callNativeModules", "com.meituan.android.mrn.knb.CallNativeModuleJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.closePage", "com.meituan.android.mrn.module.jshandler.pageRouter.PageCloseJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.currentSNTPTimeInterval", "com.meituan.android.mrn.module.jshandler.SNTPTimeJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.getABStrategy", "com.meituan.android.mrn.module.jshandler.ABTestStrategyJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.getBundleInfo", "com.meituan.android.mrn.module.jshandler.MRNInfoJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.listContainers", "com.meituan.android.mrn.module.jshandler.pageRouter.ListContainersHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.lxTrack", "com.meituan.android.mrn.module.jshandler.StatisticsJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.mapi", "com.meituan.android.mrn.module.jshandler.MapiRequestJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.openPage", "com.meituan.android.mrn.module.jshandler.pageRouter.OpenUrlWithResultCustomHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.preLoadByPageURL", "com.meituan.android.mrn.module.jshandler.MRNDeepPreLoadJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.registerHorn", "com.meituan.android.mrn.module.jshandler.RegisterHornJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.request", "com.meituan.android.mrn.module.jshandler.RequestJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("MRN.switchPage", "com.meituan.android.mrn.module.jshandler.pageRouter.SwitchPageJsHandler");
        // Keys without a dotted prefix are looked up the same way; findImpls does no prefix
        // matching.
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("getAccessibilityStatus", "com.dianping.titans.js.jshandler.GetAccessibilityStatusJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("getOfflineBundle", "com.dianping.titans.offline.bridge.GetOfflineBundleJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("location.getLocationFingerprint", "com.meituan.android.common.locate.util.LocationFingerprintJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("location.getLocationFingerprintWithGzip", "com.meituan.android.common.locate.util.LocationFingerprintWithGzipJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.bindQQ", "com.meituan.passport.oauthlogin.jsbridge.QQBindJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.bindWechat", "com.meituan.passport.oauthlogin.jsbridge.WechatBindJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.changeUserWithDeleUser", "com.meituan.passport.changeuser.DeleteUserJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.changeUserWithGetList", "com.meituan.passport.changeuser.GetUserListJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.changeUserWithLogin", "com.meituan.passport.changeuser.UserLoginJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.getLoginAuthTicket", "com.meituan.passport.jsbridge.GetAuthTicketJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.getUIConfig", "com.meituan.passport.jsbridge.UIConfigJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.loginByWechat", "com.meituan.passport.oauthlogin.jsbridge.WechatLoginJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.otherLoginType", "com.meituan.passport.otherlogintype.OtherTypeLoginJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.updateUserInfo", "com.meituan.passport.jsbridge.UpdateUserInfo");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("meituan.uploadPortrait", "com.meituan.passport.jsbridge.uploadportrait.UploadPortraitJSHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.downloadPictrue", "com.sankuai.moviepro.modules.knb.jsbrige.DownloadPictrueJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.editText", "com.sankuai.moviepro.modules.knb.jsbrige.EditTextJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.getCurrentLanguage", "com.sankuai.moviepro.modules.knb.jsbrige.GetCurrentLanguageJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.getMovieProCommonValues", "com.sankuai.moviepro.modules.knb.jsbrige.GetMovieProCommonValues");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.getRecentCityList", "com.sankuai.moviepro.modules.knb.jsbrige.GetRecentCityListJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.getSelectCinemaList", "com.sankuai.moviepro.modules.knb.jsbrige.GetSelectCinemaListJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.openPageForSelected", "com.sankuai.moviepro.modules.knb.jsbrige.OpenPageForSelectedJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.previewPicture", "com.sankuai.moviepro.modules.knb.jsbrige.PreviewPictureJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.reloadWeb", "com.sankuai.moviepro.modules.knb.jsbrige.ReloadWebJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.selectCalendar", "com.sankuai.moviepro.modules.knb.jsbrige.SelectCalendarJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.selectCity", "com.sankuai.moviepro.modules.knb.jsbrige.SelectCityJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.selectDate", "com.sankuai.moviepro.modules.knb.jsbrige.SelectDateJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.selectLocation", "com.sankuai.moviepro.modules.knb.jsbrige.MYPTitansNamespace");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.setTitleWithLogo", "com.sankuai.moviepro.modules.knb.jsbrige.KNBSetTitleAndLogoJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.shareDownloadFile", "com.sankuai.moviepro.modules.knb.jsbrige.DownloadFileJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.shareFilingsBoxOffice", "com.sankuai.moviepro.modules.knb.jsbrige.ShareFilingsBoxOfficeJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.shareFilingsMovieNumber", "com.sankuai.moviepro.modules.knb.jsbrige.ShareFilingsMovieNumberJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.sharePro", "com.sankuai.moviepro.modules.knb.jsbrige.ShareProJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.uploadPicture", "com.sankuai.moviepro.modules.knb.jsbrige.UploadPictureJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.useNativeShareView", "com.sankuai.moviepro.modules.knb.jsbrige.UseNativeShareViewJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("moviepro.usePickerView", "com.sankuai.moviepro.modules.knb.jsbrige.PickerViewJsHandler");
        // These mrn. keys are separate from the MRN. keys above, because HashMap keys compare
        // case-sensitively.
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("mrn.clearStorage", "com.meituan.android.mrn.module.jshandler.storage.MRNClearStorageJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("mrn.getStorage", "com.meituan.android.mrn.module.jshandler.storage.MRNGetStorageJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("mrn.setStorage", "com.meituan.android.mrn.module.jshandler.storage.MRNSetStorageJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("privacy.getHistories", "com.meituan.android.privacy.histories.PrivacyHistoriesJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("unregisterServiceWorker", "com.dianping.titans.offline.bridge.UnregisterServiceWorkerJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("uuid.getoaid", "com.meituan.android.common.unionid.oneid.OaidJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("yoda.getSensorData", "com.meituan.android.yoda.bridge.knb.GetSensorDataJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("yoda.resizeDialogVerifySize", "com.meituan.android.yoda.bridge.knb.PopWindowResizeJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("yoda.startPickSensorData", "com.meituan.android.yoda.bridge.knb.StartPickSensorDataJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("yoda.stopPickSensorData", "com.meituan.android.yoda.bridge.knb.StopPickSensorDataJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("yoda.useMobileNetRequest", "com.meituan.android.yoda.bridge.knb.UseMobileNetRequestJsHandler");
        comDianpingTitansJsJshandlerBaseJsHandlerMap.put("yoda.yodaInfo", "com.meituan.android.yoda.bridge.knb.YodaInfoJsHandler");
        serviceMap.put("com.dianping.titans.js.jshandler.BaseJsHandler", comDianpingTitansJsJshandlerBaseJsHandlerMap);
        // Cleaner table keyed by short name. Capacity 5 gives an 8-slot table with threshold 6,
        // which is above its three entries.
        final Map<String, String> comMeituanAndroidCipstorageCIPSBusinessCleanerMap = new HashMap<>(5);
        comMeituanAndroidCipstorageCIPSBusinessCleanerMap.put("aidata", "com.meituan.android.common.aidata.data.AIDataStorageCleaner");
        comMeituanAndroidCipstorageCIPSBusinessCleanerMap.put("container", "com.meituan.android.mrn.monitor.MRNCIPSBusinessCleaner");
        // The key logan also appears in the IMsiApi table. The two never collide, because each
        // lookup first selects the interface's own inner map.
        comMeituanAndroidCipstorageCIPSBusinessCleanerMap.put("logan", "com.dianping.networklog.LoganCIPSBusinessCleaner");
        serviceMap.put("com.meituan.android.cipstorage.CIPSBusinessCleaner", comMeituanAndroidCipstorageCIPSBusinessCleanerMap);
        final Map<String, String> comMeituanAndroidCommonAidataLightblueILightBlueMap = new HashMap<>(2);
        comMeituanAndroidCommonAidataLightblueILightBlueMap.put("light_blue", "com.meituan.android.common.aidata.lightblue.LightBlueImpl");
        serviceMap.put("com.meituan.android.common.aidata.lightblue.ILightBlue", comMeituanAndroidCommonAidataLightblueILightBlueMap);
        final Map<String, String> comMeituanAndroidMrnBaseServiceIMrnServiceMap = new HashMap<>(2);
        comMeituanAndroidMrnBaseServiceIMrnServiceMap.put("mrn.babel.report", "com.meituan.android.mrn.services.MrnBabelReportService");
        serviceMap.put("com.meituan.android.mrn.base.service.IMrnService", comMeituanAndroidMrnBaseServiceIMrnServiceMap);
        // Two page view providers share one interface, so getServices on it with no key
        // instantiates both, in HashMap order.
        final Map<String, String> comMeituanAndroidMrnComponentPageviewIMRNPageViewProviderMap = new HashMap<>(3);
        comMeituanAndroidMrnComponentPageviewIMRNPageViewProviderMap.put("mrn_page_view_knb_provider", "com.meituan.android.mrn.knb.KNBPageViewProvider");
        comMeituanAndroidMrnComponentPageviewIMRNPageViewProviderMap.put("mrn_page_view_mrn_provider", "com.meituan.android.mrn.component.MRNPageViewProvider");
        serviceMap.put("com.meituan.android.mrn.component.pageview.IMRNPageViewProvider", comMeituanAndroidMrnComponentPageviewIMRNPageViewProviderMap);
        final Map<String, String> comMeituanAndroidMrnConfigIMRNConfigProviderMap = new HashMap<>(2);
        comMeituanAndroidMrnConfigIMRNConfigProviderMap.put("rnstastics", "com.meituan.android.common.mrn.analytics.library.RNStasticsConfigProvider");
        serviceMap.put("com.meituan.android.mrn.config.IMRNConfigProvider", comMeituanAndroidMrnConfigIMRNConfigProviderMap);
        final Map<String, String> comMeituanAndroidMrnModuleMRNRequestInterceptorMap = new HashMap<>(2);
        comMeituanAndroidMrnModuleMRNRequestInterceptorMap.put("moviepro", "com.sankuai.moviepro.modules.mrn.MovieProMrnInterceptor");
        serviceMap.put("com.meituan.android.mrn.module.MRNRequestInterceptor", comMeituanAndroidMrnModuleMRNRequestInterceptorMap);
        final Map<String, String> comMeituanMetricsAbsNetReportProviderMap = new HashMap<>(2);
        // The key net is used here and again in the FFPProvider table; with key net, each
        // interface resolves to its own class.
        comMeituanMetricsAbsNetReportProviderMap.put("net", "com.meituan.metrics.traffic.report.NetReportProviderImpl");
        serviceMap.put("com.meituan.metrics.AbsNetReportProvider", comMeituanMetricsAbsNetReportProviderMap);
        final Map<String, String> comMeituanMetricsCIPCacheProtocolMap = new HashMap<>(2);
        comMeituanMetricsCIPCacheProtocolMap.put("metrics_horn_cache_protocol", "com.meituan.CIPCacheProtocolImpl");
        serviceMap.put("com.meituan.metrics.CIPCacheProtocol", comMeituanMetricsCIPCacheProtocolMap);
        final Map<String, String> comMeituanMetricsFFPProviderMap = new HashMap<>(2);
        comMeituanMetricsFFPProviderMap.put("net", "com.meituan.metrics.traffic.report.FFPProviderNetImpl");
        serviceMap.put("com.meituan.metrics.FFPProvider", comMeituanMetricsFFPProviderMap);
        final Map<String, String> comMeituanMetricsJSRuntimeInfoProviderMap = new HashMap<>(2);
        comMeituanMetricsJSRuntimeInfoProviderMap.put("MRNJSRuntimeInfoProvider", "com.meituan.android.mrn.module.jshandler.MRNJSRuntimeInfoProvider");
        serviceMap.put("com.meituan.metrics.JSRuntimeInfoProvider", comMeituanMetricsJSRuntimeInfoProviderMap);
        final Map<String, String> comMeituanMetricsMetricsChangeReleaseMap = new HashMap<>(2);
        comMeituanMetricsMetricsChangeReleaseMap.put("metrics_change_release", "com.meituan.MetricsChangeReleaseImpl");
        serviceMap.put("com.meituan.metrics.MetricsChangeRelease", comMeituanMetricsMetricsChangeReleaseMap);
        final Map<String, String> comMeituanMetricsResourceWatermarkMap = new HashMap<>(2);
        comMeituanMetricsResourceWatermarkMap.put("resource_watermark", "com.meituan.metrics.common.ResourceWatermarkImpl");
        serviceMap.put("com.meituan.metrics.ResourceWatermark", comMeituanMetricsResourceWatermarkMap);
        final Map<String, String> comMeituanMscLibInterfacesIMSCPageRouteListenerMap = new HashMap<>(2);
        comMeituanMscLibInterfacesIMSCPageRouteListenerMap.put("msc_page_route_listener", "com.meituan.metrics.lifecycle.MSCPageRouteManager");
        serviceMap.put("com.meituan.msc.lib.interfaces.IMSCPageRouteListener", comMeituanMscLibInterfacesIMSCPageRouteListenerMap);
        // The largest table, keyed by API name. Capacity 179 becomes a 256-slot table with
        // threshold 192, above the 134 entries put here. With an empty key, createServices tries
        // every class listed and reports each one that fails.
        final Map<String, String> comMeituanMsiApiIMsiApiMap = new HashMap<>(179);
        comMeituanMsiApiIMsiApiMap.put("AppAuthorizeSettingMsi", "com.meituan.msi.api.systeminfo.AppAuthorizeSetting");
        comMeituanMsiApiIMsiApiMap.put("CipherApi", "com.meituan.msi.api.cipher.CipherApi");
        comMeituanMsiApiIMsiApiMap.put("CreateBarcodeApi", "com.meituan.msi.api.image.createbarcode.CreateBarcodeApi");
        comMeituanMsiApiIMsiApiMap.put("DiskInfoApi", "com.meituan.msi.api.system.DiskInfoApi");
        comMeituanMsiApiIMsiApiMap.put("FileHashMsiDefault", "com.meituan.msi.api.file.FileHash");
        comMeituanMsiApiIMsiApiMap.put("FileSystemManager", "com.meituan.msi.api.file.FileApi");
        comMeituanMsiApiIMsiApiMap.put("IClearAppAllStorage", "com.meituan.msi.addapter.storage.IClearAppAllStorage");
        comMeituanMsiApiIMsiApiMap.put("IFileApiInterface", "com.meituan.msi.api.file.IFileApi");
        comMeituanMsiApiIMsiApiMap.put("IGetDiskInfo", "com.meituan.msi.api.diskinfo.IGetDiskInfo");
        comMeituanMsiApiIMsiApiMap.put("IJumpToLauncher", "com.meituan.msi.api.jumptolauncher.IJumpToLauncher");
        comMeituanMsiApiIMsiApiMap.put("IMSIFingerprintInterface", "com.meituan.msi.addapter.fingerprint.IMSIFingerprint");
        comMeituanMsiApiIMsiApiMap.put("IMSIModal", "com.meituan.msi.api.dialog.IModalApi");
        comMeituanMsiApiIMsiApiMap.put("IMsiABTestInterface", "com.meituan.msi.api.abtest.IMsiABTest");
        comMeituanMsiApiIMsiApiMap.put("IMsiAddressInfoInterface", "com.meituan.msi.addapter.cityinfo.IMsiAddressInfo");
        comMeituanMsiApiIMsiApiMap.put("IMsiCheckHostInterface", "com.meituan.msi.addapter.update.IMsiCheckHost");
        comMeituanMsiApiIMsiApiMap.put("IMsiChooseAddressInterface", "com.meituan.msi.api.address.IMsiChooseAddress");
        comMeituanMsiApiIMsiApiMap.put("IMsiChooseInvoiceTitleInterface", "com.meituan.msi.addapter.invoicetitle.IMsiChooseInvoiceTitle");
        comMeituanMsiApiIMsiApiMap.put("IMsiGetCityInfoInterface", "com.meituan.msi.addapter.cityinfo.IMsiGetCityInfo");
        comMeituanMsiApiIMsiApiMap.put("IMsiGetCityInfoSyncInterface", "com.meituan.msi.addapter.cityinfo.IMsiGetCityInfoSync");
        comMeituanMsiApiIMsiApiMap.put("IMsiGetSelectedCityInfoInterface", "com.meituan.msi.addapter.cityinfo.IMsiGetSelectedCityInfo");
        comMeituanMsiApiIMsiApiMap.put("IMsiGetWXAuthInfoInterface", "com.meituan.msi.adapter.wxauthinfo.IMsiGetWXAuthInfo");
        comMeituanMsiApiIMsiApiMap.put("IMsiJumptolinkInterface", "com.meituan.msi.api.router.IJumpToLink");
        comMeituanMsiApiIMsiApiMap.put("IMsiLocationApiInterface", "com.meituan.msi.api.location.IMsiLocationApi");
        comMeituanMsiApiIMsiApiMap.put("IMsiMtLoginInterface", "com.meituan.msi.adapter.mtlogin.IMsiMtLogin");
        comMeituanMsiApiIMsiApiMap.put("IMsiOpenLinkApi", "com.meituan.msi.api.schema.IOpenLinkApi");
        comMeituanMsiApiIMsiApiMap.put("IMsiOpenLocationInterface", "com.meituan.msi.addapter.location.IMsiOpenLocation");
        comMeituanMsiApiIMsiApiMap.put("IMsiOpenPOILocationInterface", "com.meituan.msi.addapter.poilocation.IMsiOpenPOILocation");
        comMeituanMsiApiIMsiApiMap.put("IMsiPaymentCommissionInterface", "com.meituan.msi.addapter.payment.IMsiPaymentCommissionInterface");
        comMeituanMsiApiIMsiApiMap.put("IMsiRequestPaymentInterface", "com.meituan.msi.addapter.payment.IMsiRequestPaymentInterface");
        comMeituanMsiApiIMsiApiMap.put("IMsiScanCode", "com.meituan.msi.api.scancode.IMsiScanCode");
        comMeituanMsiApiIMsiApiMap.put("IMsiScanImage", "com.meituan.msi.api.scanimage.IMsiScanImage");
        comMeituanMsiApiIMsiApiMap.put("IMsiStartLocationUpdateInterface", "com.meituan.msi.api.location.IMsiStartLocationUpdate");
        comMeituanMsiApiIMsiApiMap.put("IMsiUpdateHostInterface", "com.meituan.msi.addapter.update.IMsiUpdateHost");
        comMeituanMsiApiIMsiApiMap.put("IRecordApi", "com.meituan.msi.api.record.IRecordApi");
        comMeituanMsiApiIMsiApiMap.put("IShare", "com.meituan.msi.addapter.share.IShare");
        comMeituanMsiApiIMsiApiMap.put("MsiPreloadBizApi", "com.meituan.msi.api.preload.PreloadBizApi");
        comMeituanMsiApiIMsiApiMap.put("MsiPrivateApi", "com.meituan.msi.api.msiprivate.MsiFeConfigApi");
        comMeituanMsiApiIMsiApiMap.put("OpenDocumentApi", "com.meituan.msi.api.file.OpenDocumentApi");
        comMeituanMsiApiIMsiApiMap.put("PageResult", "com.meituan.msi.api.result.PageResultApi");
        comMeituanMsiApiIMsiApiMap.put("PathConvertApi", "com.meituan.msi.api.convert.PathConvertApi");
        comMeituanMsiApiIMsiApiMap.put("Record", "com.meituan.msi.api.record.RecordApi");
        comMeituanMsiApiIMsiApiMap.put("SendCatLogApi", "com.meituan.msi.api.report.SendCatLogApi");
        comMeituanMsiApiIMsiApiMap.put("StorageOverrideApi", "com.meituan.msi.api.storage.StorageOverrideApi");
        comMeituanMsiApiIMsiApiMap.put("accelerometer", "com.meituan.msi.api.accelerometer.AccelerometerApi");
        comMeituanMsiApiIMsiApiMap.put("accessibility", "com.meituan.msi.api.accessibility.AccessibilityApi");
        comMeituanMsiApiIMsiApiMap.put("actionsheet", "com.meituan.msi.api.dialog.ActionSheetApi");
        comMeituanMsiApiIMsiApiMap.put("addPhoneContact", "com.meituan.msi.api.contact.AddPhoneContactApi");
        comMeituanMsiApiIMsiApiMap.put("addPinShortcutApi", "com.meituan.msi.api.shortcut.ShortcutApi");
        comMeituanMsiApiIMsiApiMap.put("address", "com.meituan.msi.api.address.ChooseAddress");
        comMeituanMsiApiIMsiApiMap.put("alita", "com.meituan.msi.api.Alita.AlitaApi");
        comMeituanMsiApiIMsiApiMap.put("audio", "com.meituan.msi.api.audio.AudioApi");
        comMeituanMsiApiIMsiApiMap.put("audioDevice", "com.meituan.msi.api.audio.AudioDeviceChangeApi");
        comMeituanMsiApiIMsiApiMap.put("authorize", "com.meituan.msi.api.authorize.AuthorizeApi");
        comMeituanMsiApiIMsiApiMap.put("batterOptimizations", "com.meituan.msi.api.batteryinfo.BatteryOptimizationsApi");
        comMeituanMsiApiIMsiApiMap.put("batteryinfo", "com.meituan.msi.api.batteryinfo.GetBatteryInfoApi");
        comMeituanMsiApiIMsiApiMap.put("blue", "com.meituan.android.common.aidata.msi.BlueMsiModule");
        comMeituanMsiApiIMsiApiMap.put("blue_msi_api", "com.meituan.android.common.aidata.msi.BlueMsiApi");
        comMeituanMsiApiIMsiApiMap.put("calendar", "com.meituan.msi.api.calendar.CalendarApi");
        comMeituanMsiApiIMsiApiMap.put("canIUse", "com.meituan.msi.api.caniuse.CanIUseApi");
        comMeituanMsiApiIMsiApiMap.put("captureScreen", "com.meituan.msi.api.capturescreen.CaptureScreenApi");
        comMeituanMsiApiIMsiApiMap.put("chooseContact", "com.meituan.msi.api.contact.ChooseContactApi");
        comMeituanMsiApiIMsiApiMap.put("chooseLocation_default_impl", "com.meituan.msi.api.location.ChooseLocationApi");
        comMeituanMsiApiIMsiApiMap.put("clipboard", "com.meituan.msi.api.clipboard.ClipboardApi");
        comMeituanMsiApiIMsiApiMap.put("compass", "com.meituan.msi.api.compass.CompassApi");
        comMeituanMsiApiIMsiApiMap.put("component_canvas", "com.meituan.msi.api.component.canvas.MsiCanvasViewApi");
        comMeituanMsiApiIMsiApiMap.put("customSampling", "com.meituan.msi.api.report.CustomSamplingApi");
        comMeituanMsiApiIMsiApiMap.put("devicemotion", "com.meituan.msi.api.devicemotion.DeviceMotionApi");
        comMeituanMsiApiIMsiApiMap.put("download_new", "com.sankuai.meituan.kernel.net.msi.DownloadApi");
        comMeituanMsiApiIMsiApiMap.put("fingerprintData", "com.meituan.msi.api.fingerprint.DeviceFingerprintDataApi");
        comMeituanMsiApiIMsiApiMap.put("gyroscope", "com.meituan.msi.api.gyroscope.GyroscopeApi");
        comMeituanMsiApiIMsiApiMap.put("headSet", "com.meituan.msi.api.audio.HeadsetApi");
        comMeituanMsiApiIMsiApiMap.put("hornApi", "com.meituan.msi.api.horn.HornApi");
        comMeituanMsiApiIMsiApiMap.put("image", "com.meituan.msi.api.image.ImageApi");
        comMeituanMsiApiIMsiApiMap.put("isAppsInstalled", "com.meituan.msi.api.appsinstalled.IsAppsInstalledApi");
        comMeituanMsiApiIMsiApiMap.put("jumptolink", "com.meituan.msi.api.router.RouterApi");
        comMeituanMsiApiIMsiApiMap.put("loadFontFace", "com.meituan.msi.api.font.FontApi");
        comMeituanMsiApiIMsiApiMap.put("location", "com.meituan.msi.api.location.LocationApi");
        comMeituanMsiApiIMsiApiMap.put("logan", "com.meituan.msi.api.Logan.LoganAPI");
        // Values may name classes in packages other than the interface's. Only the class name
        // string is stored, and nothing is loaded until createInstance runs.
        comMeituanMsiApiIMsiApiMap.put("mapi_base_biz_adaptor", "com.dianping.mapi.msi.MsiMapiSendRequest");
        comMeituanMsiApiIMsiApiMap.put("media", "com.meituan.msi.api.video.MediaAPI");
        comMeituanMsiApiIMsiApiMap.put("modal", "com.meituan.msi.api.dialog.ModalApi");
        comMeituanMsiApiIMsiApiMap.put("mrn_msi_preDownload", "com.meituan.android.mrn.module.msi.api.predownload.MSIPreDownloadApi");
        comMeituanMsiApiIMsiApiMap.put("msi-keyboard", "com.meituan.msi.api.keyboard.KeyboardApi");
        comMeituanMsiApiIMsiApiMap.put("msiSendSMS", "com.meituan.msi.api.sendmessage.SendSMSApi");
        comMeituanMsiApiIMsiApiMap.put("msi_AppStatusApi", "com.meituan.msi.api.appstatus.AppStatusApi");
        comMeituanMsiApiIMsiApiMap.put("msi_IChooseLocation", "com.meituan.msi.addapter.location.IChooseLocation");
        comMeituanMsiApiIMsiApiMap.put("msi_IGetCityById", "com.meituan.msi.addapter.city.IGetCityById");
        comMeituanMsiApiIMsiApiMap.put("msi_IGetCityByIdSync", "com.meituan.msi.addapter.city.IGetCityByIdSync");
        comMeituanMsiApiIMsiApiMap.put("msi_IPickCity", "com.meituan.msi.addapter.pickcity.IPickCity");
        comMeituanMsiApiIMsiApiMap.put("msi_component_input", "com.meituan.msi.api.component.input.InputApi");
        comMeituanMsiApiIMsiApiMap.put("msi_component_textArea", "com.meituan.msi.api.component.textaera.TextAreaApi");
        comMeituanMsiApiIMsiApiMap.put("msi_cropImage", "com.meituan.msi.api.cropimage.ICropImage");
        comMeituanMsiApiIMsiApiMap.put("msi_impl_default_swimlane_get_swimlane", "com.meituan.msi.api.impl.swimlane.GetSwimlaneApi");
        comMeituanMsiApiIMsiApiMap.put("msi_interface_account_get_current_account_type", "com.meituan.msi.api.account.IGetCurrentAccountTypeApi");
        comMeituanMsiApiIMsiApiMap.put("msi_interface_common_toast_api", "com.meituan.msi.api.toast.IToastApi");
        comMeituanMsiApiIMsiApiMap.put("msi_interface_swimlane_get_swimlane", "com.meituan.msi.api.swimlane.IGetSwimlaneApi");
        comMeituanMsiApiIMsiApiMap.put("msi_picker", "com.meituan.msi.api.component.picker.PickerApi");
        comMeituanMsiApiIMsiApiMap.put("msi_process", "com.meituan.msi.api.process.ProcessApi");
        comMeituanMsiApiIMsiApiMap.put("msi_publish_sub_event", "com.meituan.msi.api.event.PublishSubApi");
        comMeituanMsiApiIMsiApiMap.put("mtGetLocationFingerprint", "com.meituan.msi.location.api.LocationFingerprintApi");
        comMeituanMsiApiIMsiApiMap.put("mt_scanCode", "com.meituan.msi.api.scancode.IScanCode");
        comMeituanMsiApiIMsiApiMap.put("mt_scanImage", "com.meituan.msi.api.scanimage.ScanImage");
        comMeituanMsiApiIMsiApiMap.put("mtfingerprint", "com.meituan.msi.addapter.fingerprint.IGetRiskControlFingerprint");
        comMeituanMsiApiIMsiApiMap.put("network", "com.meituan.msi.api.network.NetworkTypeApi");
        comMeituanMsiApiIMsiApiMap.put("network.ip", "com.meituan.msi.api.network.GetIPAddressAPI");
        comMeituanMsiApiIMsiApiMap.put("network.status", "com.meituan.msi.api.network.GetNetworkStatusAPI");
        comMeituanMsiApiIMsiApiMap.put("openLocation_default_impl", "com.meituan.msi.api.location.OpenLocationApi");
        comMeituanMsiApiIMsiApiMap.put("openwxminiprogram", "com.meituan.msi.api.router.OpenWxMiniProgram");
        comMeituanMsiApiIMsiApiMap.put("phoneCall", "com.meituan.msi.api.phonecall.MakePhoneCallApi");
        comMeituanMsiApiIMsiApiMap.put("pipApi", "com.meituan.msi.api.pip.PipApi");
        comMeituanMsiApiIMsiApiMap.put("rcfMeterMsi", "com.sankuai.meituan.msi.RcfMeterMsi");
        comMeituanMsiApiIMsiApiMap.put("report", "com.meituan.msi.api.report.ReportApi");
        comMeituanMsiApiIMsiApiMap.put("reportMsi", "com.meituan.msi.api.report.ReportMSIMetricsApi");
        comMeituanMsiApiIMsiApiMap.put("request_new", "com.sankuai.meituan.kernel.net.msi.RequestApi");
        comMeituanMsiApiIMsiApiMap.put("schema", "com.meituan.msi.api.schema.OpenLinkApi");
        comMeituanMsiApiIMsiApiMap.put("screen", "com.meituan.msi.api.screen.ScreenApi");
        comMeituanMsiApiIMsiApiMap.put("setting", "com.meituan.msi.api.setting.SettingApi");
        comMeituanMsiApiIMsiApiMap.put("share_default_impl", "com.meituan.msi.addapter.share.IMTShare");
        comMeituanMsiApiIMsiApiMap.put("sharedStorage", "com.meituan.msi.api.sharedstorage.SharedStorageApi");
        comMeituanMsiApiIMsiApiMap.put("sniffer", "com.meituan.msi.api.sniffer.SnifferApi");
        comMeituanMsiApiIMsiApiMap.put("sound", "com.meituan.msi.api.audio.SoundApi");
        comMeituanMsiApiIMsiApiMap.put("speedMeterMsi", "com.sankuai.meituan.msi.SpeedMeterMsi");
        comMeituanMsiApiIMsiApiMap.put("statusBar", "com.meituan.msi.api.systemui.statusbar.StatusBarApi");
        comMeituanMsiApiIMsiApiMap.put("storage", "com.meituan.msi.api.storage.StorageApi");
        comMeituanMsiApiIMsiApiMap.put("systemInfo", "com.meituan.msi.api.systeminfo.SystemInfoApi");
        comMeituanMsiApiIMsiApiMap.put("time", "com.meituan.msi.api.time.TimeApi");
        comMeituanMsiApiIMsiApiMap.put("toast", "com.meituan.msi.api.toast.ToastApi");
        comMeituanMsiApiIMsiApiMap.put("upload_new", "com.sankuai.meituan.kernel.net.msi.UploadApi");
        comMeituanMsiApiIMsiApiMap.put("vibrate", "com.meituan.msi.api.vibrate.VibrateApi");
        comMeituanMsiApiIMsiApiMap.put("video", "com.meituan.msi.api.video.VideoApi");
        comMeituanMsiApiIMsiApiMap.put("webSocket_new", "com.sankuai.meituan.kernel.net.msi.WebSocketApi");
        comMeituanMsiApiIMsiApiMap.put("wifi", "com.meituan.msi.api.wifi.WifiApi");
        comMeituanMsiApiIMsiApiMap.put("wxAccount", "com.meituan.msi.api.wxauthinfo.IUnbindWxAccount");
        comMeituanMsiApiIMsiApiMap.put("yoda", "com.meituan.msi.yoda.YodaAPI");
        // Registered under the interface's binary name, which is how findImpls finds this table.
        serviceMap.put("com.meituan.msi.api.IMsiApi", comMeituanMsiApiIMsiApiMap);
        final Map<String, String> comMeituanMsiApiLocationMsiLocationLoaderCreatorMap = new HashMap<>(2);
        comMeituanMsiApiLocationMsiLocationLoaderCreatorMap.put("msi_location_loader_creator", "com.meituan.msi.location.MSILocationLoader");
        serviceMap.put("com.meituan.msi.api.location.MsiLocationLoaderCreator", comMeituanMsiApiLocationMsiLocationLoaderCreatorMap);
        // Three component classes keyed by component name; this is the table used in the findImpls
        // example.
        final Map<String, String> comMeituanMsiComponentIMsiComponentMap = new HashMap<>(5);
        comMeituanMsiComponentIMsiComponentMap.put("MSICanvas", "com.meituan.msi.api.component.canvas.MsiNativeCanvas");
        comMeituanMsiComponentIMsiComponentMap.put("MSIInput", "com.meituan.msi.api.component.input.Input");
        comMeituanMsiComponentIMsiComponentMap.put("MSITextArea", "com.meituan.msi.api.component.textaera.TextArea");
        serviceMap.put("com.meituan.msi.component.IMsiComponent", comMeituanMsiComponentIMsiComponentMap);
        // Event modules keyed by event name. The keys mix leading upper and lower case and are
        // matched exactly as written.
        final Map<String, String> comMeituanMsiModuleApiModuleMap = new HashMap<>(7);
        comMeituanMsiModuleApiModuleMap.put("OnAppStatusChangeEvent", "com.meituan.msi.module.OnAppStatusChangeEvent");
        comMeituanMsiModuleApiModuleMap.put("OnMsiNewNetworkChangedEvent", "com.meituan.msi.module.OnNetworkChangedEvent");
        comMeituanMsiModuleApiModuleMap.put("onAudioVolumeStatusChangeEvent", "com.meituan.msi.module.OnAudioVolumeStatusChangeEvent");
        comMeituanMsiModuleApiModuleMap.put("onScreenCapture", "com.meituan.msi.module.OnScreenCaptureEvent");
        comMeituanMsiModuleApiModuleMap.put("onWindowChanged", "com.meituan.msi.module.OnWindowInfoChangedEvent");
        serviceMap.put("com.meituan.msi.module.ApiModule", comMeituanMsiModuleApiModuleMap);
        final Map<String, String> comMeituanPassportApiCheckLogoutServiceProviderMap = new HashMap<>(2);
        comMeituanPassportApiCheckLogoutServiceProviderMap.put("passport.check.logout.service", "com.meituan.passport.moduleinterface.CheckLogoutServiceProviderImpl");
        serviceMap.put("com.meituan.passport.api.CheckLogoutServiceProvider", comMeituanPassportApiCheckLogoutServiceProviderMap);
        final Map<String, String> comMeituanPassportApiIPassportProviderMap = new HashMap<>(2);
        comMeituanPassportApiIPassportProviderMap.put("passport.status.debug", "com.meituan.passport.moduleinterface.PassportProviderImpl");
        serviceMap.put("com.meituan.passport.api.IPassportProvider", comMeituanPassportApiIPassportProviderMap);
        final Map<String, String> comMeituanPassportApiReportExChangeLoginProviderMap = new HashMap<>(2);
        comMeituanPassportApiReportExChangeLoginProviderMap.put("passport.exchange.report", "com.meituan.passport.moduleinterface.ReportExChangeLoginImpl");
        serviceMap.put("com.meituan.passport.api.ReportExChangeLoginProvider", comMeituanPassportApiReportExChangeLoginProviderMap);
        final Map<String, String> comMeituanPassportInterfacesOAuthProviderMap = new HashMap<>(2);
        comMeituanPassportInterfacesOAuthProviderMap.put("passport.oauthlogin", "com.meituan.passport.oauthlogin.moduleinterface.OAuthModuleInterface");
        serviceMap.put("com.meituan.passport.interfaces.OAuthProvider", comMeituanPassportInterfacesOAuthProviderMap);
        final Map<String, String> comMeituanPassportStandardIMTInterceptorProviderMap = new HashMap<>(2);
        comMeituanPassportStandardIMTInterceptorProviderMap.put("passport.mt.interceptor", "com.meituan.passport.standard.InterceptorProviderImpl");
        serviceMap.put("com.meituan.passport.standard.IMTInterceptorProvider", comMeituanPassportStandardIMTInterceptorProviderMap);
        final Map<String, String> comMeituanPassportStandardInterfacesIPassportOperationProviderMap = new HashMap<>(2);
        comMeituanPassportStandardInterfacesIPassportOperationProviderMap.put("passport.operation.provider", "com.meituan.passport.interceptor.standard.PassportOperationProviderImpl");
        serviceMap.put("com.meituan.passport.standard.interfaces.IPassportOperationProvider", comMeituanPassportStandardInterfacesIPassportOperationProviderMap);
        final Map<String, String> comSankuaiMeituanCommonNetRequestIRequestListenerMap = new HashMap<>(2);
        comSankuaiMeituanCommonNetRequestIRequestListenerMap.put("mt_common_net_request_listener_service", "com.sankuai.meituan.kernel.net.controller.impl.RequestListenerImpl");
        serviceMap.put("com.sankuai.meituan.common.net.request.IRequestListener", comSankuaiMeituanCommonNetRequestIRequestListenerMap);
        // Two implementations under one interface, so a keyless lookup yields both, and a lookup
        // by mrn or titansx yields one.
        final Map<String, String> comSankuaiMeituanIpredownloadIPreDownloadMap = new HashMap<>(3);
        comSankuaiMeituanIpredownloadIPreDownloadMap.put("mrn", "com.meituan.android.mrn.update.MRNPreDownload");
        comSankuaiMeituanIpredownloadIPreDownloadMap.put("titansx", "com.dianping.titans.offline.predownload.OfflinePreDownload");
        serviceMap.put("com.sankuai.meituan.ipredownload.IPreDownload", comSankuaiMeituanIpredownloadIPreDownloadMap);
        final Map<String, String> comSankuaiMeituanIpredownloadIPreDownloadDDDMap = new HashMap<>(2);
        comSankuaiMeituanIpredownloadIPreDownloadDDDMap.put("ddd", "com.meituan.met.mercury.load.preload.DDLoaderPreload");
        serviceMap.put("com.sankuai.meituan.ipredownload.IPreDownloadDDD", comSankuaiMeituanIpredownloadIPreDownloadDDDMap);
        final Map<String, String> comSankuaiMeituanKernelNetINetFactoryMap = new HashMap<>(2);
        // INetFactoryImpl is one of the class names that loadMarkers also records.
        comSankuaiMeituanKernelNetINetFactoryMap.put("kernel", "com.sankuai.meituan.kernel.net.impl.INetFactoryImpl");
        serviceMap.put("com.sankuai.meituan.kernel.net.INetFactory", comSankuaiMeituanKernelNetINetFactoryMap);
        final Map<String, String> comSankuaiMeituanLocationCoreCollectICollectUtilMap = new HashMap<>(2);
        comSankuaiMeituanLocationCoreCollectICollectUtilMap.put("locate.collectUtil", "com.meituan.android.common.locate.CollectUtil");
        serviceMap.put("com.sankuai.meituan.location.core.collect.ICollectUtil", comSankuaiMeituanLocationCoreCollectICollectUtilMap);
        final Map<String, String> comSankuaiMeituanRetrofit2ExtColorIntervalColorIntervalListenerMap = new HashMap<>(2);
        comSankuaiMeituanRetrofit2ExtColorIntervalColorIntervalListenerMap.put("default", "com.meituan.metrics.traffic.report.ColorIntervalListenerImpl");
        // The binary name uses $ because lookups go through Class.getName, which writes nested
        // types with $; a dotted form of this name would never match.
        serviceMap.put("com.sankuai.meituan.retrofit2.ext.ColorInterval$ColorIntervalListener", comSankuaiMeituanRetrofit2ExtColorIntervalColorIntervalListenerMap);
        final Map<String, String> comSankuaiMeituanRetrofit2ExtColorIntervalColorIntervalManagerMap = new HashMap<>(2);
        // The key kernel is also used in the INetFactory table. Both class names under kernel
        // appear in implClassMarkers as well.
        comSankuaiMeituanRetrofit2ExtColorIntervalColorIntervalManagerMap.put("kernel", "com.sankuai.meituan.kernel.net.impl.ColorIntervalManagerImpl");
        serviceMap.put("com.sankuai.meituan.retrofit2.ext.ColorInterval$ColorIntervalManager", comSankuaiMeituanRetrofit2ExtColorIntervalColorIntervalManagerMap);
        final Map<String, String> comSankuaiMeituanSkyeyeLibraryCoreISkyeyeMonitorMap = new HashMap<>(2);
        comSankuaiMeituanSkyeyeLibraryCoreISkyeyeMonitorMap.put("skyeye", "com.sankuai.meituan.skyeye.library.core.SkyeyeMonitorImpl");
        serviceMap.put("com.sankuai.meituan.skyeye.library.core.ISkyeyeMonitor", comSankuaiMeituanSkyeyeLibraryCoreISkyeyeMonitorMap);
        // A second handler table under a different base class. A key registered here is not seen
        // by lookups on the first handler table, and those keys are not seen here.
        final Map<String, String> comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap = new HashMap<>(39);
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("addTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.AddTitleBarElementJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("basic.webview.setHtmlTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetHtmlTitleJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("checkVersion", "com.sankuai.titans.jsbridges.base.knb.CheckVersionJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("closeWindow", "com.sankuai.titans.jsbridges.base.Interactions.CloseWindowJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("dismissLoadingView", "com.sankuai.titans.jsbridges.base.uiextensions.DismissLoadingViewJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("getPageState", "com.sankuai.titans.jsbridges.base.uiextensions.GetPageStateJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("getSafeArea", "com.sankuai.titans.jsbridges.base.device.GetSafeAreaJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("handleBackPressed", "com.sankuai.titans.jsbridges.base.uiextensions.HandleBackPressedJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("postMessage", "com.sankuai.titans.jsbridges.base.knb.PostMessageJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("publish", "com.sankuai.titans.jsbridges.base.Interactions.PublishJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("ready", "com.sankuai.titans.jsbridges.base.Interactions.ReadyJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("removeTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.RemoveTitleBarElementJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("replaceTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.ReplaceTitleBarElementJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("resetTitleBar", "com.sankuai.titans.jsbridges.base.uiextensions.ResetTitleBarJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setBackgroundColor", "com.sankuai.titans.jsbridges.base.uiextensions.SetBackgroundColorJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setImageTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetImageTitleJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setLLButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetLLButtonJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setLRButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetLRButtonJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setNavigationBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetNavigationBarJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setNavigationBarHidden", "com.sankuai.titans.jsbridges.base.uiextensions.SetNavigationBarHiddenJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setRLButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetRLButtonJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setRRButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetRRButtonJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setSearchBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetSearchBarJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setStatusBarStyle", "com.sankuai.titans.jsbridges.base.uiextensions.SetStatusBarStyleJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setTitleBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleBarJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("setTitleBarAction", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleBarActionJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("subscribe", "com.sankuai.titans.jsbridges.base.Interactions.SubscribeJsHandler");
        comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap.put("unsubscribe", "com.sankuai.titans.jsbridges.base.Interactions.UnsubscribeJsHandler");
        // After this put, the outer map holds its thirty-fourth interface entry.
        serviceMap.put("com.sankuai.titans.protocol.jsbridge.AbsJsHandler", comSankuaiTitansProtocolJsbridgeAbsJsHandlerMap);
        final Map<String, String> comSankuaiTitansProtocolJsbridgeIKnbWebBridgeDelegateMap = new HashMap<>(2);
        comSankuaiTitansProtocolJsbridgeIKnbWebBridgeDelegateMap.put("knb-web-bridge-delegate", "com.dianping.titans.js.jshandler.DelegateHandlerFactory");
        // The last put leaves serviceMap with its 35 interface entries, matching the capacity note
        // above.
        serviceMap.put("com.sankuai.titans.protocol.jsbridge.IKnbWebBridgeDelegate", comSankuaiTitansProtocolJsbridgeIKnbWebBridgeDelegateMap);
    }

    public static void loadMarkers() {
        // Fills implClassMarkers with six implementation class names, each mapped to Void.class as
        // the value. Capacity 9 gives a 16-slot table with threshold 12. Assigning a new map
        // replaces any earlier markers instead of merging with them.
        implClassMarkers = new HashMap<>(9);
        // Each of the six names recorded here also appears as the only value in a one-entry table
        // of serviceMap.
        implClassMarkers.put("com.meituan.metrics.traffic.report.ColorIntervalListenerImpl", Void.class);
        implClassMarkers.put("com.meituan.android.common.aidata.lightblue.LightBlueImpl", Void.class);
        implClassMarkers.put("com.sankuai.meituan.kernel.net.impl.INetFactoryImpl", Void.class);
        implClassMarkers.put("com.meituan.metrics.traffic.report.FFPProviderNetImpl", Void.class);
        implClassMarkers.put("com.meituan.metrics.traffic.report.NetReportProviderImpl", Void.class);
        implClassMarkers.put("com.sankuai.meituan.kernel.net.impl.ColorIntervalManagerImpl", Void.class);
    }
}
