package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out in rows and wraps to a new row when the width runs out. The current
 * package of {@link com.sankuai.moviepro.views.custom_views.LinearWrapLayout}, whose layout and
 * {@code WrapLayoutParams} it uses.
 */
public class LinearWrapLayout extends com.sankuai.moviepro.views.custom_views.LinearWrapLayout {

    public LinearWrapLayout(Context context) {
        super(context);
    }

    public LinearWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
