/*
 * Sends one delete request with the caller's token and id, then tells the attached view whether
 * the server reported success. A refusal reaches showError with the server's errMsg, or with a
 * null message when no result came. A failed request goes to the shared error action.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.views.PhotoDeleteView;

import rx.functions.Action1;

/**
 * Deletes one photo of the celebrity's photo wall.
 */
public class PhotoDeletePresenter extends BasePresenter<PhotoDeleteView> {

    /**
     * Nothing loads on its own; the screen calls deletePhoto directly.
     */
    @Override
    public void setLoading(boolean refresh) {
    }

    /** Deletes the photo with the given id (as a string). */
    public void deletePhoto(boolean refresh, String token, String id) {
        subscribeTo(commonUseCase.service.deleteCelebrityPhotos(refresh, token, id), new Action1<ZfNoDataBean>() {
            @Override
            public void call(ZfNoDataBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.success) {
                    getView().onDeleteSuccess();
                } else {
                    getView().showError(new IllegalStateException(result == null ? null : result.errMsg));
                }
            }
        }, createErrorAction());
    }
}
