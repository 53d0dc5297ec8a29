/*
 * Downloads a collector archive from a configured endpoint into a per-process directory under the
 * app's files dir, then passes it to MegrezNativeLibManager. needUpdateJar decides whether a
 * download is due by comparing two timestamps in the config SharedPreferences and checking the
 * local file's length. fetchCollectorFile uses the Retrofit path when MtRetrofitFactory.isValid()
 * and the Apache HttpClient path otherwise. Both paths stream the response body into the same file
 * through writeResponseDataToFile. A JSON Content-Type reply counts as a failure and nothing is
 * written. The Retrofit API proxy is kept in a static field and created on first use.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.locate.megrez.MegrezNativeLibManager;
import com.meituan.android.common.locate.provider.LocateSdkVersionProvider;
import com.meituan.android.common.locate.provider.ProcessInfoProvider;
import com.meituan.android.common.locate.remote.IJarDownloadApi;
import com.meituan.android.common.locate.remote.MtRetrofitFactory;
import com.meituan.android.common.locate.util.LogUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class CollectorJarDownloader {
    public static final String TAG = "CollectorJarDownloader ";
    public static final String COLLECT_JAR_SUFFIX_NAME = ".jar";
    public static final String COLLECT_JAR_NAME = "collectReport";
    /**
     * Created on the first Retrofit download and reused afterwards; it stays null when
     * MtRetrofitFactory yields no Retrofit instance, so the next call tries to create it again.
     */
    public static IJarDownloadApi retrofitJarDownloadApi;

    /**
     * Returns false only when the local file is non-empty and last_update_time is not older than
     * update_time. For example, update_time 200 and last_update_time 150 give true even if the
     * file exists. A missing file has length 0 and also gives true. Calling getCollectJarFile
     * creates the output directory as a side effect.
     */
    public static boolean needUpdateJar(Context context) {
        //判断是否需要更新jar包: 本地文件为空,或更新时间大于上次jar包更新时间
        SharedPreferences sp = ConfigCenter.getConfigSharePreference(context);
        long updateTime = sp.getLong("update_time", 0);
        long lastJarUpdateTime = sp.getLong("last_update_time", 0L);
        if (getCollectJarFile(context).length() != 0 && lastJarUpdateTime >= updateTime) {
            return false;
        } else {
            LogUtils.d(TAG + getCollectJarFile(context).length() + " lastJarUpdateTime: " + lastJarUpdateTime
                    + " updateTime: " + updateTime);
        }
        return true;
    }

    /**
     * Returns true only when the chosen download path reports success and the resulting file
     * exists and is non-empty. Any throwable from either path is logged and turned into false; a
     * null context also gives false.
     */
    public static boolean fetchCollectorFile(Context context) {
        if(context == null){
            return false;
        }
        LogUtils.d(TAG + "start fetchCollectorFile");
        boolean success;
        try {
            if (MtRetrofitFactory.isValid()) {
                success = downloadNewJarByRetrofit(context);
            } else {
                success = downloadNewJarByClient(context);
            }
        } catch (Throwable e) {
            LogUtils.log(e);
            return false;
        }
        if (!success) {
            return false;
        }
        // The writer truncates the file on open, so an empty body leaves a zero-length file; that
        // case returns false and the file is not handed on.
        File collectJarFile = getCollectJarFile(context);
        if(collectJarFile.exists() && collectJarFile.length() != 0) {
            MegrezNativeLibManager.onNewZipDownloaded(context, collectJarFile);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sends the package name, short SDK version and app version. Returns false when the API proxy
     * cannot be created, when execute throws (the response stays null), when a successful status
     * is not exactly 200, or when the reply is JSON.
     */
    private static boolean downloadNewJarByRetrofit(Context context){
        if(retrofitJarDownloadApi == null){
            Retrofit mtHttpsRetrofit = MtRetrofitFactory.getMtHttpsRetrofit();
            if(mtHttpsRetrofit != null) {
                retrofitJarDownloadApi = mtHttpsRetrofit.create(IJarDownloadApi.class);
            } else {
                return false;
            }
        }
        if(retrofitJarDownloadApi == null){
            return false;
        }

        Response<ResponseBody> response = null;
        LocateSdkVersionProvider locateSdkVersionProvider = LocateSdkVersionProvider.getInstance();
        LogUtils.d(TAG + "downloadNewJarByRetrofit");
        Call<ResponseBody> call = retrofitJarDownloadApi.downloadMegrezJar(locateSdkVersionProvider.getAppPackageName(), locateSdkVersionProvider.getShortSdkVersion(), locateSdkVersionProvider.getAppVersion());
        try {
            // Exceptions are logged rather than rethrown, so a network failure shows up as the
            // null response checked next.
            response = call.execute();
        } catch (Throwable e) {
            LogUtils.log(e);
        }

        if (response == null){
            return false;
        }
        if(response.isSuccessful()){
            if(response.code() != 200){
                return false;
            }
            if(isCollectJarNotConfiged(response)){
                LogUtils.d(TAG + "not configed,download failed");
                return false;
            }
        }
        try {
            // Any throwable raised while streaming the body, including from a null body, is logged
            // and makes this method return false.
            writeResponseDataToFile(context, response.body().source());
            LogUtils.d(TAG + "retrofit download ok");
        } catch (Throwable e) {
            LogUtils.log(e);
            return false;
        }

        return true;
    }

    /**
     * Treats a JSON reply as the server saying no archive is configured. The value test is a
     * substring match, so "application/json; charset=utf-8" also counts. The header name is
     * compared without regard to case, but the value is.
     */
    private static boolean isCollectJarNotConfiged(HttpResponse response){
        Header[] headers = response.getHeaders("Content-Type");
        for(Header header : headers){
            if(header != null && "Content-Type".equalsIgnoreCase(header.getName())){
                String value = header.getValue();
                if(!TextUtils.isEmpty(value) && value.contains("application/json")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same JSON rule to the Retrofit headers; it walks all headers because the name
     * filter happens inside the loop.
     */
    private static boolean isCollectJarNotConfiged(Response<ResponseBody> response){
        for(com.sankuai.meituan.retrofit2.Header header : response.headers()){
            if(header != null && "Content-Type".equalsIgnoreCase(header.getName())){
                String value = header.getValue();
                if(!TextUtils.isEmpty(value) && value.contains("application/json")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fallback GET carrying the header parse=false. Only status 200 with a non-JSON type writes
     * the file; any other status or throwable yields false.
     */
    private static boolean downloadNewJarByClient(Context context){
        boolean success = true;
        HttpClient httpClient = LocationInfoReporter.getThreadSafeClient();
        if (httpClient == null) {
            LogUtils.d("httpclient null");
            return false;
        }
        URL url = null;
        try {
            //create url
            url = createDownloadUrl(context);
            // If createDownloadUrl returned null, url.toString() throws here; the catch below
            // turns that into false.
            LogUtils.d(TAG + "fetch new Jar from " + url.toString());
            //create a httpget and set header
            HttpGet httpget = new HttpGet(url.toString());
            httpget.addHeader("parse", "false");
            //run http get method
            HttpResponse response = httpClient.execute(httpget);
            StatusLine stateLine = response.getStatusLine();
            int statusCode = stateLine.getStatusCode();
            if (statusCode == 200) {
                if(isCollectJarNotConfiged(response)) {
                    //not config
                    success = false;
                } else {
                    writeResponseDataToFile(context, response.getEntity().getContent());
                }
            } else {
                LogUtils.d(TAG + "HttpClient return status code is: " + statusCode);
                success = false;
            }
        } catch (Throwable e) {
            LogUtils.log(CollectorJarDownloader.class, e);
            success = false;
        }
        return success;
    }

    /**
     * Takes the base from repo_url_new in the config prefs and appends three query parameters.
     * Returns null when the result is not a valid URL. For example, the empty default yields a
     * bare "?appPackageName=..." string with no protocol, which the URL constructor rejects.
     */
    private static URL createDownloadUrl(Context context) {
        // create download URL
        URL url = null;
        SharedPreferences sp = ConfigCenter.getConfigSharePreference(context);
        String domain = sp.getString("repo_url_new", "");
        Uri uri = Uri.parse(domain);
        Uri.Builder builder = uri.buildUpon();
        // prepare information to build request param
        LocateSdkVersionProvider locateSdkVersionProvider = LocateSdkVersionProvider.getInstance();
        builder.appendQueryParameter("appPackageName",locateSdkVersionProvider.getAppPackageName());
        builder.appendQueryParameter("locationSDKVersion",locateSdkVersionProvider.getShortSdkVersion());
        builder.appendQueryParameter("appVersion",locateSdkVersionProvider.getAppVersion());

        try {
            url = new URL(builder.build().toString());
        } catch (Exception e) {
            LogUtils.d("Create download URL error");
        }
        return url;
    }

    /**
     * Overwrites the collector file rather than appending, copying in 4 KB chunks until read
     * returns -1. The finally block closes both streams on every path. Failures are rethrown as
     * RuntimeException so each caller's catch reports false.
     */
    private static void writeResponseDataToFile(Context context, InputStream is) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getCollectJarFile(context));
            byte[] buf = new byte[1024 * 4];
            int len = 0;
            while ((len = is.read(buf, 0, buf.length)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
            is.close();
        } catch (Exception e) {
            LogUtils.d("Write Jar to file error");
            throw new RuntimeException(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static File getCollectJarFile(Context context) {
        return getFileObj(context, COLLECT_JAR_NAME, COLLECT_JAR_SUFFIX_NAME);
    }

    /**
     * Creates the directory chain when it is missing, so even read-only callers such as
     * needUpdateJar create it.
     */
    public static File getFileObj(Context context, String fileName, String fileSufixName) {
        File outputDir = new File(getOutputDirPath(context));
        if(!outputDir.exists()){
            outputDir.mkdirs();
        }
        return new File(outputDir, fileName + fileSufixName);
    }

    /**
     * Each process gets its own subdirectory named by its dir-safe process name, so processes
     * never share one archive file. The returned path ends with a slash.
     */
    public static String getOutputDirPath(Context context) {
        return context.getFilesDir() + "/repo/report/" + ProcessInfoProvider.getInstance(context).getDirSafeProcessName()+ "/";
    }

    /**
     * Builds a debug line with each file's name and its size in whole KB. The division is integer,
     * so a 1500-byte file shows as 1, and the string ends with a trailing space.
     */
    public static String getOutputDirInfo(Context context) {
        File dir = new File(getOutputDirPath(context));
        if (dir == null || !dir.exists()) {
            return "no dir exist";
        }
        File[] files = dir.listFiles();
        StringBuilder sb = new StringBuilder();
        for (File file : files) {
            sb.append("name:").append(file.getName()).append(":").append(file.length()/1024).append(" ");
        }
        return sb.toString();
    }
}
