package com.meituan.android.uptodate.interfac;

import com.meituan.android.uptodate.model.VersionInfo;

/** Receives the result of a version check (UpdateManagerV2.D); null when the server gave none. */
public interface b_2 {
    void a(VersionInfo versionInfo);
}
