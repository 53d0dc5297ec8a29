/*
 * Process-wide mutable static state, starting as "background" with level 2.
 */
package com.meituan.android.cipstoragemetrics;

import com.meituan.robust.ChangeQuickRedirect;

public class ProcessState {

    public static String state = "background";
    public static int level = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

}
