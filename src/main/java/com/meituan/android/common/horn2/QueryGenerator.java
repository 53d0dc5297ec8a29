/*
 * Builds the URL query strings sent with configuration requests. constQuery collects device, app,
 * token and optional extra parameters once, URL-encodes them into key=value pairs joined by '&',
 * caches the result in mConstQuery and logs it. fullCommonQuery and singlePersistQuery both start
 * from that cached string and append per-call parts. Each public method first asks PatchProxy
 * whether a patch replaces it and, if so, returns the patched result instead.
 */
package com.meituan.android.common.horn2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.extra.uuid.IUUIDListener;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class QueryGenerator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached result of constQuery; null until the first call builds it, after which every caller
     * gets the same string.
     */
    public String mConstQuery;

    @NonNull
    public String constQuery() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QueryGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 778125)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 778125);
        }

        if (mConstQuery != null) {
            return mConstQuery;
        }

        // Values are Objects so is64 can stay a boolean; String.valueOf later turns it into "true"
        // or "false".
        final Map<String, Object> params = new HashMap<>();
        Map<String, String> extraQuery = InnerHorn.getConfig().extraQuery();
        if (extraQuery != null) {
            params.putAll(extraQuery);
        }
        // The fixed keys are put after extraQuery, so an extra entry that uses one of these names
        // is overwritten.
        params.put("sdkVersion", HornUtils.getSdkVersion());
        params.put("deviceType", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", HornUtils.getVersionName(InnerHorn.context));
        params.put("packageName", HornUtils.getPackageName(InnerHorn.context));
        String token = HornUtils.obtainToken(InnerHorn.context);
        // A null or empty token is sent as an empty value, not as the text "null" that
        // String.valueOf would produce.
        params.put("token", TextUtils.isEmpty(token) ? "" : token);
        params.put("is64", ProcessUtils.is64Bit());
        params.put("version", "v1");

        String id = null;
        HornConfiguration configuration = InnerHorn.getConfig();
        if (configuration.uuidService() != null) {
            id = configuration.uuidService().loadUUIDFromSelfCache(InnerHorn.context);
        }
        // When no UUID is cached yet, the query is built without id; because the result is then
        // cached in mConstQuery, a UUID obtained later does not appear in it for this object.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        } else {
            if (configuration.uuidService() != null) {
                // 仅触发 uuid 获取，结果不在此处使用
                configuration.uuidService().getUUID(InnerHorn.context, new IUUIDListener() {
                    @Override
                    public void notify(Context context, String uuid) {
                    }
                });
            }
        }

        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // HashMap iteration order decides the order of the pairs, so it need not match the order
        // of the put calls above.
        for (String key : params.keySet()) {
            if (first) {
                first = false;
            } else {
                builder.append("&");
            }
            // Both key and value are encoded, e.g. a model name "Pixel 7" becomes "Pixel+7".
            builder.append(URLEncoder.encode(key)).append('=').append(URLEncoder.encode(String.valueOf(params.get(key))));
        }
        mConstQuery = builder.toString();
        Inner.log(new TraceLog(TraceLogNode.CONST_QUERY)
                .setType("inner_logic")
                .addExtra("constQuery", mConstQuery).toString());
        return mConstQuery;
    }

    /**
     * Adds the current process name and the caller's source, each URL-encoded, after the constant
     * query, e.g. source "init" yields constQuery() + "&processName=<encoded name>&source=init".
     */
    public String fullCommonQuery(@NonNull String source) {
        Object[] objArr = new Object[1];
        objArr[0] = source;
        ChangeQuickRedirect changeQuickRedirect = QueryGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4833269)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4833269);
        }

        String  param = constQuery() +
                "&processName=" + URLEncoder.encode(ProcessUtils.getCurrentProcessName()) +
                "&source=" + URLEncoder.encode(source);
        return param;
    }

    /**
     * Appends key and the boolean to the constant query with no separator or encoding, so key "k"
     * with useProtobuf true gives constQuery() + "ktrue", and a null key adds the text "null".
     */
    @NonNull
    public String singlePersistQuery(@Nullable String key, boolean useProtobuf) {
        // The boolean goes to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {key, useProtobuf ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = QueryGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14231769)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14231769);
        }
        return constQuery() + key + useProtobuf;
    }
}
