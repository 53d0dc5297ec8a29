package com.sankuai.moviepro.views.activities.mine.product;

import android.net.Uri;

import com.drarevel.picker.PhotoPicker;

/** Hands the album pick of the work's picture page back to it (ProductBigPhotoActivity.dispatchImageLoaded). */
public class ProductBigPhotoPickCallback implements PhotoPicker.PickCallback {
    private final ProductBigPhotoActivity activity;

    public ProductBigPhotoPickCallback(ProductBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickResult(Uri uri, boolean success, Throwable throwable) {
        ProductBigPhotoActivity.dispatchImageLoaded(activity, uri, success, throwable);
    }
}
