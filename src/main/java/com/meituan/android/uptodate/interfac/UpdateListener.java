/*
 * Single callback that receives the VersionInfo produced by an update check.
 */
package com.meituan.android.uptodate.interfac;

import com.meituan.android.uptodate.model.VersionInfo;

/**
 * 检查更新的回调接口.<br>
 */

public interface UpdateListener {
    public void onUpdate(VersionInfo versionInfo);
}
