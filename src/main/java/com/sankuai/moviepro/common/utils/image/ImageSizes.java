package com.sankuai.moviepro.common.utils.image;

/**
 * Requested image sizes in dp ({width, height}) for the image quality URL builders.
 */
public final class ImageSizes {
    /** Poster thumbnail in search result rows (2:3 kind). */
    public static final int[] MOVIE_POSTER = {42, 59};
    /** Poster in library cards. */
    public static final int[] POSTER = {64, 90};
    public static final int[] CELEBRITY_AVATAR = {64, 64};
    public static final int[] COMPANY_LOGO = {64, 64};

    private ImageSizes() {
    }
}
