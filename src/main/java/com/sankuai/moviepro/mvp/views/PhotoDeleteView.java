package com.sankuai.moviepro.mvp.views;

/**
 * A screen that deletes a photo of the photo wall; failures arrive through showError.
 */
public interface PhotoDeleteView extends DataView {
    void onDeleteSuccess();
}
