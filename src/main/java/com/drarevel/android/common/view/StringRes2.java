package com.drarevel.android.common.view;

import com.sankuai.moviepro.R;

/**
 * The string resources of the common views, taken from the app's resources.
 */
public final class StringRes2 {
    public static final int drarevel_common_reply_deleted = R.string.drarevel_common_reply_deleted;

    private StringRes2() {
    }
}
