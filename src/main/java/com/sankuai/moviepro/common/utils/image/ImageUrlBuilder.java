package com.sankuai.moviepro.common.utils.image;

import android.content.Context;

/** Image urls sized for a view: the size is in dp, {width, height}; the image service url rules do the rest. */
public class ImageUrlBuilder {

    public static String build(Context context, String url, int[] sizeDp) {
        return com.drarevel.android.image.service.quality.ImageUrlBuilder.buildDefaultImageUrl(url, sizeDp);
    }

    public static String buildUrl(Context context, String url, int[] sizeDp) {
        return build(context, url, sizeDp);
    }

    public static String getImageUrl(Context context, String url, int[] sizeDp) {
        return build(context, url, sizeDp);
    }
}
