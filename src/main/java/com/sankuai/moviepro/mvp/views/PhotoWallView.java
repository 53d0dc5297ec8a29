package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotos;

import java.util.List;

/**
 * The celebrity's photo wall: its photos (all, and those that may be deleted) and the outcome of
 * deleting and uploading.
 */
public interface PhotoWallView extends DataView {
    void onPhotosLoaded(List<CelebrityPhotos> photos, List<CelebrityPhotos> noPrivatePhotos);

    void onLoadError(Throwable error);

    void showTitleCount(int size);

    void onEditRequested();

    void onDeleteError(Throwable error);

    void onRefreshAfterChange();

    void onUploadError(Throwable error);
}
