package com.meituan.android.uptodate.interfac;

import com.meituan.android.uptodate.model.VersionInfo;

/**
 * Follows the update once it is offered (UpdateManagerV2.J): c(mode, info) for each state (3 offer the update,
 * 4 download started, 5 download finished, 7 download cancelled, 8 download failed, 9 download timed out,
 * 10 no storage, 11 no install file, 12 install failed), a(done, total) for the download's progress.
 */
public interface c_2 {
    void a(long downloadedBytes, long totalBytes);

    /** Whether the listener still wants to hear about the update. */
    boolean b();

    void c(int mode, VersionInfo versionInfo);
}
