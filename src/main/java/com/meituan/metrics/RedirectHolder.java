/*
 * Holds a single static Robust redirect slot and nothing else.
 */
package com.meituan.metrics;

import com.meituan.robust.ChangeQuickRedirect;

public class RedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
