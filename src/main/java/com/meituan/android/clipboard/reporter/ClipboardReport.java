/*
 * Plain data holder for one clipboard report: a source, its content and extra named parameters.
 */
package com.meituan.android.clipboard.reporter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class ClipboardReport {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String source;
    public String content;
    public Map<String, Object> params;
}
