/*
 * Hooks a web container's page lifecycle callbacks to rewrite the URLs it loads and to log and
 * report the resources it fetches. On each URL load or override, wrapUrl normalizes the URL. For
 * matching hosts that do not opt out, it appends platform, login, user and location query
 * parameters, then fillUrlParams adds utm, push-only common parameters and a passed-through goto.
 * Intercepted resource requests are only observed: a sampled DNS report for configured hosts and a
 * burst log for static-host resources, with null returned. Error callbacks turn the failing
 * request, response or SSL error into text for the code log. Every method first offers its
 * arguments to PatchProxy and, when that reports support, returns the dispatched result instead of
 * running its own body.
 */
package com.sankuai.moviepro.modules.knb.plugin;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dianping.monitor.impl.j_2;
import com.dianping.networklog.Logan;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.titans.base.Titans;
import com.sankuai.titans.config.Config;
import com.sankuai.titans.config.ConfigManager;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.WebPageLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.WebUrlLoadParam;
import com.sankuai.titans.protocol.utils.SslErrorHandler;
import com.sankuai.titans.protocol.utils.UrlUtils;
import com.sankuai.titans.protocol.utils.WebResourceError;
import com.sankuai.titans.result.privacy.PrivacyTitansManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KnbWebPageLifeCycle extends WebPageLifeCycleAdapter {
    /**
     * Shared redirect handle passed to every PatchProxy.isSupport check in this class; while it
     * reports no support, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 需要拼接登录态参数的host后缀
     */

    public static final String[] hostSuffixes = {
            ".reviews.example",
            ".reviews-beta.example",
            ".reviews-files.example",
            ".alpha.reviews-dev.example",
            ".marketplace.example",
            ".movies.example",
            ".reviews-staff.example",
            ".travel.example",
            ".movies.example",
    };

    /**
     * Report id handed to the monitor factory in reportDnsResolution; set once in the constructor.
     */
    public int reportId;
    /**
     * Source of the token and user id appended by appendCommonParams and wrapUrl, taken from the
     * application instance at construction time.
     */
    public LoginStore accountService;
    /**
     * Used by isMatchedHost to require the whole host to match: "m.movies.example" and
     * "movies.example." match, while "evilmovies.example" does not, because any prefix before the
     * listed domain must end with a dot.
     */
    public Pattern hostPattern;
    /**
     * URL prefixes compared with startsWith in reportBurstIfNeeded; no entry is a prefix of
     * another, so a URL matches at most one and is logged at most once per call.
     */
    public static final List<String> staticHosts = Arrays.asList(
            "https://s0.marketplace-static.example",
            "https://s1.marketplace-static.example",
            "https://s4.marketplace-static.example",
            "https://static.marketplace-static.example",
            "https://s0.marketplace.example",
            "https://s1.marketplace.example",
            "https://s.corp.example");

    /**
     * Compiles the host pattern and captures the report id and account service; if the call is
     * dispatched through PatchProxy these fields keep their default values.
     */
    public KnbWebPageLifeCycle(int reportId) {
        Object[] args = {new Integer(reportId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3173192)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3173192);
            return;
        }
        this.hostPattern = Pattern.compile("^(.*\\.)?((corp|marketplace|movies|reviews|reviews-beta)\\.example|travel\\.example)(\\.)?$");
        this.reportId = reportId;
        accountService = MovieProApplication.instance.accountService;
    }

    public final String appendCommonParams(String url) {
        Object[] args = {url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 181706)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 181706);
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (!url.contains("token=") && "https".equalsIgnoreCase(uri.getScheme())) {
            builder.appendQueryParameter("token", accountService.getToken());
        }
        if (!url.contains("cityid=")) {
            builder.appendQueryParameter("cityid", String.valueOf(
                    SharedPrefUtils.getInt("locatedCity", "cityId", 0)));
        }
        return builder.build().toString();
    }


    public final boolean isWhitelistedHost(String url) {
        Object[] args = {url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13210024)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13210024);
        }
        if (url.startsWith("js://_")
                || url.startsWith("javascript:")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String lowerCaseHost = host.toLowerCase(Locale.getDefault());
        for (String suffix : hostSuffixes) {
            if (!TextUtils.isEmpty(suffix) && lowerCaseHost.endsWith(suffix)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Decides whether wrapUrl may add its login and location parameters by testing the host
     * against hostPattern. The utm and common parameters appended first only change the query,
     * which is cut off at the first '?' before parsing, so the result rests on the host alone.
     * Empty URLs, URLs that java.net.URI rejects and URLs without a host give false.
     */
    public final boolean isMatchedHost(ITitansWebPageContext context, String url) {

        Object[] args = {context, url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14299923)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14299923);
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Bundle bundle = context.getContainerContext().getExtraBundle();
        boolean isFromPush = bundle.getBoolean("isFromPush", false);

        String customUrl = url;
        if (url.startsWith("http") || url.startsWith("https")) {
            String utmParam = getUtmParam(context);
            if (!url.contains("utm=")) {
                if (!TextUtils.isEmpty(utmParam)) {
                    customUrl = Uri.parse(url).buildUpon().appendQueryParameter("utm", utmParam).toString();
                }
            }

            if (isWhitelistedHost(customUrl) && isFromPush) {
                customUrl = appendCommonParams(customUrl);
            }
        }

        // Only a '?' past index 0 triggers the cut, so a URL starting with '?' keeps its text and
        // then fails the host check.
        int paramStart = customUrl.indexOf('?');
        if (paramStart > 0) {
            customUrl = customUrl.substring(0, paramStart);
        }
        URI uri = null;
        // java.net.URI throws on characters it rejects, such as spaces; any throwable leaves uri
        // null and the method returns false.
        try {
            uri = new URI(customUrl);
        } catch (Throwable ignored) {

        }

        if (uri == null) {
            return false;
        }

        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        Matcher matcher = hostPattern.matcher(host);
        return matcher.matches();
    }


    /**
     * 不需要自动拼接公参的url
     * 1.页面参数noquery为1或true
     * 2.url的参数_mtcq=0
     * 3.短链
     */
    public final boolean isNoQueryUrl(ITitansWebPageContext context, String url) {
        Object[] args = {context, url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3865813)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3865813);
        }
        Bundle bundle = context.getContainerContext().getExtraBundle();
        String noQuery = bundle.getString("noquery");
        boolean needQuery = true;
        if (TextUtils.equals("1", noQuery) || TextUtils.equals("true", noQuery)) {
            needQuery = false;
        }
        if (needQuery) {
            Uri uri = Uri.parse(url);
            // Uri.getQueryParameter throws on opaque URIs such as mailto:, so those get "", which
            // never equals "0".
            String mtcq = uri.isHierarchical() ? uri.getQueryParameter("_mtcq") : "";
            if ("0".equals(mtcq)) {
                needQuery = false;
            }
        }

        if (needQuery) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = uri.getPath();
            if (TextUtils.equals(host, "t.marketplace.example") || TextUtils.equals(host + path, "m.reviews.example/synthesis/shortlink")) {
                needQuery = false;
            }
        }

        return !needQuery;
    }

    /**
     * Adds parameters that apply to every URL wrapUrl returns, matched host or not. utm is added
     * when the URL text has no "utm=" and getUtmParam yields a non-empty value. appendCommonParams
     * runs when the host is whitelisted and the bundle's isFromPush, defaulting to false, is set.
     * An empty URL returns "", and a missing Activity returns the URL after those two steps.
     */
    public final String fillUrlParams(ITitansWebPageContext context, String url) {
        Object[] args = {context, url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10281511)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10281511);
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Bundle bundle = context.getContainerContext().getExtraBundle();
        boolean isFromPush = bundle.getBoolean("isFromPush", false);

        String utmParam = getUtmParam(context);

        if (!url.contains("utm=")) {
            if (!TextUtils.isEmpty(utmParam)) {
                url = Uri.parse(url).buildUpon().appendQueryParameter("utm", utmParam).toString();
            }
        }

        if (isWhitelistedHost(url) && isFromPush) {
            url = appendCommonParams(url);
        }

        Activity activity = context.getContainerContext().getActivity();
        if (activity == null) {
            return url;
        }

        Uri uri = Uri.parse(url);
        Uri activeUri = null;
        //从修改手机号入口进入且url中没有goto时，透传页面参数中的goto
        if (activity.getIntent() != null) {
            activeUri = activity.getIntent().getData();
        }
        if (activeUri != null &&
                "modifyphone".equals(activeUri.getHost())) {
            String gotoParam = bundle.getString("goto", null);

            // Only hierarchical URLs without a non-empty goto receive one, so an existing goto is
            // never replaced.
            if (uri.isHierarchical()
                    && TextUtils.isEmpty(uri.getQueryParameter("goto"))
                    && !TextUtils.isEmpty(gotoParam)) {
                // The bundle value is URL-decoded because appendQueryParameter encodes it again,
                // which keeps an already encoded value from being encoded twice; a malformed
                // escape throws IllegalArgumentException and the raw value is used.
                try {
                    gotoParam = URLDecoder.decode(gotoParam);
                } catch (IllegalArgumentException ignored) {
                }
                url = uri.buildUpon().appendQueryParameter("goto", gotoParam).build().toString();
            }
        }
        return url;
    }


    /**
     * Logs a burst entry when the resource URL starts with a static host prefix and its path
     * begins with "/bs", which also covers "/bsm", but only in debug mode or with the burst log
     * switch on. Empty arguments return early and any exception is swallowed, so request
     * interception is never disturbed.
     */
    public final void reportBurstIfNeeded(String url, String mainUrl) {
        Object[] args = {url, mainUrl};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2942715)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2942715);
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mainUrl)) {
            return;
        }

        try {

            if (Titans.getTitansContext().getAppInfo().isDebugMode() || PrivacyTitansManager.getInstance().isBurstLogSwitch()) {
                String path = Uri.parse(url).getPath();
                for (String staticHost : staticHosts) {
                    if (url.startsWith(staticHost) && !TextUtils.isEmpty(path) &&
                            (path.startsWith("/bsm") || path.startsWith("/bs"))
                    ) {
                        reportBurstLog(url, mainUrl);
                    }
                }
            }


        } catch (Exception ignored) {
        }
    }


    /**
     * Sends one real-time log entry with value 1, whose tags carry the page URL, the static
     * resource URL and the current time in milliseconds.
     */
    public final void reportBurstLog(String url, String mainUrl) {
        Object[] args = {url, mainUrl};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1941956)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1941956);
            return;
        }

        Map<String, Object> tags = new HashMap<>();
        tags.put("case", "burst");
        tags.put("component", "titans");
        tags.put("pageUrl", mainUrl);
        tags.put("pageStatic", url);
        tags.put("timestamp", System.currentTimeMillis());

        Log.Builder builder = new Log.Builder("")
                .reportChannel("prism-report-knb")
                .tag("titans-info")
                .lv4LocalStatus(true)
                .optional(tags);

        builder.value(1L);
        Babel.logRT(builder.build());
    }


    /**
     * Resolves and reports the IP addresses of a host, on roughly one call in a thousand, and only
     * when the host equals, case-sensitively, an entry of the "webview" config's report.dns list.
     * getAllByName performs a blocking lookup on the calling thread; a failed lookup or any other
     * exception ends the call without a report. The reported URL has its query and fragment
     * cleared first.
     */
    public final void reportDnsResolution(Context context, String host, String url) {


        Object[] args = {context, host, url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11301727)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11301727);
            return;
        }

        if (TextUtils.isEmpty(host)) {
            return;
        }

        //千分之一的概率上报dns
        if (Math.random() > 0.001) {
            return;
        }

        // A fresh Config is passed as the fallback; a null or empty dns list ends the call.
        Config config = ConfigManager.getConfig("webview", Config.class, new Config());

        List<String> dns = config.report.dns;

        if (dns == null || dns.size() == 0) {
            return;
        }
        boolean isContainHost = false;
        for (String s : dns) {
            if (host.equals(s)) {
                isContainHost = true;
                break;
            }
        }
        if (!isContainHost){
            return;
        }
        List<String> ips = new ArrayList<>();
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            for (InetAddress address : addresses) {
                String hostAddress = address.getHostAddress();
                if (!TextUtils.isEmpty(hostAddress)) {
                    ips.add(hostAddress);
                }
            }
            j_2 monitor = j_2.f(context.getApplicationContext(), reportId, null);
            monitor.i(1);
            monitor.l(host, ips, UrlUtils.clearQueryAndFragment(url));
        } catch (Exception e) {

        }
    }


    /**
     * Reads utm from the launching Intent's data URI, trying "_utm" first and then "utm_" when the
     * first is missing or empty. The page bundle's "utm" entry is consulted only when those
     * lookups left null, not when they left "". Never returns null: missing values and exceptions
     * become "".
     */
    public final String getUtmParam(ITitansWebPageContext context) {

        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9624455)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9624455);
        }
        String utm = "";
        try {
            Uri utmUri = null;
            if (context.getContainerContext().getActivity() != null) {
                utmUri = context.getContainerContext().getActivity().getIntent().getData();
            }

            if (utmUri != null && utmUri.isHierarchical()) {
                utm = utmUri.getQueryParameter("_utm");
            }

            if (TextUtils.isEmpty(utm)) {
                if (utmUri != null && utmUri.isHierarchical()) {
                    utm = utmUri.getQueryParameter("utm_");
                }
            }

            if (utm == null) {
                Bundle extraBundle = context.getContainerContext().getExtraBundle();
                utm = extraBundle.getString("utm", "");
            }

            if (utm == null) {
                return "";
            } else {
                return utm;
            }

        } catch (Exception ignored) {

        }

        return "";
    }


    /**
     * Renders a request as text for the error log: method, URL and, when present, every header as
     * "key : value," with a trailing comma. The 31 passed to StringBuilder is only its starting
     * capacity.
     */
    public final String describeRequest(WebResourceRequest request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15446209)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15446209);
        }
        StringBuilder sb = new StringBuilder(31);
        sb.append("request method = ").append(request.getMethod());
        sb.append(",errorUrl =  ").append(request.getUrl());

        if (request.getRequestHeaders() != null && request.getRequestHeaders().size() > 0) {
            sb.append(";Header is  >>>>>> ");
            Map<String, String> map = request.getRequestHeaders();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey()).append(" : ").append(entry.getValue()).append(',');
            }
        }
        return sb.toString();
    }


    /**
     * Renders status, reason phrase, body and headers as text. The body stream is read in
     * 1024-byte chunks until a read returns 0 or less, decoded with the platform default charset,
     * then closed, so its data cannot be read again afterwards. A read failure replaces the body
     * with a marker text.
     */
    public final String describeResponse(WebResourceResponse response) {
        Object[] args = {response};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12433164)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12433164);
        }
        StringBuilder sb = new StringBuilder(55);
        sb.append("mStatusCode =  ").append(response.getStatusCode()).append(",mReasonPhrase =  ").
                append(response.getReasonPhrase());

        if (response.getData() != null) {
            InputStream inputStream = response.getData();
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            try {
                while ((len = inputStream.read(buffer)) > 0) {
                    outSteam.write(buffer, 0, len);
                }
                sb.append(",data =  ").append(outSteam.toString());
            } catch (Exception e) {
                sb.append(",data get Exception  ");
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (response.getResponseHeaders() != null && response.getResponseHeaders().size() > 0) {
            sb.append(";header is >>>>>> ");
            Map<String, String> map = response.getResponseHeaders();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey()).append(" : ").append(entry.getValue()).append(',');
            }
        }

        return sb.toString();
    }

    /**
     * Legacy error callback in which s is the failing URL, i the error code and s1 the
     * description. The base handler runs first, then the three values are written to the code log
     * under the page's Activity.
     */
    @Override
    public void onWebReceivedError(ITitansWebPageContext context, String s, int i, String s1) {
        Object[] args = {context, s, new Integer(i), s1};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 364740)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 364740);
            return;
        }
        super.onWebReceivedError(context, s, i, s1);
        String errorMsg = "code = " + i + ",errorUrl =  " + s + ",errorDescription = " + s1;
        DrarevelCodeLog.e(context.getContainerContext().getActivity(), CodeLogScene.MoviePro.DEFAULT, "KNB_onWebReceivedError", errorMsg);
    }

    /**
     * Logs the response description before the request description; building it consumes the
     * response body stream.
     */
    @Override
    public void onWebReceivedHttpError(ITitansWebPageContext context, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Object[] args = {context, webResourceRequest, webResourceResponse};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7253395)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7253395);
            return;
        }
        super.onWebReceivedHttpError(context, webResourceRequest, webResourceResponse);
        String errorMsg = "{ErrorResponse is >>>>>> " + describeResponse(webResourceResponse) + "};{Request is >>>>>> " + describeRequest(webResourceRequest) + "}";
        DrarevelCodeLog.e(context.getContainerContext().getActivity(), CodeLogScene.MoviePro.DEFAULT, "KNB_onWebReceivedHttpError", errorMsg);
    }

    /**
     * Logs the SSL error, then returns whatever the base handler decides, so the choice to proceed
     * or cancel stays with the base class.
     */
    @Override
    public boolean onWebReceivedSslError(ITitansWebPageContext context, SslErrorHandler sslErrorHandler, SslError sslError) {
        Object[] args = {context, sslErrorHandler, sslError};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4504972)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4504972);
        }
        String errorMsg = "SslError msg is " + " " + sslError.toString();
        DrarevelCodeLog.e(context.getContainerContext().getActivity(), CodeLogScene.MoviePro.DEFAULT, "KNB_onWebReceivedSslError", errorMsg);
        return super.onWebReceivedSslError(context, sslErrorHandler, sslError);
    }

    /**
     * Observes a resource request by URL string: runs DNS sampling and the burst check with
     * context.getUrl() as the page URL. It then returns null, supplying no response of its own. A
     * null context skips both reports.
     */
    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, String url) {
        Object[] args = {context, url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 581921)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 581921);
        }
        Uri uri = Uri.parse(url);
        if (context != null) {
            reportDnsResolution(context.getContainerContext().getActivity(), uri.getHost(), url);
            reportBurstIfNeeded(url, context.getUrl());
        }
        return null;
    }

    /**
     * Logs the request description with the error code and description from webResourceError after
     * the base handler runs.
     */
    @Override
    public void onWebReceivedError(ITitansWebPageContext context, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Object[] args = {context, webResourceRequest, webResourceError};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6722029)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6722029);
            return;
        }
        super.onWebReceivedError(context, webResourceRequest, webResourceError);
        String errorMsg = "{ Request is >>>>>> " + describeRequest(webResourceRequest) + ",resourceErr" + "   errorUrl =  " + webResourceError.getErrorCode() + ",errorDescription = " + webResourceError.getDescription();
        DrarevelCodeLog.e(context.getContainerContext().getActivity(), CodeLogScene.MoviePro.DEFAULT, "KNB_onWebReceivedError", errorMsg);
    }


    /**
     * Same reporting as the string overload, with host and URL taken from the request's Uri.
     */
    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest webResourceRequest) {
        Object[] args = {context, webResourceRequest};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6690303)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6690303);
        }
        if (context != null) {
            reportDnsResolution(context.getContainerContext().getActivity(),
                    webResourceRequest.getUrl().getHost(), webResourceRequest.getUrl().toString());
            reportBurstIfNeeded(webResourceRequest.getUrl().toString(), context.getUrl());
        }
        return null;
    }

    @Override
    public void onReceivedWebResourceResponse(ITitansWebPageContext context, String s) {

        Object[] args = {context, s};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13457099)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13457099);
            return;
        }
        super.onReceivedWebResourceResponse(context, s);
    }

    /**
     * Replaces the URL held by param with the wrapUrl result and always returns false, so only the
     * param's URL changes.
     */
    @Override
    public boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param) {
        Object[] args = {context, param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3843108)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3843108);
        }
        param.setUrl(wrapUrl(context, param.getUrl()));
        return false;
    }

    /**
     * Same rewrite for direct URL loads, also always returning false.
     */
    @Override
    public boolean onWebUrlLoad(ITitansWebPageContext context, WebUrlLoadParam param) {
        Object[] args = {context, param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8074453)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8074453);
        }
        param.setUrl(wrapUrl(context, param.getUrl()));
        return false;
    }

    /**
     * Builds the final URL for a page load. After UrlHelper.processUrl, a URL that isNoQueryUrl
     * does not exempt and isMatchedHost accepts gets f=android, then token and userid on https,
     * then lat and lng. Each parameter is skipped when the URI is not hierarchical or already has
     * it. Both branches end in fillUrlParams, but the other branch passes the caller's url rather
     * than refineUrl.
     */
    public final String wrapUrl(ITitansWebPageContext context, String url) {

        Object[] args = {context, url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8929706)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8929706);
        }
        String refineUrl = UrlHelper.processUrl(url);
        if (!isNoQueryUrl(context, refineUrl) && isMatchedHost(context, refineUrl)) {
            Uri uri = Uri.parse(refineUrl);
            boolean isHierarchical = uri.isHierarchical();
            Uri.Builder builder = uri.buildUpon();
            // f is added unless it already equals "android", so an f with another value gets a
            // second f appended.
            if (isHierarchical && !"android".equals(uri.getQueryParameter("f"))) {
                builder.appendQueryParameter("f", "android");
            }
            boolean isHttps = "https".equalsIgnoreCase(uri.getScheme());
            String token = accountService.getToken();
            // Without a user (id 0 or below) the value stays empty and no userid is appended.
            String longValue = accountService.getUserId() > 0 ? Long.toString(accountService.getUserId()) : "";
            // token and userid share the same gates: https, a non-empty value, a hierarchical URI
            // and no non-empty parameter of that name already present.
            if (isHttps && !TextUtils.isEmpty(token) && isHierarchical && TextUtils.isEmpty(uri.getQueryParameter("token"))) {
                builder.appendQueryParameter("token", token);
            }
            if (isHttps && !TextUtils.isEmpty(longValue) && isHierarchical && TextUtils.isEmpty(uri.getQueryParameter("userid"))) {
                builder.appendQueryParameter("userid", longValue);
            }
            boolean queryPrivacySwitch = PrivacyTitansManager.getInstance().isQueryPrivacySwitch();
            // Logs the privacy switch state and refineUrl before any location parameters are
            // added.
            Logan.w("MTWebPageLifeCycle.wrapUrl---queryPrivacySwitch=" + queryPrivacySwitch + " ;" + "---url is " + refineUrl, 35, new String[]{"privacy_query"});
            // Location goes on when the privacy switch is off, or when the switch is on and
            // privacyRegisteredLocation accepts refineUrl.
            if (!queryPrivacySwitch || PrivacyTitansManager.getInstance().privacyRegisteredLocation(refineUrl)) {
                // Float.toString never returns an empty string, so the emptiness checks below
                // always pass; without a stored location both values are "0.0".
                String float1 = Float.toString(SharedPrefUtils.getFloat("locatedCity", "locatedLat", 0F));
                String float2 = Float.toString(SharedPrefUtils.getFloat("locatedCity", "locatedLon", 0F));
                if (!TextUtils.isEmpty(float1) && isHierarchical && TextUtils.isEmpty(uri.getQueryParameter("lat"))) {
                    builder.appendQueryParameter("lat", float1);
                }
                if (!TextUtils.isEmpty(float2) && isHierarchical && TextUtils.isEmpty(uri.getQueryParameter("lng"))) {
                    builder.appendQueryParameter("lng", float2);
                }
                // This second log records only whether the lat and lng strings are non-empty, and
                // it prints the caller's url rather than refineUrl.
                Logan.w("MTWebPageLifeCycle.wrapUrl---queryPrivacySwitch=" + queryPrivacySwitch + " ;" + "hasLatValue=" + !TextUtils.isEmpty(float1) + " ;" + "hasLngValue=" + !TextUtils.isEmpty(float2) + " ;" + "---url is " + url, 35, new String[]{"privacy_query"});
            }
            return fillUrlParams(context, builder.toString());
        }
        return fillUrlParams(context, url);
    }
}
