/*
 * Callback invoked with the path or content URI string of each detected screenshot.
 */
package com.sankuai.moviepro.config.mrn;

public interface ScreenshotCallback {
    void onScreenshot(String filePath);
}
