/*
 * Reports which JS bundles the running React instance has loaded to an auto-test callback
 * endpoint, tagged with the current task id. reportBundleList lazily builds one shared
 * OkHttpClient and reads the loaded bundle list from the catalyst instance. It turns each bundle
 * path into a name/version pair and posts the resulting JSON asynchronously. The nested classes
 * are Gson-mapped request and response shapes for the bundle listing and update calls described by
 * IMRNDevDownloadBundle.
 */
package com.meituan.android.mrn.debug;

import androidx.annotation.Keep;
import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.p;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.mrn.utils.CatalystBundles;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class MRNAutoTestUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as task_id; while it is null or empty, reportBundleList sends nothing.
     */
    private static String taskId;
    /**
     * Created on the first report and reused afterwards; the synchronized method keeps two threads
     * from building it at once.
     */
    private static OkHttpClient httpClient;

    @Keep()
    private static class MRNDevAppupdateBundleResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Body body;
        public int code;

        public MRNDevAppupdateBundleResponse() {
        }

        @Keep()
        public static class Body {
            public static ChangeQuickRedirect changeQuickRedirect;
            public List<Bundle> bundles;
        }

        @Keep()
        public static class Bundle {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String bundleName;
            public String bundleVersion;
            public String md5;
            public List<Meta> meta;
            public String url;
            public String version;
        }

        @Keep()
        public static class Meta {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String bundleName;
            public String bundleVersion;
            public String md5;
            public String url;
            public String version;
        }
    }

    @Keep()
    private static class MRNDevAppupdateBundleRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * SerializedName maps the camel-case fields to the snake_case keys app_version and
         * mrn_version in the JSON body.
         */
        @SerializedName("app_version")
        public int appVersion;
        public String channel;
        public String app;
        public String platform;
        @SerializedName("mrn_version")
        public String mrnVersion;

        public MRNDevAppupdateBundleRequest(int appVersion, String channel, String app, String platform, String mrnVersion) {
            this.appVersion = appVersion;
            this.channel = channel;
            this.app = app;
            this.platform = platform;
            this.mrnVersion = mrnVersion;
        }
    }

    @Keep()
    private static class MRNDevListBundleResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<BodyItem> body;
        public int code;

        public MRNDevListBundleResponse() {
        }

        @Keep()
        public static class BodyItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int id;
            @SerializedName("is_parent")
            public int isParent;
            @SerializedName("last_publish_time")
            public long lastPublishTime;
            @SerializedName("last_publish_user")
            public String lastPublishUser;
            public String name;
            public String org;
        }
    }

    /**
     * listHost sends its three filters as query parameters on a GET; bundle posts the request
     * object as the body, with bundleName as a query parameter.
     */
    interface IMRNDevDownloadBundle {
        @GET("/api/mrn/new/listHost")
        rx.Observable<MRNDevListBundleResponse> listHost(@Query("name") String name, @Query("is_parent") String isParent, @Query("org") String org);

        @POST(value = "/appupdate/mrn/bundle")
        rx.Observable<MRNDevAppupdateBundleResponse> bundle(@com.sankuai.meituan.retrofit2.http.Body MRNDevAppupdateBundleRequest request, @Query("bundleName") String bundleName);
    }

    /**
     * Builds and sends one bundle report. An exception while building the JSON is printed and the
     * report is dropped, and network outcomes are not observed.
     */
    public static synchronized void reportBundleList(final ReactInstanceManager reactInstanceManager) {
        // A registered patch replaces the whole body. Otherwise reporting is skipped when
        // DebugConfig disables auto test, the manager is null, or no task id is set.
        if (PatchProxy.isSupport(new Object[]{reactInstanceManager}, null, changeQuickRedirect, true, "676506ceec33d9774d53dc673ab53c17", 4611686018427387904L, new Class[]{ReactInstanceManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactInstanceManager}, null, changeQuickRedirect, true, "676506ceec33d9774d53dc673ab53c17", new Class[]{ReactInstanceManager.class}, Void.TYPE);
        } else if (!DebugConfig.disableAutoTest && reactInstanceManager != null && !TextUtils.isEmpty(taskId)) {
            if (httpClient == null) {
                OkHttpClient client = new OkHttpClient();
                com.meituan.metrics.traffic.hook.TrafficHook.hookClient(client);
                httpClient = client;
                // Connects wait up to 60 s and reads up to 20 s; a write timeout of 0 means OkHttp
                // imposes none.
                httpClient.setConnectTimeout(60000, TimeUnit.MILLISECONDS);
                httpClient.setReadTimeout(20000, TimeUnit.MILLISECONDS);
                httpClient.setWriteTimeout(0, TimeUnit.MILLISECONDS);
            }
            try {
                JSONObject requestJson = new JSONObject();
                requestJson.put("task_id", taskId);
                JSONArray bundles = new JSONArray();
                // Without a current context or a CatalystInstanceImpl, the report still goes out,
                // with an empty bundles array.
                if (reactInstanceManager.getCurrentReactContext() != null && reactInstanceManager.getCurrentReactContext().getCatalystInstance() instanceof CatalystInstanceImpl) {
                    List<p> loadedBundles = CatalystBundles.getLoadedBundles((CatalystInstanceImpl) reactInstanceManager.getCurrentReactContext().getCatalystInstance());
                    if (loadedBundles != null && loadedBundles.size() > 0) {
                        for (p bundle : loadedBundles) {
                            // bundle paths look like ".../mrn/assets/<name>_<version>/index.js"
                            String[] parts = bundle.a().split("mrn/assets/");
                            // Example: a path ending in mrn/assets/foo_bar_12/index.js yields
                            // foo_bar_12 here. lastIndexOf then picks the final underscore, giving
                            // name foo_bar and version 12, so names may contain underscores.
                            String[] pathParts = parts[1].split("/index.js");
                            String bundleDir = pathParts[0];
                            int lastIndexOf = bundleDir.lastIndexOf("_");
                            // A path without mrn/assets/ makes parts[1] throw, and a directory
                            // without an underscore makes lastIndexOf return -1 so substring
                            // throws. Either is caught below and no report is sent.
                            String bundleName = bundleDir.substring(0, lastIndexOf);
                            String bundleVersion = bundleDir.substring(lastIndexOf + 1);
                            JSONObject bundleJson = new JSONObject();
                            bundleJson.put("bundleName", bundleName);
                            bundleJson.put("bundleVersion", bundleVersion);
                            bundles.put(bundleJson);
                        }
                    }
                }
                requestJson.put("bundles", bundles);
                // The body is {task_id, bundles:[{bundleName, bundleVersion}, ...]}. enqueue runs
                // the call on OkHttp's dispatcher, so this method returns without waiting, and
                // both callbacks do nothing.
                httpClient.newCall(new Request.Builder().url("http://203.0.113.24:8001/callbackBundleList").post(RequestBody.create(MediaType.parse("application/json"), requestJson.toString())).build()).enqueue(new Callback() {
                    @Override
                    public void onResponse(Response response) {
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                    }
                });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
