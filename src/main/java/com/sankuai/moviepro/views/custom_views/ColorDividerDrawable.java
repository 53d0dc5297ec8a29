package com.sankuai.moviepro.views.custom_views;

import android.graphics.drawable.ColorDrawable;

/**
 * Divider in the colour of a ColorDrawable, for platforms whose ColorDrawable has no size.
 */
class ColorDividerDrawable extends ColorDrawable {
    ColorDividerDrawable(ColorDrawable source) {
        super(source.getColor());
    }
}
