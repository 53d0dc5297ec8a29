/*
 * Holds process-wide UI settings in public static fields, with static getters that return the
 * current field values as they are, without defaults or copies. Until something assigns them, the
 * object fields read as null and the int fields as 0.
 */
package com.movie.passport;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class UiConfig extends ServerUrl {

    public static String navTitle;
    public static Drawable backgroundDrawable;
    public static int maxLength;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String hintText;
    public static int gravity;
    public static View.OnClickListener clickListener;

    public static String getNavTitle() {
        return navTitle;
    }

    public static int getMaxLength() {
        return maxLength;
    }

    public static String getHintText() {
        return hintText;
    }

    public static int getGravity() {
        return gravity;
    }

    public static View.OnClickListener getClickListener() {
        return clickListener;
    }

    public static Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }
}
