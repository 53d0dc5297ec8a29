/*
 * Toggles hot-fix patches at runtime and checks whether the patch test server can be reached.
 * enablePatch and disablePatch first check the patch's applied flag and then share patch().
 * patch() loads the patch's PatchesInfo implementation through the patch class loader. For each
 * listed class pair, it writes either a new redirect instance or null into the original class's
 * static ChangeQuickRedirect field. The applied flag changes only when patch() reports success.
 * canConnectPatchTestServer builds a query that describes the device and runs a blocking GET
 * through simpleGet, so it must be called off the main thread.
 */
package com.meituan.robust.dev;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManager;
import com.meituan.robust.PatchedClassInfo;
import com.meituan.robust.PatchesInfo;
import com.meituan.robust.assistant.HostConfig;
import com.meituan.robust.assistant.VerifyUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DevModeUtils {

    /**
     * Returns true only when the GET yields a non-empty body. An IOException, whether from a
     * failed connection or a non-2xx status, leaves the result null and gives false.
     */
    public static boolean canConnectPatchTestServer(OkHttpClient client) {
        String jsonStringResult = null;
        try {
            String patchListUrl = HostConfig.PATCH_LIST_TEST_URL;
            String url = getUrl(patchListUrl);
            jsonStringResult = simpleGet(client, url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(jsonStringResult);

    }

    /**
     * Builds a query that describes the device, for example "?apiLevel=30&dev=...&devModel=...".
     * Each parameter has its own try block, so one failing value, such as a null property, does
     * not stop the rest. originUrl is expected to carry no query of its own, since "?" is always
     * prepended.
     */
    private static String getUrl(String originUrl) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append("?");
        try {
            urlStringBuilder.append("apiLevel").append("=").append(Build.VERSION.SDK_INT);
        } catch (Throwable e) {
        }
        try {
            urlStringBuilder.append("&").append("dev=").append(URLEncoder.encode(Build.DEVICE));
        } catch (Throwable e) {
        }
        try {
            urlStringBuilder.append("&").append("devModel=").append(URLEncoder.encode(Build.MODEL));
        } catch (Throwable e) {
        }
        try {
            urlStringBuilder.append("&").append("brand=").append(URLEncoder.encode(Build.BRAND));
        } catch (Throwable e) {
        }
        try {
            urlStringBuilder.append("&").append("jvmVersion=").append(URLEncoder.encode(System.getProperty("java.vm.version")));
        } catch (Throwable e) {
        }
        try {
            urlStringBuilder.append("&").append("cpuArc=").append(URLEncoder.encode(Build.CPU_ABI));
        } catch (Throwable e) {
        }
        try {
            urlStringBuilder.append("&").append("robustVersion=").append(URLEncoder.encode("3.0.23"));
        } catch (Throwable e) {
        }
        return originUrl + urlStringBuilder.toString();
    }


    /**
     * Returns true without doing any work if the patch is not applied. Otherwise the patch file is
     * first decrypted from its local path into its temp path. The redirect fields are cleared only
     * if that step succeeds. Any throwable gives false and leaves the applied flag set.
     */
    public static boolean disablePatch(Context context, Patch patch) {
        if (patch == null)
            return false;

        if (!patch.isAppliedSuccess()) {
            // 当前补丁未加载
            return true;
        }
        boolean result = false;

        try {
            if (VerifyUtils.decryptPatch(context, patch.getLocalPath(), patch.getTempPath())) {
                result = patch(context, patch, false);
            }
        } catch (Throwable t) {
        }
        if (result) {
            patch.setAppliedSuccess(false);
        }
        return result;
    }

    /**
     * An already-applied patch reports true at once. The applied flag is set only when patch()
     * succeeds. Unlike disablePatch, no decryption step runs before patch().
     */
    public static boolean enablePatch(Context context, Patch patch) {
        if (patch == null)
            return false;

        if (patch.isAppliedSuccess()) {
            // 当前补丁已经加载
            return true;
        }
        boolean result = false;
        try {
            result = patch(context, patch, true);
        } catch (Throwable t) {
        }
        if (result) {
            patch.setAppliedSuccess(true);
        }
        return result;
    }


    /**
     * When enable_disable is true, a new patch-class instance goes into each redirect field; when
     * false, the field is set to null. Returns false if there is no class loader or PatchesInfo
     * cannot be instantiated. Returns true when the list is empty. Returns false if any original
     * class is missing. Entries with a blank name are skipped, and the loop keeps going after a
     * failure so the remaining classes are still switched.
     */
    private static boolean patch(Context context, Patch patch, boolean enable_disable) {
        ClassLoader classLoader = PatchManager.getPatchClassLoader(patch);
        if (classLoader == null) {
            return false;
        }
        PatchesInfo info = null;
        try {
            String patchsInfoImplClassFullName = patch.getPatchesInfoImplClassFullName();
            Class patchesInfoClass = classLoader.loadClass(patchsInfoImplClassFullName);
            info = (PatchesInfo) patchesInfoClass.newInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (info == null) {
            return false;
        }
        List<PatchedClassInfo> patchedClasses = info.getPatchedClassesInfo();
        if (patchedClasses == null || patchedClasses.isEmpty()) {
            return true;
        }
        boolean success = true;

        String patchClassName = null;
        String originClassName = null;
        for (PatchedClassInfo patchedClassInfo : patchedClasses) {
            patchClassName  = patchedClassInfo.patchClassName ;
            originClassName = patchedClassInfo.patchedClassName;

        if (TextUtils.isEmpty(originClassName) || TextUtils.isEmpty(patchClassName)) {
            continue;
        }

        try {
            Class oldClass = null;
            try {
                oldClass = classLoader.loadClass(originClassName.trim());
            } catch (ClassNotFoundException ex) {
                success = false;
                continue;
            }
            //find ChangeQuickRedirect field
            Field changeQuickRedirect = null;
            Field[] fields = oldClass.getDeclaredFields();
            for (Field field : fields) {
                // Matches the field by type name and requires it to be declared on oldClass itself
                // rather than inherited, so a subclass never rewrites its parent's redirect field.
                // The first match wins.
                if (TextUtils.equals(field.getType().getCanonicalName(), ChangeQuickRedirect.class.getCanonicalName())
                        && TextUtils.equals(field.getDeclaringClass().getCanonicalName(), oldClass.getCanonicalName())) {
                    changeQuickRedirect = field;
                    break;
                }
            }
            // set new ChangeQuickRedirect field
            if (changeQuickRedirect == null) {
                // A class without a redirect field is passed over and does not count as a failure.
                continue;
            }
            changeQuickRedirect.setAccessible(true);
            if (enable_disable) {
                Class patchClass = classLoader.loadClass(patchClassName);
                // The target is null because the field is static. Each call creates a fresh
                // patch-class instance.
                changeQuickRedirect.set(null, patchClass.newInstance());
            } else {
                changeQuickRedirect.set(null, null);
            }
        } catch (Throwable t) {
            // only a missing class counts as a failure
        }
        }

        return success;
    }

    /**
     * Runs synchronously on the calling thread. For a successful response, the body is read in
     * full and returned. Otherwise the response is closed and an IOException is thrown, which
     * canConnectPatchTestServer turns into false.
     */
    public static String simpleGet(OkHttpClient client, String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        Response response = call.execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException("request failed");
        }
    }
}
