package com.sankuai.moviepro.utils;

import android.content.Context;

import androidx.appcompat.app.ActionBar;

import com.sankuai.moviepro.modules.actionbar.CustomActionBarEvent;
import com.sankuai.moviepro.modules.actionbar.UserProfileActionBar;

/** Text measures of the profile forms' length checks, and the profile page's title bar. */
public class StringUtils {
    /** The number of characters of a text (a character outside the BMP counts once); 0 for null. */
    public static int getLength(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    /**
     * Puts the profile page's own title bar (back, title, action) into the action bar as its custom
     * view and returns it; its taps go to event.
     */
    public static UserProfileActionBar createActionBar(Context context, CustomActionBarEvent event, ActionBar actionBar, String title) {
        UserProfileActionBar bar = new UserProfileActionBar(context, null, 0);
        bar.setCustomActionBarEvent(event);
        bar.setTitle(title);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(bar);
        return bar;
    }
}
