/*
 * Lets a holder expose its CustomTitleBar, which may be null.
 */
package com.sankuai.moviepro.modules.knb.common;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.modules.knb.common.titltbar.CustomTitleBar;

public interface TitleBarProvider {
    @Nullable
    CustomTitleBar getTitleBar();
}
