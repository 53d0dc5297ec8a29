/*
 * Decides, per request, whether a call goes through the connectx path or the ordinary network
 * factory, and prepares the request for it. get() first hands a fixed set of paths to the connectx
 * delegate, then re-encodes POST form bodies, adds signed authorization headers when the request
 * asks for them, and checks connection readiness, body type and the shared
 * RequestRewriteInterceptor rules. Any failed check returns the network delegate's call. A request
 * that passes is host-rewritten, rewritten by RequestRewriteInterceptor and handed to
 * FallbackCallProvider.
 */
package com.sankuai.moviepro.netconfig.interceptors;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.drarevel.connectx.FallbackCallProvider;
import com.drarevel.connectx.netty.ConnectionManager;
import com.sankuai.meituan.retrofit2.FormBody;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.test.host.HostMappingManager;
import com.sankuai.moviepro.utils.SignUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okio.Buffer;

public class ConnectXInterceptor implements RawCall.Factory {

    /**
     * Matched by matchesExcludedPath as plain substrings of the full URL, so text in the query can
     * match too.
     */
    public static final String[] EXCLUDED_PATHS = {"/api/position/detail",
            "/media/open/photos/upload.json", "/media/open/videos/custom/upload.json",
            "/api/probasics/common/video/snapshots.json"};

    public RawCall.Factory networkDelegate;
    public RawCall.Factory connectxDelegate;

    /**
     * Latched once ConnectionManager reports ready; this class only ever sets it to true. Being
     * volatile, the latch is visible to every thread issuing requests.
     */
    public volatile boolean connectxReady = false;


    public ConnectXInterceptor(RawCall.Factory networkDelegate, RawCall.Factory connectxDelegate) {
        this.networkDelegate = networkDelegate;
        this.connectxDelegate = connectxDelegate;
    }

    public static boolean matchesExcludedPath(String url) {
        for (String path : EXCLUDED_PATHS) {
            if (url.contains(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body yields an empty
     * string, which encodeFormBody relies on to build an empty form.
     */
    @NonNull
    public final String readBodyAsString(RequestBody body) throws IOException {
        if (body == null) return "";
        Buffer buffer = new Buffer();
        body.writeTo(buffer.outputStream());
        return buffer.readUtf8();
    }

    /**
     * A request with no body counts as supported, and one with no content type does not. The
     * body's own type wins over the header, and parameters after ';' are dropped, so
     * "application/json; charset=utf-8" reduces to "application/json" and passes.
     */
    public final boolean isSupportedBodyType(Request request) {
        RequestBody body = request.body();
        if (body == null) {
            return true;
        }

        String contentType = TextUtils.isEmpty(body.contentType())
                ? request.header("Content-Type")
                : body.contentType();
        if (TextUtils.isEmpty(contentType)) {
            return false;
        }

        int parametersIndex = contentType.indexOf(';');
        String mediaType = parametersIndex >= 0
                ? contentType.substring(0, parametersIndex)
                : contentType;
        mediaType = mediaType.trim();

        return "application/x-www-form-urlencoded".equalsIgnoreCase(mediaType)
                || "application/json".equalsIgnoreCase(mediaType);
    }

    /**
     * Returns the URL mapped by HostMappingManager, or the input unchanged when the mapping is
     * empty or throws. get() compares the result with the original URL to decide whether to
     * rebuild the request.
     */
    public final String resolveHost(String url) {
        try {
            final String serverHost = HostMappingManager.getInstance().rewriteHosts(url);
            if (!TextUtils.isEmpty(serverHost)) {
                return serverHost;
            }
        } catch (Exception e) {
            return url;
        }
        return url;
    }

    /**
     * Re-encodes a form or untyped POST body as a FormBody whose keys come out sorted by the
     * TreeMap, and returns requests with any other body type or header unchanged. For "b=2&a=%20"
     * the pairs decode to b→"2" and a→" " and are rebuilt in the order a, b.
     */
    public final Request encodeFormBody(Request request) throws IOException {
        RequestBody body = request.body();
        // A body with no type and no positive length is treated as absent, so it takes the
        // empty-form path below.
        if (body != null && TextUtils.isEmpty(body.contentType())
                && body.contentLength() <= 0) {
            body = null;
        }
        if (body != null && !"application/x-www-form-urlencoded".equalsIgnoreCase(body.contentType())) {
            return request;
        }

        String originContentType = request.header("Content-Type");
        if (!TextUtils.isEmpty(originContentType) && !"application/x-www-form-urlencoded".equalsIgnoreCase(originContentType)) {
            return request;
        }
        Map<String, String> bodyMap = new TreeMap<>();
        String stringBody = readBodyAsString(body);
        String[] params = stringBody.split("&");
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                continue;
            }
            // Only one- or two-piece pairs are kept. "a=" splits to ["a"] and keeps a with an
            // empty value, while "=b" has an empty key and is skipped.
            String[] kv = param.split("=");
            if (kv.length == 2 && !TextUtils.isEmpty(kv[0])
                    && !TextUtils.isEmpty(kv[1])) {
                bodyMap.put(URLDecoder.decode(kv[0], "UTF-8"),
                        URLDecoder.decode(kv[1], "UTF-8"));
            } else if (kv.length == 1 && !TextUtils.isEmpty(kv[0])) {
                bodyMap.put(URLDecoder.decode(kv[0], "UTF-8"), "");
            }
        }
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : bodyMap.entrySet()) {
            bodyBuilder.add(entry.getKey(), entry.getValue());
        }
        RequestBody formBody = bodyBuilder.build();

        Request.Builder builder = request.newBuilder();
        // The form Content-Type header is added only when the request had none; an existing form
        // header is left as is.
        if (TextUtils.isEmpty(originContentType)) {
            builder.removeHeader("Content-Type");
            builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        }
        builder.body(formBody);
        return builder.build();
    }

    /**
     * The exclusion check runs before any rewriting, and authorization is signed over the already
     * re-encoded body, so the signed text matches what is sent. Exceptions from encoding or
     * signing are printed, and the request continues with whatever was built before the failure.
     */
    @Override
    public RawCall get(Request request) {
        if (connectxDelegate != null && matchesExcludedPath(request.url())) {
            return connectxDelegate.get(request);
        }
        Request connectxRequest = request;
        try {
            if ("POST".equalsIgnoreCase(request.method())) {
                connectxRequest = encodeFormBody(connectxRequest);
            }
            // Boolean.parseBoolean accepts "true" in any case. A missing header gives false, and
            // the request goes on without authorization headers.
            boolean needAuth = Boolean.parseBoolean(connectxRequest.header("needAuthorization"));
            if (needAuth && MovieProApplication.instance.accountService != null) {
                Request.Builder builder = connectxRequest.newBuilder();
                builder.addHeader("Accept-Charset", "utf-8");
                // Only POST and PUT bodies go into the signed text; other methods sign an empty
                // string.
                String stringBody = "POST".equalsIgnoreCase(connectxRequest.method())
                        || "PUT".equalsIgnoreCase(connectxRequest.method())
                        ? readBodyAsString(connectxRequest.body())
                        : "";
                try {
                    stringBody = URLDecoder.decode(stringBody, "UTF-8");
                } catch (IllegalArgumentException e) {
                    // A body that is not URL-encoded, such as JSON holding "100%", is signed as sent.
                }
                List<Pair<String, String>> mAuthorizationHeaders = SignUtils.buildAuthHeaders(
                        MovieProApplication.instance.accountService.getToken(),
                        stringBody, connectxRequest.method());
                for (Pair<String, String> header : mAuthorizationHeaders) {
                    builder.addHeader(header.first, header.second);
                }
                // The marker header is dropped only after signing; when the account service is
                // null it stays on the request.
                builder.removeHeader("needAuthorization");
                connectxRequest = builder.build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Readiness is polled on each request until it first succeeds, after which the flag skips
        // the poll.
        if (!connectxReady) {
            if (ConnectionManager.getInstance().isReady()) {
                connectxReady = true;
            }
        }
        if (!connectxReady) {
            return networkDelegate.get(connectxRequest);
        }

        final String method = connectxRequest.method();
        // POST, PUT and DELETE requests whose content is neither form nor JSON fall back to the
        // network delegate.
        if (!TextUtils.isEmpty(method) && ("POST".equalsIgnoreCase(method)
                || "PUT".equalsIgnoreCase(method)
                || "DELETE".equalsIgnoreCase(method))
                && !isSupportedBodyType(connectxRequest)) {
            return networkDelegate.get(connectxRequest);
        }

        final String oriUrl = connectxRequest.url();
        final String rewriteUrl = resolveHost(oriUrl);

        // check if need to use ConnectX to handle the request
        final RequestRewriteInterceptor interceptor = RequestRewriteInterceptor.getInstance();
        // The rule check uses the host-rewritten URL, but when it fails the network delegate gets
        // the request with its original URL.
        if (!interceptor.shouldUseConnectX(rewriteUrl)) {
            return networkDelegate.get(connectxRequest);
        }

        Request hostRequest = connectxRequest;
        if (!rewriteUrl.equals(oriUrl)) {
            hostRequest = hostRequest.newBuilder().url(rewriteUrl).build();
        }
        hostRequest = interceptor.rewriteRequest(hostRequest);
        return FallbackCallProvider.create().get(hostRequest);
    }
}
