package com.sankuai.moviepro.common.utils.image;

/** Image sizes in dp, {width, height}, that the components ask image urls for. */
public final class ImageSize {
    public static final int[] THUMBNAIL = {60, 84};
    public static final int[] POSTER = {75, 105};
    public static final int[] MOVIE_POSTER = {75, 105};
    public static final int[] COMPARE_POSTER = {60, 84};
    public static final int[] MAIN_WORK_POSTER = {100, 140};
    public static final int[] DEFAULT_SIZE = {100, 100};
    public static final int[] AVATAR = {60, 60};
    public static final int[] RANK_ICON = {30, 30};
    public static final int[] LOGO = {60, 60};
}
