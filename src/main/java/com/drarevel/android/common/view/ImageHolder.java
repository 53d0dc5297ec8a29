/*
 * Wraps an item view and fetches an ImageLoader provider. imageLoader is static, so each new
 * holder overwrites the loader that all holders share.
 */
package com.drarevel.android.common.view;

import android.view.View;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;

public class ImageHolder {
    public View view;
    public static ImageLoader imageLoader;

    public ImageHolder(View view) {
        this.view = view;
        imageLoader = ProviderLoader.getProvider(view.getContext(), ImageLoader.class);
    }
}
