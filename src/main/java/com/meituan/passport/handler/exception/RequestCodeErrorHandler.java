/*
 * Intercepts an ApiException whose code marks a request-code challenge, pulls the request code out
 * of the exception's data string and passes it to a RequestCodeCallback instead of letting the
 * error propagate. Code 101190 carries JSON with a requestCode field, while codes 121048, 121060
 * and 121153 carry either a URL-style query string or JSON with a request_code field.
 * handleException picks the parser by code, and its null return tells the caller the exception was
 * consumed; any other exception comes back unchanged.
 */
package com.meituan.passport.handler.exception;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RequestCodeErrorHandler extends BaseExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface RequestCodeCallback {
        void onRequestCode(String requestCode);
    }

    /**
     * May be null; handleException still consumes a matching exception, but no one receives the
     * code.
     */
    public RequestCodeCallback callback;

    public RequestCodeErrorHandler(FragmentActivity activity, RequestCodeCallback callback) {
        super(activity, null);
        Object[] objArr = new Object[]{activity, callback};
        ChangeQuickRedirect changeQuickRedirect = RequestCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1088357)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1088357);
        } else {
            this.callback = callback;
        }
    }

    // Returns null once the request code has been handed to the callback.
    @Override
    public ApiException handleException(ApiException e) {
        String requestCode;
        Object[] objArr = new Object[]{e};
        ChangeQuickRedirect changeQuickRedirect = RequestCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4571575)) {
            return (ApiException) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4571575);
        }
        // An exception with no data, or one arriving when getActivity() yields null, is returned
        // untouched so later handlers still see it.
        if (e == null || getActivity() == null || TextUtils.isEmpty(e.data)) {
            return e;
        }
        // Only these four codes are consumed. For them requestCode can still be null when parsing
        // fails, and the callback receives that null.
        switch (e.code) {
            case 101190:
                requestCode = parseRequestCode(e.data);
                break;
            case 121048:
            case 121060:
            case 121153:
                requestCode = extractRequestCode(e.data);
                break;
            default:
                return e;
        }

        if (callback != null) {
            callback.onRequestCode(requestCode);
        }

        return null;
    }

    public final String parseRequestCode(String data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = RequestCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 100205)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 100205);
        }
        // Data that is not a JSON object makes getAsJsonObject throw, and that or any malformed
        // JSON is logged and yields null, as does a missing key. Example: {"requestCode":"abc"}
        // gives "abc".
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject json = jsonParser.parse(data).getAsJsonObject();
            if (null != json && json.has("requestCode")) {
                return json.get("requestCode").getAsString();
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return null;
    }

    // Decodes the query part after '?' into key/value pairs.
    public final Map<String, String> parseQueryParams(String path) {
        Object[] objArr = new Object[]{path};
        ChangeQuickRedirect changeQuickRedirect = RequestCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6282260)) {
            return (Map<String, String>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6282260);
        }
        String key;
        String value;
        // The map is never null; a null path, a path without '?' or a parse failure all give an
        // empty or partial map.
        Map<String, String> resultMap = new HashMap<>();
        try {
            if (path == null) {
                return resultMap;
            }
            // The split happens only at the first '?'. Example: "/verify?requestCode=ab%2Bc&flag"
            // yields requestCode -> "ab+c" and flag -> "".
            String[] params = path.split("\\?", 2);
            if (params.length >= 2) {
                if (params[1].toString().contains("&")) {
                    String[] tempParams = params[1].toString().split("&");
                    for (int i = 0; i < tempParams.length; i++) {
                        // Limit 2 keeps any later '=' in the value, so "k=a=b" maps k to "a=b". A
                        // pair without '=' maps to an empty value, and a repeated key keeps its
                        // last value.
                        String[] keyAndValue = tempParams[i].toString().split("=", 2);
                        if (keyAndValue.length <= 1) {
                            key = URLDecoder.decode(keyAndValue[0], "UTF-8");
                            value = "";
                            resultMap.put(key, value);
                            continue;
                        }
                        key = URLDecoder.decode(keyAndValue[0], "UTF-8");
                        value = URLDecoder.decode(keyAndValue[1], "UTF-8");
                        resultMap.put(key, value);
                    }
                } else {
                    String[] keyAndValue = params[1].toString().split("=", 2);
                    if (keyAndValue.length <= 1) {
                        key = URLDecoder.decode(keyAndValue[0], "UTF-8");
                        value = "";
                    } else {
                        key = URLDecoder.decode(keyAndValue[0], "UTF-8");
                        value = URLDecoder.decode(keyAndValue[1], "UTF-8");
                    }
                    resultMap.put(key, value);
                }
            }
        } catch (Exception ignored) {
        }
        // A decoding failure stops the loop, but the pairs already put are still returned.
        return resultMap;
    }

    public final String extractRequestCode(String data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = RequestCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8065290)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8065290);
        }
        String requestCode = null;
        // The query form is tried first. JSON is parsed only when no requestCode query key exists
        // and the raw text mentions request_code. Example: {"request_code":"xyz"} has no '?', so
        // the map is empty and the JSON branch returns "xyz".
        Map<String, String> resultMaps = parseQueryParams(data);
        if (resultMaps.size() > 0 && resultMaps.containsKey("requestCode")) {
            requestCode = resultMaps.get("requestCode");
        } else if (data.contains("request_code")) {
            try {
                JsonParser jsonParser = new JsonParser();
                JsonObject json = jsonParser.parse(data).getAsJsonObject();
                // A missing key makes get return null and getAsString throw; that is caught and
                // logged, and the result stays null.
                requestCode = json.get("request_code").getAsString();
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        return requestCode;
    }
}
