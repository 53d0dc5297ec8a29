package com.sankuai.moviepro.utils.pull;

import com.sankuai.moviepro.pull.PtrFrame;

import android.view.View;

/**
 * Checks shared by the pull-to-refresh handlers.
 */
public class PtrUtils {

    /** A pull may start only while the content cannot scroll further up. */
    public static boolean canPullDown(PtrFrame frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }

    public static boolean canDoRefresh(PtrFrame frame, View content, View header) {
        return canPullDown(frame, content, header);
    }

    public static boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
        return canPullDown(frame, content, header);
    }
}
