package com.sankuai.moviepro.modules.knb.jsbrige.data;

import android.graphics.Bitmap;

/** A screen that can give a picture of the web page it shows, kept until cleared. */
public interface ScreenshotProvider {
    Bitmap getScreenshot();

    void clearScreenshot();
}
