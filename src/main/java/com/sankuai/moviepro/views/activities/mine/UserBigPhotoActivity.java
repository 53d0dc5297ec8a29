/*
 * Shows a user's photo full screen in a zoomable view and, when the viewed user is the signed-in
 * user, lets them replace it. A tap on the change text opens an image picker (request 150). The
 * first picked image goes to a crop step (request 151). The crop result is prepared and handed to
 * UserPhotoPresenter for upload. The presenter reports back through setData, first with an
 * UploadImageResult and then with a ResponseResult, or through onUploadFailed. A progress dialog
 * stays up from the crop result until success or failure, and tapping the photo closes the screen.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.UserPhotoPresenter;
import com.sankuai.moviepro.mvp.views.MvpView;
import com.sankuai.moviepro.utils.images.CropIntentBuilder;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class UserBigPhotoActivity extends BaseActivity2 implements View.OnClickListener, MvpView, PhotoViewAttacher.OnViewTapListener {
    /**
     * Static redirect passed to every PatchProxy check in this class. When PatchProxy.isSupport
     * returns true for a method, that method's own body is skipped and the call goes through
     * accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.image)
    public PhotoView rivUser;
    @BindView(R.id.change_header_text)
    public TextView tvChange;


    /**
     * Gives the base class a new presenter from createPresenter on each call.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9c4da0bcdc214cff52bebf3f71dd66f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9c4da0bcdc214cff52bebf3f71dd66f7");
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before any use of rivUser and tvChange, which are views from this layout.
        setContentView(R.layout.user_header_image_popup);
        // (the views are bound by BaseActivity2.setContentView; the older base bound them in initViews())
        String imgUrl = null;
        if (getIntent() != null) {
            imgUrl = getIntent().getStringExtra("user imgUrl");
            // The change text is shown only when the "userId" extra equals the signed-in user's
            // id. A missing extra reads as 0, so in that case it shows only if getUserId() also
            // returns 0.
            if (getIntent().getIntExtra("userId", 0) == ((UserPhotoPresenter) presenter).userManager.getUserId()) {
                tvChange.setVisibility(View.VISIBLE);
            } else {
                tvChange.setVisibility(View.GONE);
            }
        }
        if (presenter == null) {
            presenter = new UserPhotoPresenter();
        }

        // The URL comes from the "user imgUrl" extra read above. bg_actives_default is passed as
        // the drawable argument.
        imageLoader.load(rivUser, imgUrl, R.drawable.bg_actives_default);

        // Caps pinch zoom at twice the base scale.
        rivUser.setMaximumScale(2.0f);
        tvChange.setOnClickListener(this);
        rivUser.setOnViewTapListener(this);

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8da56bc823bd7e1fdd41ffdd9b8d0bbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8da56bc823bd7e1fdd41ffdd9b8d0bbf");
            return;
        }
        // The offline check runs before the id test, so any click while offline only shows the
        // notice.
        if (NetworkUtils.isOffline(this)){
            ToastUtils.showToast(this, getString(R.string.notice_offline));
            return;
        }
        if (v.getId() == R.id.change_header_text) {
            // The picker result comes back through onActivityResult under request code 150.
            ActivityRouter.getInstance().openImagePickerSingle(this, 1, true, 150);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "defb856765cb15f7ab95eadba370cc04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "defb856765cb15f7ab95eadba370cc04");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 150: photo picked, 151: photo cropped
        if (resultCode == RESULT_OK && data != null) {
            // Only the first returned Uri is cropped. A null or empty list stops the flow here
            // with no message.
            if (requestCode == 150) {
                List<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (!CollectionUtils.isEmpty(uris)) {
                    ((UserPhotoPresenter) presenter).setCropIntent(CropIntentBuilder.startCrop(this, uris.get(0), 1, 1,
                            getResources().getString(R.string.modify_user_photo_fail), 151));
                }
            } else if (requestCode == 151) {
                // The dialog opens here and is closed only by a successful ResponseResult in
                // setData or by onUploadFailed. The cropped file at the presenter's image path is
                // prepared before that same path is passed to uploadImage.
                showProgressDialog();
                //上传裁剪后的图片
                ImageUtils.prepareImage(this, ((UserPhotoPresenter) presenter).getImagePath());
                ((UserPhotoPresenter) presenter).uploadImage(((UserPhotoPresenter) presenter).getImagePath());
            }

        }
    }


    /**
     * Builds a new UserPhotoPresenter on each call. onCreate also creates one directly if
     * presenter is still null.
     */
    public UserPhotoPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eafb5393118ff5a32bf87bf957159c49", 4611686018427387904L)) {
            return (UserPhotoPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eafb5393118ff5a32bf87bf957159c49");
        }
        return new UserPhotoPresenter();
    }

    @Override
    public void setData(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "4e8ea03601e263e903aff05b412b2e5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "4e8ea03601e263e903aff05b412b2e5e");
            return;
        }
        // Handles both stages of the upload. Any other object type is ignored, and the dialog
        // stays open.
        if (o instanceof UploadImageResult) {
            UploadImageResult result = (UploadImageResult) o;
            // The first stage's non-empty data string is fed back into uploadImage, which leads to
            // the ResponseResult branch. An unsuccessful or empty result ends the upload as failed.
            if (result.success && !TextUtils.isEmpty(result.data)) {
                ((UserPhotoPresenter) getMvpPresenter()).uploadImage(result.data);
            } else {
                onUploadFailed(null);
            }
        } else if (o instanceof ResponseResult) {
            ResponseResult result = (ResponseResult) o;
            // On success the view reloads from the local cropped path. The presenter's image URL
            // is returned under the same "user imgUrl" key that onCreate reads.
            if (result.success) {
                imageLoader.load(rivUser, ((UserPhotoPresenter) presenter).getImagePath());
                dismissProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("user imgUrl", ((UserPhotoPresenter) presenter).getImageUrl());
                ToastUtils.showToast(this, R.string.upload_user_photo_success);
                // Only sets the result. The screen stays open until the user taps the photo.
                setResult(RESULT_OK, intent);
            } else {
                onUploadFailed(null);
            }
        }
    }

    /**
     * The throwable is never read, so every failure closes the dialog and shows the same toast.
     */
    @Override
    public void onUploadFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a531179e93232a6c21fd1dabef5dce47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a531179e93232a6c21fd1dabef5dce47");
            return;
        }
        dismissProgressDialog();
        ToastUtils.showToast(this, R.string.upload_user_photo_fail);
    }

    /**
     * Any tap on the photo closes the screen, whatever its coordinates.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, "65a666fe205a3929187a785c98901345", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, "65a666fe205a3929187a785c98901345");
            return;
        }
        finish();
    }

    private void showProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50e44bf54baa26ee27c72f9fbfaeaa52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50e44bf54baa26ee27c72f9fbfaeaa52");
            return;
        }
        // The dialog is created once and reused. The isShowing check stops a second call from
        // showing it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getString(R.string.uploading_photo));
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a344e174137240bb48d50acbc365a1d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a344e174137240bb48d50acbc365a1d8");
            return;
        }
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
