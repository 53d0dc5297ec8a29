/*
 * Wraps a response body whose versioninfo field carries the check result. @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.meituan.android.uptodate.model;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class VersionInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VersionInfo versioninfo;
}
