package com.drarevel.android.image.service.quality;

/**
 * Image urls sized for the components, in dp. A "quality" url also asks the image host for webp;
 * a "sized" url keeps the original format. Both leave urls of other hosts as they are.
 */
public class ImageQualityUtils {

    /** sizes: {width, height} or {width, height, mode} in dp. */
    public static String getQualityUrl(String url, int... sizes) {
        return ImageUrlBuilder.buildDefaultImageUrl(url, sizes);
    }

    public static String buildQualityUrl(String url, int... sizes) {
        return getQualityUrl(url, sizes);
    }

    /** sizes: {width, height} or {width, height, mode} in dp. */
    public static String getSizedUrl(String url, int... sizes) {
        return ImageUrlBuilder.buildSizedUrl(url, false, sizes);
    }

    public static String buildSizedUrl(String url, int... sizes) {
        return getSizedUrl(url, sizes);
    }
}
