// Stand-in for the maker's KNB web container set-up: keeps the app's performer, environment and
// URL-wrap rule, and registers the bridge handlers that the performer answers.
package com.sankuai.meituan.android.knb;

import android.app.Application;

import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.jshandler.LoginJsHandler;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.dianping.titansmodel.c_2;
import com.dianping.titansmodel.d_2;
import com.dianping.titansmodel.f_2;
import com.dianping.titansmodel.g_2;
import com.dianping.titansmodel.h_2;
import com.sankuai.meituan.android.knb.listener.NeedWrapUrlListener;

import java.util.Map;

import org.json.JSONObject;

public final class KNBWebManager {

    /** App, user and device values the container hands to pages. */
    public interface IEnvironment {
        String getCityId();

        String getCityName();

        String getChannel();

        String getDeviceId();

        String getLat();

        String getLng();

        String getUserId();

        String getWebviewUri();

        String getKNBAppId();

        String getUserToken();

        String getUUID();

        String getMac();

        String getIMEI();

        String getLocateCityName();

        String getLocateCityId();

        boolean geolocationEnable();

        String getFingerprint();

        Map<String, String> getAppInfoExtras();

        String getDeviceLevel();
    }

    private static Application application;
    private static AbstractJSBPerformer performer;
    private static IEnvironment environment;
    private static String packageName;
    private static int appId;
    private static NeedWrapUrlListener needWrapUrlListener;

    private KNBWebManager() {
    }

    public static void init(Application app, AbstractJSBPerformer jsbPerformer, String pkg, int id, IEnvironment env) {
        application = app;
        performer = jsbPerformer;
        packageName = pkg;
        appId = id;
        environment = env;
        JsHandlerFactory.registerJsHandler("login", LoginJsHandler.class);
        JsHandlerFactory.registerJsHandler("logout", LogoutHandler.class);
        JsHandlerFactory.registerJsHandler("getUserInfo", UserInfoHandler.class);
        JsHandlerFactory.registerJsHandler("getCity", CityHandler.class);
        JsHandlerFactory.registerJsHandler("getLocation", LocationHandler.class);
        JsHandlerFactory.registerJsHandler("share", ShareHandler.class);
        JsHandlerFactory.registerJsHandler("getFingerprint", FingerprintHandler.class);
    }

    public static void setNeedWrapUrlListener(NeedWrapUrlListener listener) {
        needWrapUrlListener = listener;
    }

    /** Whether the URL gets the container's parameters; false while no rule is set. */
    public static boolean needWrapUrl(String url) {
        return needWrapUrlListener != null && needWrapUrlListener.needWrapUrl(url);
    }

    public static AbstractJSBPerformer getJSBPerformer() {
        return performer;
    }

    public static IEnvironment getEnvironment() {
        return environment;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static int getAppId() {
        return appId;
    }

    public static class LogoutHandler extends DelegatedJsHandler<Object, f_2> {
        @Override
        public void exec() {
            performer.logout(this);
        }
    }

    public static class UserInfoHandler extends DelegatedJsHandler<Object, h_2> {
        @Override
        public void exec() {
            performer.getUserInfo(this);
        }
    }

    public static class CityHandler extends DelegatedJsHandler<Object, c_2> {
        @Override
        public void exec() {
            performer.getCityInfo(this);
        }
    }

    public static class LocationHandler extends DelegatedJsHandler<Object, JsBridgeResult> {
        @Override
        public void exec() {
            performer.getLocation(jsBean() == null ? new JSONObject() : jsBean().argsJson, this);
        }
    }

    public static class ShareHandler extends DelegatedJsHandler<com.dianping.titansmodel.apimodel.f_2, g_2> {
        @Override
        public void exec() {
            performer.share(args(), this);
        }
    }

    public static class FingerprintHandler extends DelegatedJsHandler<com.dianping.titansmodel.apimodel.c_2, d_2> {
        @Override
        public void exec() {
            performer.getFingerprint(args(), this);
        }
    }
}
