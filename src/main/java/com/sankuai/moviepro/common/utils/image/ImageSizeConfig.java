/*
 * Each field is a {width, height} pair in dp, and many names share one array instance rather than
 * a copy. The field is final but its contents are not, so setting POSTER[0] would also change
 * POSTER_SIZE, MOVIE_IMAGE and every other alias of it.
 */
package com.sankuai.moviepro.common.utils.image;

/** Image sizes in dp, {width, height}, under the names the screens pass to the image url builders. */
public final class ImageSizeConfig {
    /**
     * 75 by 105 is a 5:7 ratio, as are COMPARE_POSTER_SIZE (60 by 84) and LARGE_POSTER_SIZE (120
     * by 168).
     */
    public static final int[] POSTER_SIZE = {75, 105};
    public static final int[] POSTER = POSTER_SIZE;
    public static final int[] posterSize = POSTER_SIZE;
    public static final int[] MOVIE_POSTER = POSTER_SIZE;
    public static final int[] MOVIE_IMAGE = POSTER_SIZE;
    public static final int[] MOVIE_IMAGE_SIZE = POSTER_SIZE;
    public static final int[] SERIES_POSTER_SIZE = POSTER_SIZE;
    public static final int[] LARGE_POSTER_SIZE = {120, 168};
    public static final int[] COMPARE_POSTER_SIZE = {60, 84};
    public static final int[] AVATAR_SIZE = {60, 60};
    public static final int[] AVATAR = AVATAR_SIZE;
    public static final int[] avatarSize = AVATAR_SIZE;
    public static final int[] movieAvatarSize = AVATAR_SIZE;
    public static final int[] CELEBRITY_AVATAR = AVATAR_SIZE;
    public static final int[] CIRCLE_AVATAR_SIZE = {40, 40};
    public static final int[] ICON_SIZE = {30, 30};
    public static final int[] ICON = ICON_SIZE;
    public static final int[] ICON_IMAGE = ICON_SIZE;
    public static final int[] LOGO_SIZE = {60, 60};
    public static final int[] LOGO = LOGO_SIZE;
    public static final int[] logoSize = LOGO_SIZE;
    public static final int[] COMPANY_LOGO = LOGO_SIZE;
    public static final int[] DEFAULT_SIZE = {100, 100};
    public static final int[] defaultSize = DEFAULT_SIZE;
    /** The 97dp squares of a work's image strip (ProductViewBlock). */
    public static final int[] THUMBNAIL = DEFAULT_SIZE;
    /**
     * The four cover sizes are all close to 16:9: 345/194, 375/210, 165/93 and 110/62 each come to
     * about 1.78.
     */
    public static final int[] LARGE_COVER = {345, 194};
    public static final int[] materialLargeSize = LARGE_COVER;
    public static final int[] SMALL_COVER = {165, 93};
    public static final int[] materialItemSize = SMALL_COVER;
    public static final int[] LIST_ITEM_SIZE = {110, 62};
    public static final int[] materialSmallSize = LIST_ITEM_SIZE;
    public static final int[] SHARE_COVER_SIZE = {375, 210};
    /**
     * 105 by 140 is 3:4.
     */
    public static final int[] PORTRAIT_CARD = {105, 140};
    /**
     * 375 by 60 is a wide strip, 6.25 times as wide as it is high.
     */
    public static final int[] TITLE_IMAGE = {375, 60};
}
