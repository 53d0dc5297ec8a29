// Stand-in for React Native (not run here): maps a JS resizeMode to an ImageView scale type.
package com.facebook.react.views.image;

import android.widget.ImageView;

public final class ImageResizeMode {
    private ImageResizeMode() {
    }

    public static ImageView.ScaleType toScaleType(String resizeMode) {
        if ("contain".equals(resizeMode)) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if ("stretch".equals(resizeMode)) {
            return ImageView.ScaleType.FIT_XY;
        }
        if ("center".equals(resizeMode)) {
            return ImageView.ScaleType.CENTER_INSIDE;
        }
        return ImageView.ScaleType.CENTER_CROP;
    }
}
