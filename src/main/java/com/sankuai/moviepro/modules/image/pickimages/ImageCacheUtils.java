package com.sankuai.moviepro.modules.image.pickimages;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Frees the decoded images the pickers kept in memory when a picker page goes away.
 */
public class ImageCacheUtils {

    /** Must run on the main thread. */
    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }
}
