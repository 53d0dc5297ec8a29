/*
 * Uploads a new actor avatar or background image and saves it into the actor's edit record. This
 * takes two calls. uploadBitmap sends the bitmap through ImageUploadPresenter and reports the
 * returned URL to the view via showAvatarUploaded. updateAvatar then writes a URL into the shared
 * avatarData and submits it through ActorDetailRepository.uploadActorEdit. setAvatarData must run
 * before updateAvatar, which writes into avatarData directly, and setActorId should run too, or
 * actorId 0 is sent. Each outcome shows a toast, and view callbacks are skipped once the view has
 * detached.
 */
package com.sankuai.moviepro.mvp.presenters.moviedetail;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.upload.ImageUploadPresenter;
import com.sankuai.moviepro.mvp.views.actor.ActorAvatarView;

import rx.functions.Action1;
import rx.functions.Func1;

public class ActorAvatarEditPresenter extends BasePresenter<ActorAvatarView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds both avatar and bgImg. Each updateAvatar call changes only one of them, so the other
     * keeps the value from setAvatarData or from an earlier call. The whole object is submitted
     * every time.
     */
    public ActorEditAvatarData avatarData;
    public int actorId;
    public ActorDetailRepository repository;
    public ImageUploadPresenter uploader;

    public ActorAvatarEditPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13729988)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13729988);
            return;
        }
        this.repository = new ActorDetailRepository();
        this.uploader = new ImageUploadPresenter();
    }

    /**
     * Left empty: this presenter loads nothing on its own and acts only through uploadBitmap and
     * updateAvatar.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public void setAvatarData(ActorEditAvatarData actorEditAvatarData) {
        this.avatarData = actorEditAvatarData;
    }

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void uploadBitmap(final Bitmap bitmap, final boolean needRefresh) {
        Object[] objArr = {bitmap, Byte.valueOf(needRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12450091)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12450091);
            return;
        }
        // The toast is shown even after the view detaches; only the view calls need it attached. needRefresh
        // is passed on unchanged so the view knows which image was uploaded.
        Action1<UploadImageResult> action1 = new Action1<UploadImageResult>() {
            @Override
            public void call(UploadImageResult uploadImageResult) {
                if (uploadImageResult.success) {
                    ToastUtils.show(MovieProApplication.getAppContext(), "上传成功");
                    if (!ActorAvatarEditPresenter.this.isViewAttached()) {
                        return;
                    }
                    ActorAvatarEditPresenter.this.getView().showAvatarUploaded(uploadImageResult, needRefresh);
                } else if (ActorAvatarEditPresenter.this.isViewAttached()) {
                    ToastUtils.show(MovieProApplication.getAppContext(), "上传失败，请稍后重试");
                    ActorAvatarEditPresenter.this.getView().onAvatarStart();
                }
            }
        };
        // Each UploadResult is mapped to an UploadImageResult carrying its URL. Errors from the
        // upload stream bypass action1 and go to onUploadImageError.
        subscribeTo(this.uploader.observeBitmapUpload(bitmap).map(new Func1() {
            @Override
            public final Object call(Object obj) {
                return ActorAvatarEditPresenter.toUploadImageResult((UploadResult) obj);
            }
        }), action1, new Action1() {
            @Override
            public final void call(Object obj) {
                ActorAvatarEditPresenter.this.onUploadImageError((Throwable) obj);
            }
        });
    }

    /**
     * Upload stream errors end here. A generic network toast is shown, then onAvatarStart is
     * called on the view if it is attached, the same view call the failure branch of uploadBitmap
     * makes.
     */
    private void onUploadImageError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3267833)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3267833);
            return;
        }
        UploadImageResult uploadImageResult = new UploadImageResult();
        uploadImageResult.success = false;
        ToastUtils.show(MovieProApplication.getAppContext(), "网络正在开小差");
        if (!isViewAttached()) {
            return;
        }
        getView().onAvatarStart();
    }

    /**
     * Wraps the uploaded URL as data, with success fixed to true. uploadResult must not be null,
     * since its url field is read directly.
     */
    public static UploadImageResult toUploadImageResult(UploadResult uploadResult) {
        Object[] objArr = {uploadResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5100987)) {
            return (UploadImageResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5100987);
        }
        UploadImageResult uploadImageResult = new UploadImageResult();
        uploadImageResult.success = true;
        uploadImageResult.data = uploadResult.url;
        return uploadImageResult;
    }

    /**
     * avatar is the image URL to store, and z chooses which field of avatarData receives it before
     * the whole avatarData is submitted.
     */
    public void updateAvatar(final String avatar, final boolean z) {
        Object[] objArr = {avatar, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9951075)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9951075);
            return;
        }
        Action1<com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult> action1 = new Action1<com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult>() {
            @Override
            public void call(com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult uploadResult) {
                // Status 0 means the save went through. Any other status shows the server's
                // message, or a default failure text when that message is empty, and then calls
                // onAvatarEnd on an attached view.
                if (uploadResult.status != 0) {
                    ToastUtils.show(MovieProApplication.getAppContext(), !TextUtils.isEmpty(uploadResult.message) ? uploadResult.message : "上传失败，请稍后重试");
                    if (ActorAvatarEditPresenter.this.isViewAttached()) {
                        ActorAvatarEditPresenter.this.getView().onAvatarEnd();
                    }
                } else {
                    ToastUtils.show(MovieProApplication.getAppContext(), "上传成功");
                    if (!ActorAvatarEditPresenter.this.isViewAttached()) {
                        return;
                    }
                    ActorAvatarEditPresenter.this.getView().showAvatarResult(uploadResult);
                }
            }
        };
        // The request body carries only the avatar part; the other fields of ActorEditDetail stay
        // at their defaults.
        ActorEditDetail actorEditDetail = new ActorEditDetail();
        // z selects the avatar image, otherwise the background image is replaced
        if (z) {
            this.avatarData.avatar = avatar;
        } else {
            this.avatarData.bgImg = avatar;
        }
        actorEditDetail.avatar = this.avatarData;
        // The literal 1 is passed unchanged to uploadActorEdit next to actorId. The subscription
        // is registered with addSubscription, so it belongs to the presenter's set of
        // subscriptions.
        addSubscription(subscribeWithDefaults(this.repository.uploadActorEdit(this.actorId, 1, actorEditDetail), action1, new Action1() {
            @Override
            public final void call(Object obj) {
                ActorAvatarEditPresenter.this.onNetworkError((Throwable) obj);
            }
        }));
    }

    /**
     * Handles transport failures of the save. Unlike a non-zero status, it shows a generic network
     * toast rather than a server message, then calls onAvatarEnd if the view is attached.
     */
    private void onNetworkError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5685881)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5685881);
            return;
        }
        ToastUtils.show(MovieProApplication.getAppContext(), "网络正在开小差");
        if (!isViewAttached()) {
            return;
        }
        getView().onAvatarEnd();
    }
}
