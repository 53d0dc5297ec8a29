/*
 * Decodes the chosen file to a Bitmap before anything is sent. A null file, or one that does not
 * decode, becomes an error Observable, so both cases run through the same subscription and the
 * view gets showError instead of setData. Otherwise the bitmap goes through
 * UploadRequests.uploadImage, and its UploadResult is mapped to an UploadImageResult.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sankuai.moviepro.domain.account.AccountUseCaseImpl;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.upload.UploadException;
import com.sankuai.moviepro.mvp.presenters.upload.UploadRequests;
import com.sankuai.moviepro.mvp.views.DataView;

import java.io.File;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Uploads the picture chosen on a work's picture page (ProductBigPhotoActivity). The view gets an
 * UploadImageResult whose data is the new picture's url, or the error.
 */
public class ProductPhotoPresenter extends BasePresenter<DataView> {

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public void uploadImage(File picFile) {
        // The null check comes before getPath. BitmapFactory.decodeFile returns null for a missing
        // or undecodable file, and that null picks the error path below.
        Bitmap bitmap = picFile == null ? null : BitmapFactory.decodeFile(picFile.getPath());
        // The message embeds the file, so for a null file it reads "no image at null".
        Observable<UploadImageResult> upload = bitmap == null
                ? Observable.<UploadImageResult>error(new UploadException("no image at " + picFile, null))
                : UploadRequests.uploadImage(bitmap, new AccountUseCaseImpl(), false).map(new Func1<UploadResult, UploadImageResult>() {
                    @Override
                    public UploadImageResult call(UploadResult uploadResult) {
                        UploadImageResult result = new UploadImageResult();
                        // Success needs a non-empty url. An empty url still reaches setData, but
                        // with success false and data the empty string; a null response gives
                        // false and null.
                        result.success = uploadResult != null && !TextUtils.isEmpty(uploadResult.url);
                        result.data = uploadResult == null ? null : uploadResult.url;
                        return result;
                    }
                });
        // If the view has detached by the time the upload finishes, both outcomes are dropped.
        subscribeTo(upload, new Action1<UploadImageResult>() {
            @Override
            public void call(UploadImageResult result) {
                if (isViewAttached()) {
                    getView().setData(result);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        });
    }
}
