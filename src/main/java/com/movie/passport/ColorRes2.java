/*
 * Maps the passport's colour names onto the app's R.color ids.
 */
package com.movie.passport;

import com.sankuai.moviepro.R;

/** The passport's colours. */
public final class ColorRes2 {
    public static final int transparent = R.color.transparent;
}
