package com.drarevel.android.image.service.quality;

/**
 * Image urls sized for the components. Sizes are in dp unless a method says px.
 */
public class ImageQualityUtil {

    public static String getQualityUrl(String url, int... sizes) {
        return ImageQualityUtils.getQualityUrl(url, sizes);
    }

    public static String getSizedUrl(String url, int... sizes) {
        return ImageQualityUtils.getSizedUrl(url, sizes);
    }

    public static String buildDefaultImageUrl(String url, int... sizes) {
        return ImageUrlBuilder.buildDefaultImageUrl(url, sizes);
    }

    /** A copy of the image at widthPx pixels wide, its height following the aspect ratio. */
    public static String getResizedUrl(String url, int widthPx) {
        return ImageUrlBuilder.buildImageUrl(url, true, widthPx);
    }
}
