package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class AnimRes {
    public static final int extend_animation_big = R.anim.extend_animation_big;
    public static final int extend_animation_point = R.anim.extend_animation_point;
    public static final int extend_animation_small = R.anim.extend_animation_small;
    public static final int rotate_animation = R.anim.rotate_animation;
    public static final int scale_animation_point = R.anim.scale_animation_point;
}
