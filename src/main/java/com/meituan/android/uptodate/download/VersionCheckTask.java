/*
 * Runs one version-check request off the main thread as an AsyncTask. The constructor stores the
 * request parameters in public fields, and doInBackground reads them to make a synchronous call
 * through UpdateApi. The result is the VersionInfo from the response body, or null when there is
 * no response, no body or no versioninfo. A thrown exception is not propagated: it is returned
 * inside a new VersionInfo in its exception field, so a result carrying an exception marks a
 * failed check.
 */
package com.meituan.android.uptodate.download;

import android.content.Context;
import android.os.AsyncTask;

import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.android.uptodate.model.VersionInfoBean;
import com.meituan.android.uptodate.retrofit.UpdateApi;
import com.meituan.android.uptodate.util.UpdateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Response;

import java.util.Map;

public class VersionCheckTask extends AsyncTask<Void, Void, VersionInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public boolean clearCache;
    public long currentVersion;
    public long latestVersion;
    public String token;
    public int platform;
    public Map<String, String> headers;
    public String appKey;
    public boolean useTestEnv;

    public VersionCheckTask(Context context, int platform, String token, String appKey, long currentVersion, long latestVersion, boolean clearCache, boolean useTestEnv, Map<String, String> headers) {
        // Primitive arguments are boxed for PatchProxy, and the booleans become Byte values 1 or
        // 0.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(platform), token, appKey, new Long(currentVersion), new Long(latestVersion), new Byte(clearCache ? (byte) 1 : (byte) 0), new Byte(useTestEnv ? (byte) 1 : (byte) 0), headers}, this, changeQuickRedirect, 3366624)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(platform), token, appKey, new Long(currentVersion), new Long(latestVersion), new Byte(clearCache ? (byte) 1 : (byte) 0), new Byte(useTestEnv ? (byte) 1 : (byte) 0), headers}, this, changeQuickRedirect, 3366624);
            return;
        }
        this.context = context;
        this.platform = platform;
        this.token = token;
        this.appKey = appKey;
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
        this.clearCache = clearCache;
        this.useTestEnv = useTestEnv;
        this.headers = headers;
    }

    @Override
    public VersionInfo doInBackground(Void... params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, 3818703)) {
            return (VersionInfo) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, 3818703);
        }
        try {
            // Stays empty unless clearCache is set, so a stored private token is only sent on a
            // cache-clearing check.
            String privateToken = "";
            if (clearCache) {
                privateToken = UpdateUtils.getPrivateToken(context);
                // The flag is cleared before the request runs, so it stays cleared even when the
                // request then fails.
                UpdateUtils.setNeedPrivateToken(context, false);
            }
            Response<VersionInfoBean> response = UpdateApi.getInstance(context, useTestEnv).checkVersion(appKey, platform, token, privateToken, currentVersion, latestVersion, headers).execute();
            // The null checks run left to right, so body() is only dereferenced once the response
            // is known to be non-null.
            return response != null && response.body() != null && null != response.body().versioninfo ? response.body().versioninfo : null;
        } catch (Exception e) {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.exception = e;
            return versionInfo;
        }
    }
}
