package com.sankuai.moviepro.common.utils;

import androidx.appcompat.app.ActionBar;

/**
 * Small helpers for a screen's support action bar.
 */
public class ActionBarUtils {

    private ActionBarUtils() {
    }

    /** Shows the home button with the given drawable as its up indicator; does nothing without a bar. */
    public static void setHomeAsUpIndicator(ActionBar actionBar, int drawableRes) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(drawableRes);
    }
}
