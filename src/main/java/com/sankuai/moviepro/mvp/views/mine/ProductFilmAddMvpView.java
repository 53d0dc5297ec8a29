package com.sankuai.moviepro.mvp.views.mine;

import android.net.Uri;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * View of the "add a work" screens (film, represent, magazine, music, others) and of the proof
 * screen. setData receives the film search results (a List of Movie). Each screen overrides only
 * the callbacks it shows.
 */
public interface ProductFilmAddMvpView extends DataView<Object> {

    /** The works type sent with the film search. */
    default int getItemType() {
        return 1;
    }

    default void onSearchError(Throwable e) {
    }

    default void setEditMode(boolean editMode) {
    }

    default void onUploadStart(Uri uri) {
    }

    default void onImageUploaded(String imageUrl) {
    }

    default void onUploadError() {
    }

    /** The picture page returned without a picture. */
    default void clearPicture() {
    }

    /** The picture page returned a new picture url. */
    default void setPictureUrl(String url) {
    }

    default void onSubmitSuccess() {
    }

    default void onSubmitFailed() {
    }
}
