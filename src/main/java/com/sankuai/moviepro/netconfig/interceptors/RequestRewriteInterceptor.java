/*
 * Decides which URLs may use the connectx path and rewrites the requests that take it. The route
 * rule comes from a JSON string in shared preferences; it is parsed into a ConnectRule and cached
 * until the stored string changes. shouldUseConnectX checks a fixed host list and then matches the
 * rule against the lowercased URL path. rewriteRequest adds common URL parameters and headers, may
 * redirect to a mock server, and ends in signRequest, which buffers the body and adds signature
 * headers. One shared instance is reached through getInstance.
 */
package com.sankuai.moviepro.netconfig.interceptors;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.passport.utils.PassportLogger;
import com.movie.passport.utils.IoUtils;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.myconnect.MYConnectModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestRewriteInterceptor {
    /**
     * INSTANCE is created when this nested class is first loaded, so construction, including the
     * preferences lookup, happens on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final RequestRewriteInterceptor INSTANCE = new RequestRewriteInterceptor();

        public static RequestRewriteInterceptor get() {
            return INSTANCE;
        }
    }

    /**
     * Path matcher built from the stored configuration. host holds the raw configuration string
     * and serves as the cache key in getConnectRule.
     */
    public static final class ConnectRule {
        public final String host;
        public final boolean matchAll;
        public final List<String> prefixes;
        public final Set<String> exactPaths;

        public ConnectRule(String host, boolean matchAll, List<String> prefixes, Set<String> exactPaths) {
            this.host = host;
            this.matchAll = matchAll;
            this.prefixes = prefixes;
            this.exactPaths = exactPaths;
        }

        public static ConnectRule createEmpty(String host) {
            return new ConnectRule(host, false, Collections.<String>emptyList(), Collections.<String>emptySet());
        }

        /**
         * Expects a path that is already lowercased. matchAll accepts any path; otherwise prefixes
         * are tried before the exact set.
         */
        public final boolean matchesPath(String lowerPath) {
            if (matchAll) {
                return true;
            }

            for (String prefix : prefixes) {
                if (lowerPath.startsWith(prefix)) {
                    return true;
                }
            }

            return exactPaths.contains(lowerPath);
        }

        /**
         * True when no path can match, which makes shouldUseConnectX refuse every URL.
         */
        public final boolean isEmptyConfig() {
            return !matchAll && prefixes.isEmpty() && exactPaths.isEmpty();
        }
    }

    /**
     * Read at construction, so the application context must exist before the first getInstance
     * call.
     */
    public SharedPreferences prefs = MovieProApplication.getAppContext().getSharedPreferences("connect_key", Context.MODE_PRIVATE);
    public Gson gson;
    /**
     * Last parsed rule, volatile so that a rule stored on one thread is seen by the others.
     */
    public volatile ConnectRule connectRuleCache;

    public RequestRewriteInterceptor() {
        gson = new Gson();
    }

    public static RequestRewriteInterceptor getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns true only when the URL contains one of the listed bases, the stored rule is not
     * empty, the URL has a parsable non-empty path, and that path matches the rule.
     */
    public boolean shouldUseConnectX(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean isMatchHost = url.contains("https://npro.example") || url.contains("http://pro.movie.st.example")
                || url.contains("http://pro.movie.test.example") || url.contains("https://api.example/")
                || url.contains("http://api.be.movie.st.example/api/")
                || url.contains("http://api.be.avatar.movie.test.example/api/");
        if (!isMatchHost) {
            return false;
        }

        ConnectRule connectRule = getConnectRule();
        if (connectRule.isEmptyConfig()) {
            return false;
        }

        String lowerPath = getLowerPath(url);
        if (TextUtils.isEmpty(lowerPath)) {
            return false;
        }

        return connectRule.matchesPath(lowerPath);
    }

    /**
     * A request carrying a Range header is returned untouched, with no parameters, headers or
     * signature added.
     */
    public Request rewriteRequest(Request request) {
        if (UrlParams.hasRangeHeader(request.headers())) {
            return request;
        }

        Request wrapRequest = request;
        final String orgUrl = wrapRequest.url();

        final String commonParams = UrlParams.appendCommonParams(orgUrl);
        wrapRequest = wrapRequest.newBuilder().url(commonParams).build();

        Request.Builder requestBuilder = wrapRequest.newBuilder();
        // Common headers are added only where the request has no value of its own, so values set
        // by the caller win.
        for (Pair<String, String> header : UrlParams.getCommonHeaders()) {
            final String originValue = UrlParams.findHeaderValue(wrapRequest.headers(), header.first);
            if (TextUtils.isEmpty(originValue)) {
                requestBuilder.addHeader(header.first, header.second);
            }
        }

        RequestBody body = wrapRequest.body();
        // Re-sets Content-Type from the body so the header agrees with the body that signRequest
        // serializes and signs.
        if (body != null && !TextUtils.isEmpty(body.contentType())) {
            requestBuilder.removeHeader("Content-Type");
            requestBuilder.addHeader("Content-Type", body.contentType());
        }

        requestBuilder.addHeader("yodaReady", "native");
        requestBuilder.addHeader("yodaVersion", loadVersion("com.meituan.android.yoda.YodaConfirm"));

        final boolean isMockEnable = MockManager.isMockEnabled();
        if (isMockEnable) {
            try {
                // send the request to the mock server, passing the original scheme and host in headers
                final String mockUrl = wrapRequest.url();
                // Splits the URL by hand. The scheme is the text before "://", the host runs from
                // three characters later up to the next slash, and pathStr is everything after
                // that slash, query included. With no slash after the host, pathStart is -1 and
                // the host substring throws, so the catch leaves the request pointed at its real
                // host.
                int schemeEnd = mockUrl.indexOf("://");
                int hostStart = schemeEnd + 3;
                int pathStart = mockUrl.indexOf('/', hostStart);
                final String pathStr = mockUrl.substring(pathStart + 1);

                String[] segments = pathStr.split("\\?");
                String path = segments[0];
                // Image paths return here with the headers added but without the signature step.
                if (path.endsWith(".jpg") || path.endsWith(".png")) {
                    return requestBuilder.build();
                }

                final String scheme = mockUrl.substring(0, schemeEnd);
                final String originApiHost = mockUrl.substring(hostStart, pathStart);
                requestBuilder.url("https://appmock.example/" + pathStr)
                        .addHeader("MKOriginHost", originApiHost)
                        .addHeader("MKScheme", scheme)
                        .addHeader("mktunneltype", "http")
                        .addHeader("MKUnionId", AppConfig.loadUuid())
                        .addHeader("host", "appmock.example");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The host header comes from the URL after the common parameters were appended.
            final String host = Uri.parse(commonParams).getHost();
            if (!TextUtils.isEmpty(host)) {
                requestBuilder.addHeader("host", host);
            }
        }

        wrapRequest = requestBuilder.build();
        return signRequest(wrapRequest);
    }

    /**
     * Gives the lowercased path of the URL without its query. A URI syntax error or an empty path
     * yields an empty string, which shouldUseConnectX treats as no match.
     */
    public final String getLowerPath(String url) {
        String path = "";
        try {
            URI uri = new URI(url);
            path = uri.getPath();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(path)) {
            return "";
        }

        return path.toLowerCase();
    }

    /**
     * Calls the class's static getVersion through reflection; invoke ignores its receiver for a
     * static method. Any failure returns an empty string, including a missing class, a null
     * version or a non-numeric middle part.
     */
    public final String loadVersion(String className) {
        String version = "";
        try {
            Class cls = Class.forName(className);
            Method mth = cls.getMethod("getVersion");
            version = (String) mth.invoke(cls);

            if (version.contains("1.18.0.") && version.contains("-intercept")) {
                String ver = version.replace("1.18.0.", "");
                ver = ver.replace("-intercept", "");
                ver = ver.replace("-test", "");
                int ver_num = Integer.parseInt(ver);
                if (ver_num < 143) {
                    version = "";
                }
            }
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            version = "";
        }
        return version;
    }

    /**
     * Reads the stored string on every call and parses it again only when it differs from the
     * cached rule's key.
     */
    public final ConnectRule getConnectRule() {
        String connectKeyObject = prefs.getString("connect_key_object", "");
        ConnectRule cachedRule = connectRuleCache;
        if (cachedRule != null && cachedRule.host.equals(connectKeyObject)) {
            return cachedRule;
        }

        connectRuleCache = parseConnectRule(connectKeyObject);
        return connectRuleCache;
    }

    /**
     * Empty text, unparsable JSON, a disabled flag, or empty endpoints or paths each produce an
     * empty rule.
     */
    public final ConnectRule parseConnectRule(String connectHost) {
        if (TextUtils.isEmpty(connectHost)) {
            return ConnectRule.createEmpty(connectHost);
        }

        MYConnectModel mConnect;
        try {
            mConnect = gson.fromJson(connectHost, MYConnectModel.class);
        } catch (Exception e) {
            return ConnectRule.createEmpty(connectHost);
        }

        if (mConnect == null || !mConnect.useConnectx
                || ListUtils.isEmpty(mConnect.endpoints)
                || ListUtils.isEmpty(mConnect.paths)) {
            return ConnectRule.createEmpty(connectHost);
        }

        boolean matchAll = false;
        List<String> prefixes = new ArrayList<>();
        Set<String> exactPaths = new HashSet<>();
        for (String path : mConnect.paths) {
            if (path == null) {
                continue;
            }

            String lowerPath = path.toLowerCase();
            if ("*".equals(lowerPath)) {
                matchAll = true;
                break;
            }
            if (lowerPath.endsWith("*")) {
                prefixes.add(lowerPath.substring(0, lowerPath.length() - 1));
            }
            exactPaths.add(lowerPath);
        }

        return new ConnectRule(connectHost, matchAll, prefixes, exactPaths);
    }

    /**
     * Builds signature headers from the method, URL, User-Agent, Content-Encoding, Content-Type
     * and body bytes. When those headers are absent, the encoding defaults to empty and the type
     * to text/html.
     */
    public final Request signRequest(Request request) {
        String userAgent = null;
        String contentEncoding = null;
        String contentType = null;
        if (request.headers() != null) {
            userAgent = request.header("User-Agent");
            contentEncoding = request.header("Content-Encoding");
            contentType = request.header("Content-Type");
        }
        if (TextUtils.isEmpty(contentEncoding)) {
            contentEncoding = "";
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = "text/html";
        }

        byte[] byteRequest = null;
        RequestBody mRequestBody = request.body();
        // The body is written to bytes and replaced by a byte body with the same content type, so
        // the bytes signed are the bytes later sent. If writing fails, the original body stays and
        // the signature is computed with null bytes.
        if (mRequestBody != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                mRequestBody.writeTo(output);
                byteRequest = output.toByteArray();
            } catch (IOException e) {
                PassportLogger.log("SignatureInterceptor.processRequest", "writeTo IOException:", e.getMessage());
            } finally {
                IoUtils.closeQuietly(output);
            }

            Request.Builder requestBuilder = request.newBuilder();
            if (byteRequest != null) {
                RequestBody newRequestBody = RequestBodyBuilder.build(byteRequest, mRequestBody.contentType());
                requestBuilder.body(newRequestBody);
            }
            request = requestBuilder.build();
        }

        Map<String, String> mSigResult = MTGuard.requestSignatureForBabelV4(request.method(), request.url(), userAgent, contentEncoding, contentType, byteRequest);
        // Each returned entry becomes a header; a null or empty result leaves the request without
        // signature headers.
        if (mSigResult != null && !mSigResult.isEmpty()) {
            Request.Builder requestBuilder = request.newBuilder();
            for (Map.Entry<String, String> entry : mSigResult.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                requestBuilder.addHeader(key, value);
                PassportLogger.log("SignatureInterceptor.processRequest", "mtgsig key=" + key + ",mtgsig value=" + value, "");
            }
            request = requestBuilder.build();
        } else {
            PassportLogger.log("SignatureInterceptor.processRequest", "mtgsig is null", "");
        }
        return request;
    }
}
