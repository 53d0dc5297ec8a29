/*
 * Uploads a JSON array of log batches. triggerNetOpt first rewrites the category and timestamp of
 * the first element with convertCategory, gzips the text, and picks a path from the resulting
 * category with obtainUrl. It then posts the bytes through a Retrofit service built once and
 * reused, retrying with growing sleeps. The service's interceptor sends each request to a mock
 * host or to Babel.PROXYHOST, adding headers that describe the origin, when either is switched on.
 * Category selection in both helpers reads the shared TypeConfig.configBean.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader {

    public static final String BASEURL = "https://dreport.example/";

    public Context mContext;

    /**
     * May be null; obtainService then falls back to UrlConnectionCallFactory.
     */
    public RawCall.Factory mFactory;

    /**
     * Left null until the first triggerNetOpt call builds it through obtainService, then reused
     * for every later upload.
     */
    public LogUploadService mRetrofitService;

    public LogUploader(Context context, RawCall.Factory factory) {
        this.mContext = context;
        this.mFactory = factory;
    }

    /**
     * Builds the Retrofit service on BASEURL with one interceptor that may redirect each request
     * before it is sent.
     */
    private LogUploadService obtainService() {

            RawCall.Factory factory = mFactory == null ? UrlConnectionCallFactory.create() : mFactory;


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(LogUploader.BASEURL)
                    .callFactory(factory)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public RawResponse intercept(Chain chain) throws IOException {
                            // The request is replaced only after populateRequest returns, so a
                            // failure partway through the rewrite is printed and the request as
                            // last assigned still proceeds.
                            Request request = null;

                            try {
                                request = chain.request();

                                // Mock mode takes precedence; PROXYHOST is consulted only when
                                // mock is off.
                                if (KiteFly.isMock) {
                                    //  在请求头添加自定义头，代理到mock server
                                    String urlString = request.url();

                                    URI uri = new URI(urlString);

                                    HttpUrl.Builder builder = new HttpUrl.Builder();

                                    builder.scheme("http").host("appmock.example");

                                    String encodedPath = uri.getRawPath();

                                    builder.encodedPath(encodedPath);
                                    builder.query(uri.getRawQuery());

                                    request = populateRequest(request, uri, builder);
                                } else if (!TextUtils.isEmpty(Babel.PROXYHOST)) {
                                    URI uri = new URI(request.url());
                                    URI proxyUri = new URI(Babel.PROXYHOST);
                                    HttpUrl.Builder builder = new HttpUrl.Builder();

                                    builder.scheme(proxyUri.getScheme());
                                    builder.host(proxyUri.getHost());
                                    // URI.getPort returns -1 when the proxy string has no explicit
                                    // port, so the builder keeps the scheme's default port.
                                    int port = proxyUri.getPort();
                                    if (-1 != port) {
                                        builder.port(port);
                                    }
                                    String proxyPath = proxyUri.getRawPath();
                                    if (!TextUtils.isEmpty(proxyPath)) {
                                        // substring(1) drops the leading slash because
                                        // addPathSegments takes bare segments; the proxy path
                                        // comes first, so proxy path /mock and request path /a/b
                                        // give /mock/a/b.
                                        builder.addPathSegments(proxyPath.substring(1, proxyPath.length()));
                                    }

                                    String url = uri.getRawPath();
                                    if (!TextUtils.isEmpty(url)) {
                                        builder.addPathSegments(url.substring(1, url.length()));
                                    }
                                    builder.query(uri.getRawQuery());

                                    request = populateRequest(request, uri, builder);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            return chain.proceed(request);
                        }

                        private Request populateRequest(Request request, URI uri, HttpUrl.Builder builder) {
                            // The headers record the original host and scheme so the receiving
                            // side can forward the request; port 443 and tunnel type https are
                            // fixed whatever the original URL was.
                            Request.Builder reqBuilder = request.newBuilder()
                                    .url(builder.build().toString())
                                    .addHeader("MKOriginHost", uri.getHost())
                                    .addHeader("MKOriginPort", "443")
                                    .addHeader("MKScheme", uri.getScheme())
                                    .addHeader("MKTunnelType", "https")
                                    .addHeader("MKAppID", "10");
                            // The union id header is added only when GetUUID returns a non-empty
                            // value.
                            String unionID = GetUUID.getInstance().getUUID(mContext);
                            if (!TextUtils.isEmpty(unionID)) {
                                reqBuilder.addHeader("mkunionid", unionID);
                            }
                            return reqBuilder.build();
                        }
                    })
                    .build();

            return retrofit.create(LogUploadService.class);

    }

    /**
     * 根据kitefly的数据，选择一个路由请求地址，并上传
     */
    public UploaderResult triggerNetOpt(String body) {

        // 使用 body 选择路由服务地址
        byte[] bodyData = null;

        // convertCategory returns null for null or unparsable input, so such a body returns null
        // here before any compression or network work.
        body = convertCategory(body);

        if (TextUtils.isEmpty(body)) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = null;
        try {
            // Closing the gzip stream before toByteArray writes the gzip trailer; without it the
            // bytes would be an incomplete archive. The closes in finally cover the path where
            // write threw.
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(body.getBytes("UTF-8"));
            gzipOutputStream.flush();
            gzipOutputStream.close();
            byteArrayOutputStream.close();
            bodyData = byteArrayOutputStream.toByteArray();
        } catch (Throwable throwable) {
            Logw.e("FLY_DEBUG", "LogUploader triggerNetOpt", throwable);
        } finally {
            try {
                byteArrayOutputStream.close();
                if (gzipOutputStream != null) {
                    gzipOutputStream.close();
                }
            } catch (IOException e) {
                Logw.e("FLY_DEBUG", "LogUploader triggerNetOpt", e);
            }
        }

        // A compression failure leaves bodyData null and yields null rather than a failed result.
        if (bodyData == null) {
            return null;
        }

        UploaderResult result = null;

        RequestBody requestBody = RequestBodyBuilder.build(bodyData, "application/octet-stream");

        // Traffic is the compressed size, which is what the result reports.
        long bodyTraffic = requestBody.contentLength();

        if (mRetrofitService == null) {
            mRetrofitService = obtainService();
        }
        /**
         * 根据 body 中的 category 获取上传地址
         */
        String url = obtainUrl(body);

        Call call = mRetrofitService.postLogData(requestBody, url);
        boolean finalCallResult = false;
        int httpCode = -1;

        if (call == null) {
            return null;
        }

        // Counts remaining attempts down from 3, so at most three executions happen and the same
        // counter selects each sleep length.
        int startIndex = obtainRetryTimes();

        do {
            try {
                // 杜绝call重复执行的可能
                call = call.clone();
                Response response = call.execute();
                if (response != null) {
                    httpCode = response.code();
                    Logw.d("FLY_DEBUG", "loguploader url:" + response.url());
                    Logw.d("FLY_DEBUG", "loguploader httpCode:" + httpCode);
                    Logw.d("FLY_DEBUG", "loguploader message:" + response.message());
                    // A 200 with a body is a success result; a 200 without a body returns null
                    // instead of a result.
                    if (httpCode == 200) {
                        if (response.body() != null) {
                            finalCallResult = true;
                            Logw.d("FLY_DEBUG", "loguploader httpCodeCode:" + httpCode);
                        } else {
                            return null;
                        }
                    } else {
                        // 服务端故障（5xx 或 413）时不再重试，其余失败重试
                        if (httpCode < 500 && httpCode != 413) {
                            continue;
                        }
                    }
                    result = new UploaderResult();
                    result.isResult = finalCallResult;
                    result.traffic = bodyTraffic;
                    return result;

                } else {
                    // A null response returns null, also after the sleep, because httpCode is not
                    // 200.
                    return null;
                }
            } catch (Throwable t) {
                // An exception is logged and the next attempt follows. httpCode may still be -1
                // here, so the finally block below sleeps first.
                Logw.e("FLY_DEBUG", "LogUploader triggerNetOpt", t);
            } finally {
                // 未成功时，等待后再进行下一次
                if (httpCode != 200) {
                    // With startIndex 3, 2 and 1 the waits are 0.5 s, 5 s and 50 s, so three
                    // failed attempts take about 55.5 s before the failure result below.
                    sleepForNext(startIndex);
                }
            }
        } while (--startIndex > 0);

        // 重试次数用尽，返回失败结果
        result = new UploaderResult();
        // Reached only after every attempt failed, so isResult is false here.
        result.isResult = finalCallResult;
        result.traffic = bodyTraffic;
        return result;
    }

    private String obtainUrl(String body) {
        // Default path, kept when body is null, parsing fails, the first element has no category,
        // or no config entry matches.
        String url = "met_babel_android";

        try {
            if (body == null) {
                return url;
            }
            JSONArray bodyArray = new JSONArray(body);
            // Only the first element of the array decides the path.
            JSONObject objectJson = (JSONObject) bodyArray.get(0);
            String category = objectJson.getString("category");

            if (TypeConfig.configBean != null && TypeConfig.configBean.category_list != null) {
                for (ConfigBean.Category item : TypeConfig.configBean.category_list) {
                    // The first config entry with an equal category wins; any exception here is
                    // printed and the default path is returned.
                    if (item.category.equals(category)) {
                        url = item.path;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * category字段转换逻辑
     */
    private String convertCategory(String body) {
        // Stays null if parsing or any required field (logs, the first log's type, env) is
        // missing, because the outer catch returns it unchanged.
        String returnCategoryBody = null;
        if (body == null) {
            return returnCategoryBody;
        }
        try {
            JSONArray bodyArray = new JSONArray(body);
            JSONObject objectJson = (JSONObject) bodyArray.get(0);
            // 获取 logType
            JSONObject logJson = objectJson.getJSONArray("logs").
                    getJSONObject(0);
            String logType = logJson.getString("type");

            // 上报的ts使用真实时间戳
            JSONObject envJson = objectJson.getJSONObject("env");
            // env.ts is overwritten with the upload time on every path that returns a body.
            envJson.put("ts", System.currentTimeMillis());
            objectJson.put("env", envJson);
            bodyArray.put(0, objectJson);


            try {
                String category = objectJson.getString("category");

                // An existing category other than fe_log_report is kept unchanged; a missing
                // category makes getString throw, which is caught so mapping continues.
                if (category != null && !category.equals("fe_log_report")) {
                    return bodyArray.toString();
                }
            } catch (Exception e) {
                // 没有 category 字段时，继续转换
            }

            boolean jsonResult = false;
            if (TypeConfig.configBean != null && TypeConfig.configBean.category_list != null) {
                for (ConfigBean.Category item : TypeConfig.configBean.category_list) {
                    // The first config entry whose type contains the first log's type supplies the
                    // category.
                    if (item.type.contains(logType)) {
                        objectJson.put("category", item.category);
                        bodyArray.put(0, objectJson);
                        jsonResult = true;
                        break;
                    }
                }
            }
            if (jsonResult) {
                returnCategoryBody = bodyArray.toString();
            } else {
                // With no config match the category falls back to met_babel_android, the same
                // value obtainUrl uses as its default path.
                objectJson.put("category", "met_babel_android");
                // 默认添加时间戳为当前时间
                JSONObject json = objectJson.getJSONObject("env");
                json.put("ts", System.currentTimeMillis());
                objectJson.put("env", json);
                bodyArray.put(0, objectJson);
                returnCategoryBody = bodyArray.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnCategoryBody;
    }

    private int obtainRetryTimes() {
        return retryTimes();
    }

    private void sleepForNext(int startIndex) {
        try {
            // The 60 s default applies only when startIndex is outside 1 to 3.
            long duration = retryDuration();

            switch (startIndex) {
                case 3:
                    duration = 500;
                    break;
                case 2:
                    duration = 5 * 1000;
                    break;
                // The last case ends the switch, so no break is needed.
                case 1:
                    duration = 50 * 1000;

            }

            Thread.sleep(duration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The three attempts line up with the three cases handled in sleepForNext.
     */
    private int retryTimes() {
        return 3;
    }

    private long retryDuration() {
        return 60 * 1000;
    }
}
