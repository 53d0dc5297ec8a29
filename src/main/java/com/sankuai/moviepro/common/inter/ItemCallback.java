package com.sankuai.moviepro.common.inter;

import android.graphics.Bitmap;

/** Callback handed to a list cell by its owner; ImageLoadListener hears how a cell's image load ended. */
public interface ItemCallback {

    interface ImageLoadListener {
        /** The loaded bitmap and its url; returns whether the listener handled it. */
        boolean onLoadSuccess(Bitmap bitmap, String url);

        void onLoadFailed(String url);
    }
}
