/*
 * Downloads a URL into a file while holding the cross-process file lock taken by the base class's
 * perform(), retrying once against a backup host when the first attempt fails or throws. Lock
 * failure and operation failure both map to false.
 */
package com.meituan.robust.assistant.ProcessSafe;

import com.c.b.t;
import com.meituan.robust.assistant.Config;
import com.meituan.robust.assistant.OkHttpUtils;

import java.io.File;

public class ProcessSafeDownloadFile extends ProcessSafeOperateAbstract<Boolean> {
    private t client;
    private String url;
    private File file;
    private String lockFilePath;

    public ProcessSafeDownloadFile(t client, String url, File file, String lockFilePath) {
        this.client = client;
        this.url = url;
        this.file = file;
        this.lockFilePath = lockFilePath;
    }


    @Override
    protected Boolean operate() {
        boolean downloadSuccess = false;
        try {
            // Any throwable is swallowed and counted as a failed attempt.
            downloadSuccess = OkHttpUtils.simpleDownload(client, url, file, true);
        } catch (Throwable e) {

        }
        if (!downloadSuccess) {
            // fall back to the backup download host
            try {
                // String.replace swaps every occurrence of the primary host string; if the url
                // lacks it, the same url is simply tried again.
                String bakUrl = url.replace(Config.PATCH_DOWNLOAD_URL, Config.PATCH_DOWNLOAD_BAK_URL);
                downloadSuccess = OkHttpUtils.simpleDownload(client, bakUrl, file, true);
            } catch (Throwable e) {

            }
        }
        return downloadSuccess;
    }

    @Override
    protected Boolean failure() {
        return false;
    }

    @Override
    protected String getLockPath() {
        return lockFilePath;
    }

    @Override
    protected Boolean lockFailure() {
        return false;
    }
}
