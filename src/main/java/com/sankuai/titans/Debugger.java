/*
 * Singleton that posts debug log events to a remote endpoint while logging is enabled. log checks
 * isEnabled, then builds a JSON body from EnvironmentInfo's app id, device id and version plus the
 * caller's level, event and payload. It sends that body synchronously through a Retrofit instance
 * from RetrofitProvider, with the base URL chosen by the app id. enabled and enabledCheckedAt are
 * instance state read by isEnabled on each log call.
 */
package com.sankuai.titans;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import org.json.JSONObject;

public final class Debugger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String apiBaseUrl = "https://logs.example/api/";
    public final String gatewayUrl = "https://gateway.example/gateway/";
    public boolean enabled = false;
    public long enabledCheckedAt = 0;

    public @interface Level {
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * yields a single instance even when the first calls are concurrent.
     */
    private static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Debugger instance = new Debugger();
    }

    private Debugger() {}

    public static Debugger getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "474f55305feb21c37ff6b6c3573ce1dd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "474f55305feb21c37ff6b6c3573ce1dd")).booleanValue();
        }
        // Expires after four hours
        if (System.currentTimeMillis() - enabledCheckedAt >= 4 * 3600 * 1000) {
            enabled = false;
        }
        return enabled;
    }

    public Response log(@Level int level, String event, JSONObject payload) {
        Object[] objArr = {Integer.valueOf(level), event, payload};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa44861cefb207754ab5cea646c69a7c", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa44861cefb207754ab5cea646c69a7c");
        }
        // Disabled logging returns null, the same result as a failure, so callers cannot tell the
        // two apart.
        if (!isEnabled()) {
            return null;
        }
        EnvironmentInfo config = EnvironmentInfo.getInstance();
        String appId = config.getAppId();
        String deviceId = config.getDeviceId();
        String appVersion = config.getAppVersion();

        try {
            // An app id ending in "0" uses gatewayUrl, e.g. "120", while "121" uses apiBaseUrl. A
            // null app id throws inside the try and ends in a null return.
            Retrofit retrofit = RetrofitProvider.getRetrofit(appId.endsWith("0") ? gatewayUrl : apiBaseUrl);
            JSONObject body = new JSONObject();
            body.put("deviceId", deviceId);
            body.put("level", level);
            body.put("event", event);
            body.put("appId", appId);
            body.put("appVersion", appVersion);
            body.put("payload", payload);
            HttpAPI api = retrofit.create(HttpAPI.class);
            // The relative path is passed through @Url and resolved against the base URL chosen
            // above.
            Call<Object> call = api.postLog("debug/log", body);
            // execute blocks the calling thread until the exchange ends.
            return call.execute();
        } catch (Throwable ex) {
            // Catching Throwable covers JSON, network and null errors alike. String.valueOf logs
            // "null" when there is no message.
            Log.e("Network Error", String.valueOf(ex.getMessage()));
            return null;
        }
    }

    public interface HttpAPI {
        @POST
        Call<Object> postLog(@Url String url, @Body JSONObject body);
    }
}
