package com.meituan.metrics;

import com.sankuai.moviepro.R;

/** The styles of the safe-mode page SafeModeActivity. */
public final class SafeModeStyles {
    public static final int SafeModeTheme_Fullscreen = R.style.SafeModeTheme_Fullscreen;

    private SafeModeStyles() {
    }
}
