/*
 * Uploads a bitmap through a lazily created `ImageUploadPresenter` and reports the result to the
 * view as an `UploadImageResult`. `setLoading` requests screenshots for the video URL stored by
 * `setVideoUrl`.
 */
package com.sankuai.moviepro.mvp.presenters;

import android.graphics.Bitmap;

import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.mvp.presenters.upload.ImageUploadPresenter;
import com.sankuai.moviepro.mvp.views.ScreenShotView;

import rx.functions.Action1;

public class VideoCoverPresenter extends BasePresenter<ScreenShotView>{
    public MovieService screenshotProvider;
    /**
     * Created on the first upload and reused for later ones.
     */
    public ImageUploadPresenter uploader;

    public VideoCoverPresenter() {
        screenshotProvider = new MovieDomainImpl();
    }

    public String videoUrl;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    public void uploadBitmap(Bitmap bitmap) {
        if (uploader == null) {
            uploader = new ImageUploadPresenter();
        }
        subscribeTo(uploader.observeBitmapUpload(bitmap), new Action1<UploadResult>() {
            @Override
            public void call(UploadResult uploadResult) {
                if (isViewAttached()){
                    UploadImageResult result = new UploadImageResult();
                    result.success = true;
                    // Only the uploaded URL is copied; on failure `data` is left unset and only
                    // `success` is false.
                    result.data = uploadResult.url;
                    getView().showUploadImage(result);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if(isViewAttached()){
                    UploadImageResult result = new UploadImageResult();
                    result.success = false;
                    getView().showUploadImage(result);
                }
            }
        });
    }
    @Override
    public void setLoading(boolean loading) {
        // Ignores its argument and uses the current `videoUrl`, so `setVideoUrl` must be called
        // first; the screenshot result goes only through `subscribeDefault`.
        subscribeDefault(screenshotProvider.getVideoScreenshot(accountService.getToken(),10,videoUrl));
    }
}
