package com.sankuai.moviepro.views.activities.mine.product;

import android.net.Uri;

import com.drarevel.picker.PhotoPicker;

/** Hands the camera shot of the work's picture page back to it (ProductBigPhotoActivity.dispatchImageReady). */
public class ProductBigPhotoCameraCallback implements PhotoPicker.PickCallback {
    private final ProductBigPhotoActivity activity;

    public ProductBigPhotoCameraCallback(ProductBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickResult(Uri uri, boolean success, Throwable throwable) {
        ProductBigPhotoActivity.dispatchImageReady(activity, uri, success, throwable);
    }
}
