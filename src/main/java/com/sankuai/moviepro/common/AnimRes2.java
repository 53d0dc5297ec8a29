package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class AnimRes2 {
    public static final int ActionTheme_Toast = R.style.ActionTheme_Toast;
    public static final int DarkAnimation = R.style.DarkAnimation;
    public static final int anim_bottomInOut = R.style.anim_bottomInOut;
    public static final int picker_dialog = R.style.picker_dialog;
}
