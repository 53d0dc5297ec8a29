/*
 * Routes page loads of a pull-to-refresh WebView either through the normal WebView loader or
 * through a shark network client. Both loadUrl overloads call tryLoadSharkUrl, and when the URL is
 * http(s), passes the DpEnvironment host check, has a configured shark network service, runs above
 * JELLY_BEAN_MR2 and carries shark=1, an HtmlLoadTask fetches the HTML on a worker thread with a
 * built cookie header, syncs a set-cookie reply and hands the text to loadDataWithBaseURL on the
 * main thread. An empty result falls back to the plain WebView load. Every method first asks
 * PatchProxy whether a replacement is registered under its index and, if so, returns that dispatch
 * instead of running its own body.
 */
package com.dianping.titans.pulltorefresh;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import com.dianping.titans.DpEnvironment;
import com.dianping.titans.util.CookieSyncUtil;
import com.dianping.titans.util.NetworkUtil;
import com.dianping.titans.shark.SharkClientHolder;
import com.dianping.titans.shark.SharkConfigHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SharkWebView extends PullWebView {

    /**
     * Used by the PatchProxy checks of the outer class; HtmlLoadTask declares its own field of the
     * same name, which shadows this one inside the task.
     */
    public static ChangeQuickRedirect patchRedirect;

    public SharkWebView(
            PullToRefreshWebView parent, Context context, AttributeSet attrs) {
        super(parent, context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, 2594, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, 2594, new Class[]{String.class}, void.class);
            return;
        }
        // A true result means the page will arrive later through HtmlLoadTask, so the WebView load
        // must be skipped here or the page would be fetched twice.
        if (!tryLoadSharkUrl(url, null)) {
            super.loadUrl(url);
        }
    }


    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (PatchProxy.isSupport(new Object[]{url, additionalHttpHeaders}, this, patchRedirect, false, 2595, new Class[]{String.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, additionalHttpHeaders}, this, patchRedirect, false, 2595, new Class[]{String.class, Map.class}, void.class);
            return;
        }
        // The extra headers travel into the task and are sent with the shark request as well.
        if (!tryLoadSharkUrl(url, additionalHttpHeaders)) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    private boolean tryLoadSharkUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (PatchProxy.isSupport(new Object[]{url, additionalHttpHeaders}, this, patchRedirect, false, 2596, new Class[]{String.class, Map.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url, additionalHttpHeaders}, this, patchRedirect, false, 2596, new Class[]{String.class, Map.class}, boolean.class);
        }
        boolean ret = false;
        boolean isHttpUrl = URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);

        if (isHttpUrl) {
            // Every http(s) load records a start with the flag false; the shark branch records a
            // second start with true, and fetchHtml later overwrites loadStartTime with the time
            // the background fetch begins.
            loadStartTime = 0L;
            markLoadStart(url, false);
        }

        // JELLY_BEAN_MR2 is API 18, so the shark path needs API 19 or newer.
        if (isHttpUrl &&
                DpEnvironment.isDianpingUrl(url) &&
                SharkConfigHolder.getConfig() != null &&
                SharkConfigHolder.getConfig().getNetworkService() != null &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Uri uri = null;
            // A parse exception is swallowed, leaving uri null and the URL on the normal path.
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
            }
            if (uri != null) {
                // only urls carrying shark=1 are fetched through the shark channel
                final String value = uri.getQueryParameter("shark");
                // Matching is exact, so shark=01 or shark=true do not qualify.
                if (!TextUtils.isEmpty(value) && TextUtils.equals("1", value)) {
                    ret = true;
                    markLoadStart(url, true);
                    HtmlLoadTask task = new HtmlLoadTask();
                    task.setUrl(url);
                    task.setHeaders(additionalHttpHeaders);
                    // doInBackground runs off the main thread and onPostExecute back on it, so the
                    // WebView is touched only from the main thread.
                    task.execute();
                }
            }
        }

        return ret;
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (PatchProxy.isSupport(new Object[]{data, mimeType, encoding}, this, patchRedirect, false, 2597, new Class[]{String.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data, mimeType, encoding}, this, patchRedirect, false, 2597, new Class[]{String.class, String.class, String.class}, void.class);
            return;
        }
        // ignoreDataLoad comes from the superclass; while it is set, data loads are dropped.
        if (!ignoreDataLoad) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (PatchProxy.isSupport(new Object[]{baseUrl, data, mimeType, encoding, historyUrl}, this, patchRedirect, false, 2598, new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{baseUrl, data, mimeType, encoding, historyUrl}, this, patchRedirect, false, 2598, new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class);
            return;
        }
        // HtmlLoadTask delivers its HTML through this override, so ignoreDataLoad also drops shark
        // results.
        if (!ignoreDataLoad) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /**
     * Carries one URL and header map, set before execute(); the AsyncTask callbacks only forward
     * to fetchHtml and onHtmlLoaded, which hold the work.
     */
    class HtmlLoadTask extends AsyncTask<Void, Void, String> {
        public static ChangeQuickRedirect patchRedirect;
        private String url;
        private Map<String, String> headers;

        @Override
        protected String doInBackground(Void... params) {
            return fetchHtml(params);
        }

        @Override
        protected void onPostExecute(String s) {
            onHtmlLoaded(s);
        }

        void setUrl(String url) {
            this.url = url;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        public String fetchHtml(Void... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 2600, new Class[]{Void[].class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 2600, new Class[]{Void[].class}, String.class);
            }
            // Written from the worker thread, at the moment the network fetch starts.
            loadStartTime = System.currentTimeMillis();
            String ret = null;
            if (!TextUtils.isEmpty(url)) {
                Retrofit retrofit = SharkClientHolder.getClient().getRetrofit();
                // A null Retrofit leaves ret null, which makes onHtmlLoaded fall back to a plain
                // load.
                if (retrofit != null) {
                    LoadHtmlService service = retrofit.create(LoadHtmlService.class);
                    ret = requestHtml(service, url, headers);
                }
            }
            return ret;
        }

        public void onHtmlLoaded(String html) {
            if (PatchProxy.isSupport(new Object[]{html}, this, patchRedirect, false, 2601, new Class[]{String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{html}, this, patchRedirect, false, 2601, new Class[]{String.class}, void.class);
                return;
            }
            super.onPostExecute(html);
            // A null or empty body, from a failed request, a missing client or a read error, goes
            // through the base WebView loadUrl, which skips this class's override so
            // tryLoadSharkUrl is not re-entered and no new task is started.
            if (TextUtils.isEmpty(html)) {
                SharkWebView.super.loadUrl(url);
            } else {
                // The URL serves as both base and history URL so relative links resolve against
                // the page and back navigation shows it; the charset travels in the MIME type and
                // encoding stays null.
                loadDataWithBaseURL(url, html, "text/html; charset=utf-8", null, url);
            }
        }

        /**
         * The header map is the one handed to loadUrl, so the caller's map gains a cookie entry;
         * if that map rejects put, the exception is caught below and the result is null.
         */
        String requestHtml(LoadHtmlService service, String url, Map<String, String> headers) {
            if (PatchProxy.isSupport(new Object[]{service, url, headers}, this, patchRedirect, false, 2602, new Class[]{LoadHtmlService.class, String.class, Map.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{service, url, headers}, this, patchRedirect, false, 2602, new Class[]{LoadHtmlService.class, String.class, Map.class}, String.class);
            }
            String res = null;
            if (service != null && !TextUtils.isEmpty(url)) {
                Response<ResponseBody> response = null;
                try {
                    if (headers == null) {
                        headers = new HashMap<>();
                    }
                    headers.put("cookie", buildCookieHeader());
                    response = service.getHtmlText(url, headers)
                            .execute();
                } catch (Exception e) {

                }
                if (response != null) {
                    //处理cookie
                    if (response.headers() != null && response.headers().size() > 0) {
                        // Names are compared in lower case, and only the first set-cookie header
                        // is synced; later ones are ignored.
                        for (Header header : response.headers()) {
                            if (TextUtils.equals("set-cookie", header.getName().toLowerCase())) {
                                setCookie(header.getValue());
                                break;
                            }
                        }
                    }
                    if (response.body() != null) {
                        res = readStream(response.body().source());
                    }
                }
            }
            return res;
        }

        /**
         * Reads the whole stream into a growing byte array and decodes it with the platform
         * default charset. Example: reads of 2048 then 500 bytes copy the first into total, then
         * allocate 2048+500=2548 bytes and append at offset 2048. IO errors and OutOfMemoryError
         * return null, and the stream is closed in every case.
         */
        private String readStream(InputStream is) {
            if (PatchProxy.isSupport(new Object[]{is}, this, patchRedirect, false, 2603, new Class[]{InputStream.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{is}, this, patchRedirect, false, 2603, new Class[]{InputStream.class}, String.class);
            }
            if (is != null) {
                byte[] buf = new byte[2048];
                int readSize;
                byte[] total = new byte[2048];
                int offset = 0;

                try {
                    while ((readSize = is.read(buf)) > 0) {
                        if (offset > 0) {
                            byte[] temp = new byte[total.length + readSize];
                            System.arraycopy(total, 0, temp, 0, total.length);
                            total = temp;
                        }
                        System.arraycopy(buf, 0, total, offset, readSize);
                        offset += readSize;
                    }
                } catch (IOException e) {
                    return null;
                } catch (OutOfMemoryError error) {
                    return null;
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {

                    }
                }
                return new String(total, 0, offset);
            }
            return null;
        }

        /**
         * Builds cityid=…;uuid=…;latlng=lat,lng;network=…;token=… from the current city info; with
         * no city info it returns an empty string, so the cookie header is sent empty.
         */
        String buildCookieHeader() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2604, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2604, new Class[0], String.class);
            }
            String res = "";
            if (DpEnvironment.getCityInfo() == null) {
                return res;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("cityid=").append(DpEnvironment.getCityInfo().getCityId()).append(";");
            sb.append("uuid=").append(DpEnvironment.getCityInfo().getUuid()).append(";");
            sb.append("latlng=").append(DpEnvironment.getCityInfo().getLat()).append(",").append(DpEnvironment.getCityInfo().getLng()).append(";");
            sb.append("network=").append(NetworkUtil.getNetworkType(getContext().getApplicationContext())).append(";");
            sb.append("token=").append(DpEnvironment.getCityInfo().getToken());
            res = sb.toString();
            return res;
        }
    }

    /**
     * Called from the worker thread with one set-cookie value; a value that HttpCookie.parse
     * rejects still reaches syncCookies, with a null list.
     */
    private void setCookie(String origin) {
        if (PatchProxy.isSupport(new Object[]{origin}, this, patchRedirect, false, 2599, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{origin}, this, patchRedirect, false, 2599, new Class[]{String.class}, void.class);
            return;
        }
        if (!TextUtils.isEmpty(origin)) {
            List<HttpCookie> cookies = null;
            try {
                cookies = HttpCookie.parse(origin);
            } catch (Exception e) {
            }
            CookieSyncUtil.syncCookies(cookies);
        }
    }
}
