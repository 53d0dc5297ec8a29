/*
 * Callbacks for a download: progress as downloaded against total, a final result code with its
 * version info, and cancellation polling.
 */
package com.meituan.android.uptodate.interfac;

import com.meituan.android.uptodate.model.VersionInfo;

/**
 * 下载事件监听
 *
 */
public interface DownloadListener2 {
    void onProgress(long downloaded, long total);
    void onFinish(int result, VersionInfo versionInfo);
    // 是否取消下载，值为true时取消下载
    boolean isCanceled();
}
