package com.sankuai.moviepro.mvp.presenters.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.domain.account.AccountUseCaseImpl;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.upload.UploadException;
import com.sankuai.moviepro.mvp.presenters.upload.UploadRequests;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.mvp.views.MvpView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Replaces the signed-in user's photo in two steps: the cropped file (imagePath) is uploaded and
 * its URL comes back as an UploadImageResult; that URL, passed to uploadImage again, is saved as
 * the user's avatar and a ResponseResult comes back. Results go to the view's setData, failures to
 * onUploadFailed (of an MvpView).
 */
public class UserPhotoPresenter extends BasePresenter<DataView> {
    public LoginStore userManager;
    private String imagePath;
    private String imageUrl;

    public UserPhotoPresenter() {
        this.userManager = this.accountService;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    /** Keeps the file the crop screen writes (the intent's EXTRA_OUTPUT) as the image to upload. */
    public void setCropIntent(Intent cropIntent) {
        Uri output = cropIntent == null ? null : (Uri) cropIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        this.imagePath = output == null ? null : output.getPath();
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The cropped file's path uploads the file; any other value is an uploaded URL to save as the avatar. */
    public void uploadImage(String pathOrUrl) {
        Action1<Object> onNext = new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (isViewAttached()) {
                    getView().setData(result);
                }
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached() && getView() instanceof MvpView) {
                    ((MvpView) getView()).onUploadFailed(throwable);
                }
            }
        };
        if (!TextUtils.isEmpty(pathOrUrl) && pathOrUrl.equals(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathOrUrl);
            Observable<UploadImageResult> upload = bitmap == null
                    ? Observable.<UploadImageResult>error(new UploadException("no image at " + pathOrUrl, null))
                    : UploadRequests.uploadImage(bitmap, new AccountUseCaseImpl(), false).map(new Func1<UploadResult, UploadImageResult>() {
                        @Override
                        public UploadImageResult call(UploadResult uploadResult) {
                            UploadImageResult result = new UploadImageResult();
                            result.success = uploadResult != null && !TextUtils.isEmpty(uploadResult.url);
                            result.data = uploadResult == null ? null : uploadResult.url;
                            return result;
                        }
                    });
            subscribeTo(upload, onNext, onError);
        } else {
            this.imageUrl = pathOrUrl;
            Observable<ResponseResult> save = YsqApiProvider.create(UserAPI.class).updateAvatar(pathOrUrl);
            subscribeTo(save, onNext, onError);
        }
    }
}
