/*
 * Provides one shared instance that opens HTTP and HTTPS connections with fixed timeouts, no
 * caching and uncompressed responses, plus a static helper that prepares an updatesdk cache
 * folder. a() creates the instance lazily under the class lock. a(String) opens the URL, passes
 * the connection through HurlTrafficWrapper.wrap and applies the settings. For HTTPS it also
 * installs the socket factory from b_2.b and strict host name checks.
 */
package com.huawei.updatesdk.b.d;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

import com.huawei.secure.android.common.ssl.b_2;
import com.huawei.updatesdk.a.b.a.a_2;
import com.meituan.metrics.traffic.hurl.HurlTrafficWrapper;

public class d_2 {

    private static volatile d_2 a;

    /**
     * 获取缓存目录
     */
    public static String b() {
        String rootDir = a_2.c().b();
        // An empty root, or a folder that neither exists nor can be created, gives an empty string
        // instead of a path.
        if (TextUtils.isEmpty(rootDir)) {
            return "";
        }
        String sdkDir = rootDir + "/updatesdk";
        File file = new File(sdkDir);
        // mkdirs also creates any missing parent folders.
        if (!file.exists() && !file.mkdirs()) {
            return "";
        }
        return sdkDir;
    }

    public static synchronized d_2 a() {
        if (a == null) {
            a = new d_2();
        }
        return a;
    }

    /**
     * 打开通用连接
     */
    public HttpURLConnection a(String url) throws IOException, IllegalAccessException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, CertificateException {
        HttpURLConnection httpURLConnection =
                (HttpURLConnection) HurlTrafficWrapper.wrap(new URL(url).openConnection());
        // Seven seconds to connect and ten seconds between reads, both in milliseconds.
        httpURLConnection.setConnectTimeout(7000);
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        /**
         * 不需要gzip压缩
         */
        httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
        /**
         * 对于协议httpURL 重定向后设置为是否需要继续跟踪
         */
        httpURLConnection.setInstanceFollowRedirects(true);
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            httpsURLConnection.setSSLSocketFactory(b_2
                    .b(a_2.c().a()));
            // Host names are checked by the Apache library's strict rule, under which a wildcard
            // covers only one label.
            httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }
        return httpURLConnection;
    }
}
