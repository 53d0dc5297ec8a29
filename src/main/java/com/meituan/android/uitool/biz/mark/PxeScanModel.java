/*
 * Plain data holder pairing an int id with mis and img strings.
 */
package com.meituan.android.uitool.biz.mark;

import com.meituan.robust.ChangeQuickRedirect;

public class PxeScanModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String mis;
    public String img;
}
