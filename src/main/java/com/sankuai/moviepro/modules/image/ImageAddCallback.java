/*
 * Receives add-cell taps and image removals from the image grid adapter.
 */
package com.sankuai.moviepro.modules.image;

public interface ImageAddCallback {
    void onAddClicked();

    void onImageRemoved(int i);
}
