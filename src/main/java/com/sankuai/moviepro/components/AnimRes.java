package com.sankuai.moviepro.components;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class AnimRes {
    public static final int component_tab_detail_in = R.anim.component_tab_detail_in;
}
