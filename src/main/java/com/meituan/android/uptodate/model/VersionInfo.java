package com.meituan.android.uptodate.model;

import androidx.annotation.Keep;

/** The update server's answer for the installed version (the "versioninfo" of VersionInfoBean). */
@Keep
public class VersionInfo {
    /** True when a newer version than the installed one is published. */
    public boolean isUpdated;
    public String versionname;
    public long currentVersion;
    public String changeLog;
    /** 1: the update is forced. */
    public int forceupdate;
    /** Where the package of the newer version is downloaded from. */
    public String appurl;
    /** Set instead of the fields above when the check failed. */
    public transient Exception exception;
}
