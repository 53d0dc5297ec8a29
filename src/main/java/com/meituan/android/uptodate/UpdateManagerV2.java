/*
 * Runs the app's self-update from check to install. D starts a VersionCheckTask and, when its
 * result arrives, clears isUpdated for a version the user put off unless manualCheck is set. P
 * stores the offered VersionInfo and app key and reports mode 3 to the listener. z either records
 * the put-off or calls download, which streams the package on a worker thread, posts progress and
 * state codes to the main thread, and ends in install, which hands the file to the package
 * installer. z and G act on the versionInfo that P stored and do nothing before P has run.
 */
package com.meituan.android.uptodate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.meituan.android.uptodate.download.VersionCheckTask;
import com.meituan.android.uptodate.interfac.b_2;
import com.meituan.android.uptodate.interfac.c_2;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.moviepro.netconfig.interceptors.ok.OkHostRewriteInterceptor;
import com.sankuai.moviepro.test.host.HostMappingManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app update: checks the update server for a newer version (D), offers it to the listener set with J (P), downloads
 * the package when the user agrees (z) and hands it to the installer.
 */
public class UpdateManagerV2 {
    public static final int PLATFORM_ANDROID = 1;
    public static UpdateManagerV2 instance;
    /** Checks go to the update server's test environment (the developer settings' switch). */
    public static boolean useTestEnv;

    /**
     * The application context taken in the constructor; preferences, external storage, the
     * FileProvider and the installer intent all use it.
     */
    public final Context context;
    public final Handler main = new Handler(Looper.getMainLooper());
    /** The check was asked for by the user, so a version the user put off is offered again. */
    public boolean manualCheck;
    public c_2 listener;
    public VersionInfo versionInfo;
    public String appKey;
    public VersionCheckTask checkTask;
    /**
     * Set by w and read by the download thread between buffer reads. It is volatile so the worker
     * sees the change, and download resets it before each new download.
     */
    public volatile boolean downloadCanceled;

    public UpdateManagerV2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UpdateManagerV2 A(Context context) {
        if (instance == null) {
            instance = new UpdateManagerV2(context);
        }
        return instance;
    }

    public static void N(boolean testEnv) {
        useTestEnv = testEnv;
    }

    public void F(boolean manual) {
        manualCheck = manual;
    }

    /** Asks the update server whether a version newer than versionCode is published; the answer goes to callback. */
    public void D(long versionCode, String channel, String appName, long latestVersion, long userId, boolean clearCache,
            b_2 callback) {
        // channel is always sent, as an empty string when null; a userId of 0 or below sends no
        // userid header.
        Map<String, String> headers = new HashMap<>();
        headers.put("channel", channel == null ? "" : channel);
        if (userId > 0) {
            headers.put("userid", String.valueOf(userId));
        }
        checkTask = new VersionCheckTask(context, PLATFORM_ANDROID, channel, appName, versionCode, latestVersion,
                clearCache, useTestEnv, headers) {
            @Override
            protected void onPostExecute(VersionInfo result) {
                // A published update whose versionname equals the stored put-off version is
                // reported as no update, except on a manual check. For example, with 5.2.0 put
                // off, an automatic check answering 5.2.0 gets isUpdated false, while a manual
                // check leaves it true.
                if (result != null && result.isUpdated && !manualCheck && isPutOff(result)) {
                    result.isUpdated = false;
                }
                if (callback != null) {
                    callback.a(result);
                }
            }
        };
        checkTask.execute();
    }

    public void J(c_2 updateListener) {
        listener = updateListener;
    }

    /** Offers the newer version to the listener. */
    public void P(VersionInfo info, String key) {
        versionInfo = info;
        appKey = key;
        notify(3, info);
    }

    /** The user's answer to the offer: true downloads and installs the newer version. */
    public void z(boolean accepted, String uuid) {
        if (versionInfo == null) {
            return;
        }
        if (!accepted) {
            // A declined forced update (forceupdate 1) is not recorded as put off, so later
            // automatic checks are not told to hide it.
            if (versionInfo.forceupdate != 1) {
                putOff(versionInfo);
            }
            return;
        }
        download(versionInfo);
    }

    /** The user put the offered version off from the reminder: it is offered again only on a check the user asks for. */
    public void G(Context context) {
        if (versionInfo != null) {
            putOff(versionInfo);
        }
    }

    /** Cancels the running download. */
    public void w() {
        downloadCanceled = true;
    }

    /** The listener leaves. */
    public void O() {
        listener = null;
    }

    /** Forgets the running check. */
    public void M() {
        if (checkTask != null) {
            checkTask.cancel(true);
            checkTask = null;
        }
    }

    boolean isPutOff(VersionInfo info) {
        // Only one put-off version is kept, under put_off_version in the uptodate preferences, and
        // each putOff replaces it.
        return TextUtils.equals(info.versionname,
                context.getSharedPreferences("uptodate", Context.MODE_PRIVATE).getString("put_off_version", null));
    }

    void putOff(VersionInfo info) {
        context.getSharedPreferences("uptodate", Context.MODE_PRIVATE).edit()
                .putString("put_off_version", info.versionname).apply();
    }

    void notify(int mode, VersionInfo info) {
        // States reach the listener on the main thread, and only while a listener is set and b()
        // says it still wants them. With neither, the state is dropped, not queued.
        main.post(() -> {
            if (listener != null && listener.b()) {
                listener.c(mode, info);
            }
        });
    }

    void download(VersionInfo info) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            notify(10, info);
            return;
        }
        downloadCanceled = false;
        notify(4, info);
        // The file name comes from the version, e.g. update-5.2.0.apk, and FileOutputStream
        // overwrites an earlier file of that name.
        File apk = new File(dir, "update-" + info.versionname + ".apk");
        new Thread(() -> {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new OkHostRewriteInterceptor(HostMappingManager.getInstance())).build();
            try (Response response = client.newCall(new Request.Builder().url(info.appurl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, and that value goes to the
                // listener unchanged.
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        // Checked once per 8 KB read, so a cancel takes effect at the next buffer.
                        // The return still closes both streams and the response through
                        // try-with-resources.
                        if (downloadCanceled) {
                            notify(7, info);
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        // Copied into an effectively final local so each posted progress reports
                        // the count at this point, not a later one.
                        long progress = done;
                        main.post(() -> {
                            if (listener != null) {
                                listener.a(progress, total);
                            }
                        });
                    }
                }
                // Mode 5 marks the end of the download on every path: success is followed by
                // install, a timeout by 9, and any other failure by 8.
                notify(5, info);
                main.post(() -> install(apk, info));
            } catch (SocketTimeoutException e) {
                notify(5, info);
                notify(9, info);
            } catch (Exception e) {
                notify(5, info);
                notify(8, info);
            }
        }).start();
    }

    void install(File apk, VersionInfo info) {
        if (!apk.exists()) {
            notify(11, info);
            return;
        }
        try {
            // getUriForFile throws IllegalArgumentException when no FileProvider with the
            // authority <package>.update.fileprovider covers the file, and that case is reported
            // as 12, like a missing installer activity.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.fileprovider", apk);
            // NEW_TASK is needed because the context is the application, not an activity; the read
            // grant lets the installer open the content URI.
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            notify(12, info);
        }
    }
}
