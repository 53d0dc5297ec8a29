package com.drarevel.android.common.view;

import com.sankuai.moviepro.R;

/**
 * The layout resources of the common views, taken from the app's resources.
 */
public final class LayoutRes2 {
    public static final int drarevel_common_view_ellipsistextview = R.layout.drarevel_common_view_ellipsistextview;

    private LayoutRes2() {
    }
}
