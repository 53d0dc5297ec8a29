/*
 * Holds two process-wide static values: a flag that defaults to off and a tag that defaults to
 * null.
 */
package com.drarevel.android.adx.popupads;

public class PopupGlobals {


    public static boolean enabledFlag = false;

    public static String sessionTag = null;
}
