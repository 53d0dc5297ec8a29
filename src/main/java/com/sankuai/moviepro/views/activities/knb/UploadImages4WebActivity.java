/*
 * Lets a user take a photo or choose gallery images, then uploads them under a request id read
 * from the launching intent's "data" extra. onCreate reads that UploadImageData, which then
 * decides the layout, the crop ratio, whether the camera is offered and how many images may be
 * picked. Single images from the camera or picker callbacks arrive through addImage, and
 * multi-selections arrive through onActivityResult. Both paths append to imageUris and hand the
 * full list to uploadImages. The screen stays registered on RxEventBus from onCreate to onDestroy,
 * so a SelectionEvent can dismiss the progress and close it.
 */
package com.sankuai.moviepro.views.activities.knb;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarevel.picker.PhotoPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.EmptyEvent6;
import com.sankuai.moviepro.eventbus.events.SelectionEvent;
import com.sankuai.moviepro.model.entities.common.UploadImageData;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.mvp.presenters.upload.ImageUploadPresenter;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Every method starts with the same guard: when PatchProxy reports a dispatch for that method's
 * id, the call is routed there and the body here is skipped.
 */
public class UploadImages4WebActivity extends BaseToolbarActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_IMAGE = 16;
    public static ChangeQuickRedirect changeQuickRedirect;
    public RelativeLayout avatarTipsLayout;
    public TextView cameraView;
    public TextView galleryView;
    public RelativeLayout backLayout;
    public View tipView;
    public TextView closeView;
    public TextView titleView;
    /**
     * Holds every image chosen while the screen is open and is never cleared, so each upload sends
     * all earlier images again together with the new ones.
     */
    public List<Uri> imageUris;
    public UploadImageData uploadData;
    /**
     * Copied from uploadData.hashCode in onCreate, and stays 0 when the intent carries no data.
     */
    public int requestId;
    /**
     * This task and the subscription below are released in onDestroy, each only when non-null.
     */
    public AsyncTask loadTask = null;
    public Subscription subscription;

    public UploadImages4WebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7056305)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7056305);
            return;
        }
        // Created here so that addImage and onActivityResult can append without null checks.
        imageUris = new ArrayList<>();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11484476)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11484476);
            return;
        }
        // Must run after setContentView, since the lookups search the inflated layout; bm5 is the
        // camera button and a6g the gallery button that onClick switches on.
        titleView = (TextView) findViewById(R.id.title);
        cameraView = (TextView) this.findViewById(R.id.bm5);
        galleryView = (TextView) this.findViewById(R.id.a6g);
        closeView = (TextView) this.findViewById(R.id.mn);
        backLayout = (RelativeLayout) this.findViewById(R.id.sn);
        avatarTipsLayout = (RelativeLayout) this.findViewById(R.id.b4e);
        tipView = this.findViewById(R.id.ak7);
    }

    public final int getClipRatio() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5224965)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5224965);
        }
        // Scales the width-to-height ratio by 1000 and truncates it, so whScale 0.75 gives 750 and
        // 1.3333 gives 1333; without upload data the fixed 618 is returned.
        if (uploadData != null) {
            return (int) (uploadData.whScale * 1000);
        }
        return 618;
    }

    /**
     * 根据可选数量和是否裁剪选取相册图片
     */
    public final void pickImageWithPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8249325)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8249325);
            return;
        }
        // Does nothing when the intent carried no upload data.
        if (uploadData != null) {
            // Only a maxCount of exactly 1 takes a single-image path; any other value, including
            // 0, goes to the multi-select picker.
            if (uploadData.maxCount == 1) {
                if (uploadData.allowClip) {
                    // Crops to getClipRatio and reports back through onGalleryClipResult.
                    ImageUtils.pickMedia(this, true, getClipRatio(), 1000,
                            (uri, cropped, err) -> onGalleryClipResult(uri, cropped, err));
                } else {
                    // Returns the chosen image uncropped through onGalleryPickResult.
                    PhotoPicker.pickImage(getSupportFragmentManager(),
                            (uri, cropped, err) -> onGalleryPickResult(uri, cropped, err));
                }
            } else {
                gotoImagePick();
            }
        }
    }

    public final void addImage(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, 3257268)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, 3257268);
            return;
        }
        // The result callbacks pass their uri straight through, so a null uri from any of them
        // stops here without uploading.
        if (uri == null) return;
        // Registers the new file with the media scanner before it joins the list.
        ShotImageUtils.notifyMediaScanner(this, uri);
        imageUris.add(uri);
        // Sends the whole accumulated list, not just the new uri.
        uploadImages(imageUris, requestId);
    }

    public final void uploadImages(List<Uri> uris, int requestId) {
        if (PatchProxy.isSupport(new Object[]{uris, requestId}, this, changeQuickRedirect, 4794985)) {
            PatchProxy.accessDispatch(new Object[]{uris, requestId}, this, changeQuickRedirect, 4794985);
            return;
        }
        RxEventBus.getInstance().post(new EmptyEvent6());
        // The progress message stays up until onEventMainThread dismisses it; a new presenter is
        // created on every call.
        showProgressMessage("正在上传...");
        new ImageUploadPresenter().uploadList(uris, this, requestId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 8335970)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 8335970);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored before any request code is checked.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {

            case REQUEST_CODE_IMAGE:
                // Result of gotoImagePick, where the selected uris come back as a list under
                // EXTRA_STREAM.
                ArrayList<Uri> mSelected = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                // An empty or missing list triggers no upload.
                if (!ListUtils.isEmpty(mSelected)) {
                    for (int i = 0; i < mSelected.size(); i++)
                        imageUris.add(mSelected.get(i));
                    uploadImages(imageUris, requestId);
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 11902191)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 11902191);
            return;
        }
        switch (v.getId()) {
            case R.id.bm5:
                getFromPhoto();
                break;
            case R.id.a6g:
                takeGalley();
                break;
            // The close button mn and the back area sn both just finish the screen without
            // uploading.
            case R.id.mn:
            case R.id.sn:
                finish();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8438392)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8438392);
            return;
        }
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.cw);
        initViews();
        RxEventBus.getInstance().register(this);
        // With no intent or no "data" extra, uploadData stays null and the default layout is kept;
        // the click listeners below are set in every case.
        if (getIntent() != null) {
            uploadData = (UploadImageData) getIntent().getSerializableExtra("data");
            if (uploadData != null) {
                requestId = uploadData.hashCode;
                if (!TextUtils.isEmpty(uploadData.title)) {
                    titleView.setText(uploadData.title);
                } else {
                    // Fallback title, used when uploadData.title is null or empty.
                    titleView.setText(R.string.sm);
                }
                // Avatar tips replace both the title and the tip view.
                if (uploadData.showAvatarTips) {
                    avatarTipsLayout.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    tipView.setVisibility(View.GONE);
                }
                // Hiding the camera button means onClick can no longer reach getFromPhoto.
                if (uploadData.noCamera) {
                    tipView.setVisibility(View.GONE);
                    cameraView.setVisibility(View.GONE);
                }
            }
        }
        cameraView.setOnClickListener(this);
        galleryView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9471975)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9471975);
            return;
        }
        // Unregistering first stops SelectionEvent delivery to a screen that is being destroyed.
        RxEventBus.getInstance().unregister(this);
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void onEventMainThread(SelectionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1290161)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1290161);
            return;
        }
        // Closes the progress opened by uploadImages, then finishes the screen.
        dismissProgress();
        finish();
    }

    public final void takeGalley() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5105592)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5105592);
            return;
        }
        // Below Android 10 the gallery path goes through takeGalleyByGrantedPermission, which
        // carries the storage permission annotation; from Android 10 on, the picker is called
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            takeGalleyByGrantedPermission();
        } else {
            pickImageWithPicker();
        }
    }

    /**
     * Annotated to require CAMERA. With allowClip, the photo is cropped to getClipRatio and
     * returned through onCameraClipResult; otherwise PhotoPicker launches the camera with the
     * given file provider authority and returns through onCameraPickResult.
     */
    @CheckPermissions(permissions = {Manifest.permission.CAMERA})
    private void getFromPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15096052)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15096052);
            return;
        }
        if (uploadData != null && uploadData.allowClip) {
            ImageUtils.pickImage(this, true, getClipRatio(), 1000,
                    (uri, cropped, err) -> onCameraClipResult(uri, cropped, err));
        } else {
            PhotoPicker.launchCamera(getSupportFragmentManager(), "com.sankuai.moviepro.fileprovider",
                    (uri, cropped, err) -> onCameraPickResult(uri, cropped, err));
        }
    }

    /**
     * Like the other three result callbacks, this hands only the uri to addImage; cropped and err
     * are not read.
     */
    private void onCameraClipResult(Uri uri, boolean cropped, Throwable err) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 6037851)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 6037851);
            return;
        }
        addImage(uri);
    }

    private void onCameraPickResult(Uri uri, boolean cropped, Throwable err) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 8025947)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 8025947);
            return;
        }
        addImage(uri);
    }

    private void onGalleryClipResult(Uri uri, boolean cropped, Throwable err) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 1011740)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 1011740);
            return;
        }
        addImage(uri);
    }

    private void onGalleryPickResult(Uri uri, boolean cropped, Throwable err) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 682321)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), err}, this, changeQuickRedirect, 682321);
            return;
        }
        addImage(uri);
    }

    /**
     * 在 Android 10 以下获得存储权限后选取相册图片
     */
    @CheckPermissions(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void takeGalleyByGrantedPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2008891)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2008891);
            return;
        }
        // From here on the branching is the same as the path taken on Android 10 and later.
        pickImageWithPicker();
    }

    /**
     * 多选相册图片，结果在 onActivityResult 中处理
     */
    @CheckPermissions(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void gotoImagePick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14408059)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14408059);
            return;
        }
        // Passes uploadData.maxCount as the selection limit and REQUEST_CODE_IMAGE, which
        // onActivityResult matches. uploadData is non-null here because the only caller,
        // pickImageWithPicker, checks it first.
        ActivityRouter.getInstance().openImagePickerSingle(this, uploadData.maxCount, true, REQUEST_CODE_IMAGE);
    }
}
