package com.drarevel.android.common.view;

import com.sankuai.moviepro.R;

/**
 * The id resources of the common views, taken from the app's resources.
 */
public final class ViewIdRes {
    public static final int content = R.id.content;
    public static final int arrow = R.id.arrow;

    private ViewIdRes() {
    }
}
