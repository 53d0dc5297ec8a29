/*
 * Handles one URL's download. It derives a dated local file path, stores it in the download_file
 * preferences and drives a DownloadTask2 that reports progress. Starting and pausing compare a
 * network level with requiredNetwork. The byte offset reached is saved under the URL plus length,
 * so a later start resumes from it. When the last chunk arrives, the completion action runs with
 * true and the saved offset goes back to 0.
 */
package com.sankuai.moviepro.modules.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;

import rx.functions.Action1;

public class DownloadTask {


    public static ChangeQuickRedirect changeQuickRedirect;
    public int requiredNetwork;
    /**
     * Bytes reached so far: startOffset plus the bytes loaded in the current run. It is copied to
     * startOffset on pause.
     */
    public long currentOffset;
    public DownloadTask2 downloader;
    public String fileKey;
    /**
     * True from a start until a pause or failure; startIfAllowed checks it so a running task is
     * not started twice.
     */
    public boolean started;
    public long startOffset;
    public String url;


    @SuppressFBWarnings(value = {"RV_RETURN_VALUE_IGNORED_BAD_PRACTICE"})
    public DownloadTask(String url, int requiredNetwork, final Action1<Boolean> onComplete) {
        String extension;

        if (PatchProxy.isSupport(new Object[]{url, Integer.valueOf(requiredNetwork), onComplete}, this, changeQuickRedirect, 5115105)) {
            PatchProxy.accessDispatch(new Object[]{url, Integer.valueOf(requiredNetwork), onComplete}, this, changeQuickRedirect, 5115105);
            return;
        }
        this.url = url;
        this.requiredNetwork = requiredNetwork;
        // The value from CommonUtils.md5 of the URL names the file, so the same URL on the same
        // day maps to the same path.
        this.fileKey = CommonUtils.md5(url);
        // Only a few suffixes are kept. A URL ending in jpeg, with or without the dot, gets .jpg,
        // and any other ending gets no extension.
        if (url == null) {
            extension = "";
        } else if (url.endsWith(".png")) {
            extension = ".png";
        } else if (url.endsWith(".jpg") || url.endsWith("jpeg")) {
            extension = ".jpg";
        } else if (url.endsWith(".gif")) {
            extension = ".gif";
        } else if (url.endsWith(".mp4")) {
            extension = ".mp4";
        } else {
            extension = "";
        }
        this.startOffset = 0;
        // The path is the download dir, then today's date folder, then fileKey plus extension;
        // cleanExpiredCache later parses that folder name.
        String filePath = getDownloadDir() + File.separator + DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT) + File.separator + this.fileKey + extension;
        SharedPrefUtils.putString("download_file", url, filePath);
        File file = new File(filePath);
        // The saved offset is reset only for a new file, so an existing partial file keeps its
        // resume point.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            SharedPrefUtils.putLong("download_file", this.url + "length", 0L);
        }
        this.downloader = new DownloadTask2(url, file, new ProgressResponseBody.ProgressListener() {
            public void onStart(long offset) {
            }

            public void onFailure() {
                // The task counts as not started again, so the next startIfAllowed retries it.
                DownloadTask.this.started = false;
            }

            public void onProgress(long loaded, boolean isLast) {
                // Example: resumed at offset 1000 with 500 bytes loaded gives currentOffset 1500.
                DownloadTask.this.currentOffset = DownloadTask.this.startOffset + loaded;
                if (isLast) {
                    onComplete.call(true);
                    // Zeroed after completion so a later download of this URL starts from the
                    // beginning.
                    SharedPrefUtils.putLong("download_file", DownloadTask.this.url + "length", 0L);
                }
            }
        });
    }

    public static String getDownloadDir() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14548793)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14548793);
        }
        // Falls back to the internal cache when no external cache dir is available.
        File cacheDir = MovieProApplication.getAppContext().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = MovieProApplication.getAppContext().getCacheDir();
        }
        return String.valueOf(cacheDir) + File.separator + "download" + File.separator + "moviepro";
    }

    /**
     * The resume offset is read from preferences on each start, so an offset saved by
     * pauseIfNotAllowed is used.
     */
    public void startIfAllowed(int currentNetwork) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(currentNetwork)}, this, changeQuickRedirect, 8938569)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(currentNetwork)}, this, changeQuickRedirect, 8938569);
        } else if (currentNetwork >= this.requiredNetwork && !this.started) {
            this.startOffset = SharedPrefUtils.getLong("download_file", this.url + "length", 0L);
            this.downloader.startDownload(this.startOffset);
            this.started = true;
        }
    }

    /**
     * Cancels a running task whose requirement exceeds currentNetwork and saves currentOffset as
     * the new resume point.
     */
    public void pauseIfNotAllowed(int currentNetwork) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(currentNetwork)}, this, changeQuickRedirect, 12217909)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(currentNetwork)}, this, changeQuickRedirect, 12217909);
        } else if (currentNetwork < this.requiredNetwork && this.started) {
            this.started = false;
            this.downloader.cancel();
            this.startOffset = this.currentOffset;
            SharedPrefUtils.putLong("download_file", this.url + "length", this.startOffset);
        }
    }
}
