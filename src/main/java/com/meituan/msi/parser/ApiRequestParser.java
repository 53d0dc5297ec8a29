/*
 * Builds ApiRequest objects in two ways: empty ones bound to a container context and callback, or
 * ones parsed from an ApiParam's JSON request data. parseRequest takes both timestamps first,
 * rejects a null param, null data or a null parse result with MsiException code 400, then keeps
 * the raw data and hands the param and both times to setExtra. Each method first asks
 * PatchProxy.isSupport and, when it reports true, returns the accessDispatch result without
 * running the body.
 */
package com.meituan.msi.parser;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.GsonApiRequest;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiParam;
import com.meituan.msi.bean.MsiException;
import com.meituan.msi.container.ContainerContext;
import com.meituan.msi.util.JsonUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class ApiRequestParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ApiRequest<?> createRequest(ContainerContext containerContext, ApiCallback<String> callback) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{containerContext, callback}, null, changeQuickRedirect, 1162922)) {
            return (ApiRequest<?>) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{containerContext, callback}, null, changeQuickRedirect, 1162922);
        }
        ApiRequest<?> apiRequest = new GsonApiRequest<>();
        apiRequest.setContainerContext(containerContext);
        apiRequest.setApiCallback(callback);
        return apiRequest;
    }

    public static ApiRequest<?> parseRequest(@Nullable ApiParam apiParam, ApiCallback<String> callback) throws MsiException {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{apiParam, callback}, null, changeQuickRedirect, 16517545)) {
            return (ApiRequest<?>) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{apiParam, callback}, null, changeQuickRedirect, 16517545);
        }
        // Both clocks are read before validation and parsing; elapsedRealtime does not jump when
        // the wall clock is changed, while currentTimeMillis gives epoch milliseconds.
        long startRealTime = SystemClock.elapsedRealtime();
        long startTime = System.currentTimeMillis();
        if (apiParam == null || apiParam.getRequestData() == null) {
            throw new MsiException(400, "params is empty");
        }
        ApiRequest<?> apiRequest = (ApiRequest<?>) JsonUtils.fromJson(apiParam.getRequestData(), GsonApiRequest.class);
        if (apiRequest == null) {
            throw new MsiException(400, "fail to parse params");
        }
        apiRequest.setOriginRequestData(apiParam.getRequestData());
        // 其他参数
        apiRequest.setExtra(apiParam, startRealTime, startTime);
        return apiRequest;
    }
}
