/*
 * Maps the passport's theme and dialog style names onto the app's R.style ids.
 */
package com.movie.passport;

import com.sankuai.moviepro.R;

/** The passport's themes and dialog styles. */
public final class StyleRes2 {
    public static final int PassportBase = R.style.PassportBase;
    public static final int Theme_BottomDialog = R.style.Theme_BottomDialog;
    public static final int anim_bottomInOut = R.style.anim_bottomInOut;
    public static final int notAnimation = R.style.notAnimation;
}
