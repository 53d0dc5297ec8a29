/*
 * Receives start, progress, save location, completion and numeric error codes from MediaSaver's
 * download and save steps.
 */
package com.sankuai.moviepro.utils.video;

import android.net.Uri;

public interface DownloadCallback {
    void start();

    void onSaved(Uri uri, String path);

    void onProgress(int progress);

    void onCompleted();

    void onError(int code);

    void onSavePath(String savedPath);
}
