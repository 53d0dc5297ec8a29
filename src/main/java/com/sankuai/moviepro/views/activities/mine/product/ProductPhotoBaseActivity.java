/*
 * Gets a photo from the camera or the album, crops it, and hands the result to a subclass through
 * three abstract callbacks. Both photo-source clicks go through a permission step. If
 * READ_EXTERNAL_STORAGE is granted, the camera or album is launched; otherwise the permission is
 * requested through MPermissions. The working Uri lives in ProductPhotoPresenter.photoUri, which
 * is written when launching or cropping and read in onActivityResult. That method chains the
 * steps: camera result to crop, album result to crop of the first image, crop result to gallery
 * scan and onPhotoUriReady.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.aspect.ActivityHolder;
import com.sankuai.moviepro.aspect.PermissionSource;
import com.sankuai.moviepro.aspect.annotation.PermissionRequest;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.utils.image.GalleryScanner;
import com.sankuai.moviepro.utils.image.ImageCropper;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.product.ProductPhotoPresenter;
import com.sankuai.moviepro.mvp.views.product.PhotoView2;
import com.sankuai.moviepro.permission.PermissionHelper;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.custom_views.dialog.PhotoSourceDialog;
import com.zhy.m.permission.MPermissions;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 拍照或从相册选图并裁剪的基础界面
 */
public abstract class ProductPhotoBaseActivity extends MvpActivity implements PhotoView2,
        PhotoSourceDialog.PhotoSourceListener {
    /**
     * Filled once by initJoinPoints from the static initializer, so they are set before any click
     * handler builds a join point from them.
     */
    private static JoinPoint.StaticPart takePhotoStaticPart = null;
    private static JoinPoint.StaticPart chooseAlbumStaticPart = null;


     /**
      * Checked by every PatchProxy guard below: a patch registered for a method's id runs instead
      * of its body.
      */
     public static ChangeQuickRedirect patchRedirect13;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect13, true, 16988, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect13, true, 16988, new Class[0], Void.TYPE);
            return;
        }
        // Describes each click method by name, declaring class and void return as a
        // method-execution part; the click handlers wrap these with Factory.makeJP.
        Factory factory = new Factory("ProductPhotoBaseActivity.java", ProductPhotoBaseActivity.class);
        takePhotoStaticPart = factory.a("method-execution", factory.a("1", "onTakePhoteClick", "com.sankuai.moviepro.views.activities.mine.product.ProductPhotoBaseActivity", "", "", "", "void"), 99);
        chooseAlbumStaticPart = factory.a("method-execution", factory.a("1", "onChooseAlbumClick", "com.sankuai.moviepro.views.activities.mine.product.ProductPhotoBaseActivity", "", "", "", "void"), 105);
    }

    @Override
    @PermissionRequest(permission = "android.permission.READ_EXTERNAL_STORAGE", requestCode = 2)
    public void onTakePhoteClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 16982, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 16982, new Class[0], Void.TYPE);
            return;
        }
        // The join point carries this activity as both arguments and, cast to ProceedingJoinPoint,
        // goes to the permission helper, which alone can start the camera.
        JoinPoint joinPoint = Factory.makeJP(takePhotoStaticPart, this, this);
        takePhotoPermissionAspect(this, joinPoint, PermissionSource.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    @PermissionRequest(permission = "android.permission.READ_EXTERNAL_STORAGE", requestCode = 2)
    public void onChooseAlbumClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 16983, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 16983, new Class[0], Void.TYPE);
            return;
        }
        // Same route as onTakePhoteClick, ending in launchAlbumPicker.
        JoinPoint joinPoint = Factory.makeJP(chooseAlbumStaticPart, this, this);
        chooseAlbumPermissionAspect(this, joinPoint, PermissionSource.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        // Every cast of presenter to ProductPhotoPresenter in this class relies on
        // createPhotoPresenter returning one, including in subclasses that override it.
        return createPhotoPresenter();
    }

    @NonNull
    public ProductPhotoPresenter createPhotoPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 16978, new Class[0], ProductPhotoPresenter.class)) {
            return (ProductPhotoPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 16978, new Class[0], ProductPhotoPresenter.class);
        }
        return new ProductPhotoPresenter();
    }

    private static final Object takePhotoPermissionAspect(ProductPhotoBaseActivity activity, JoinPoint joinPoint1, PermissionSource joinPoint, ProceedingJoinPoint proceedingJoinPoint) {
        if (PatchProxy.isSupport(new Object[]{activity, joinPoint1, joinPoint, proceedingJoinPoint}, null, patchRedirect13, true, 16985, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class, PermissionSource.class, ProceedingJoinPoint.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{activity, joinPoint1, joinPoint, proceedingJoinPoint}, null, patchRedirect13, true, 16985, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class, PermissionSource.class, ProceedingJoinPoint.class}, Object.class);
        }
        // Permission name and request code come from the PermissionRequest annotation on the
        // clicked method, read through the join point's signature.
        PermissionRequest moviePermission = ((MethodSignature) proceedingJoinPoint.b()).a().getAnnotation(PermissionRequest.class);
        String permissionName = moviePermission.permission();
        int requestCode = moviePermission.requestCode();
        // When the permission is not held, only a request is made; nothing is launched from here.
        if (PermissionHelper.hasPermission(MovieProApplication.getInstance(), permissionName)) {
            launchCamera(activity, proceedingJoinPoint);
            return null;
        }
        // The request goes to the object .a() returns, checked as Activity, then Fragment, then
        // ActivityHolder; an ActivityHolder without an activity, or any other type, gets no
        // request.
        if (proceedingJoinPoint.a() instanceof Activity) {
            MPermissions.requestPermissions((Activity) proceedingJoinPoint.a(), requestCode, permissionName);
        } else if (proceedingJoinPoint.a() instanceof Fragment) {
            MPermissions.requestPermissions((Fragment) proceedingJoinPoint.a(), requestCode, permissionName);
        } else if (proceedingJoinPoint.a() instanceof ActivityHolder) {
            Activity fragmentExHostActivity = ((ActivityHolder) proceedingJoinPoint.a()).getActivity();
            if (fragmentExHostActivity != null) {
                MPermissions.requestPermissions(fragmentExHostActivity, requestCode, permissionName);
            }
        }
        return null;
    }

    private static final Object chooseAlbumPermissionAspect(ProductPhotoBaseActivity activity, JoinPoint joinPoint1, PermissionSource joinPoint, ProceedingJoinPoint proceedingJoinPoint) {
        if (PatchProxy.isSupport(new Object[]{activity, joinPoint1, joinPoint, proceedingJoinPoint}, null, patchRedirect13, true, 16987, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class, PermissionSource.class, ProceedingJoinPoint.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{activity, joinPoint1, joinPoint, proceedingJoinPoint}, null, patchRedirect13, true, 16987, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class, PermissionSource.class, ProceedingJoinPoint.class}, Object.class);
        }
        // Same check and fallback as takePhotoPermissionAspect, but a granted permission opens the
        // album picker.
        PermissionRequest moviePermission = ((MethodSignature) proceedingJoinPoint.b()).a().getAnnotation(PermissionRequest.class);
        String permissionName = moviePermission.permission();
        int requestCode = moviePermission.requestCode();
        if (PermissionHelper.hasPermission(MovieProApplication.getInstance(), permissionName)) {
            launchAlbumPicker(activity, proceedingJoinPoint);
            return null;
        }
        if (proceedingJoinPoint.a() instanceof Activity) {
            MPermissions.requestPermissions((Activity) proceedingJoinPoint.a(), requestCode, permissionName);
        } else if (proceedingJoinPoint.a() instanceof Fragment) {
            MPermissions.requestPermissions((Fragment) proceedingJoinPoint.a(), requestCode, permissionName);
        } else if (proceedingJoinPoint.a() instanceof ActivityHolder) {
            Activity fragmentExHostActivity = ((ActivityHolder) proceedingJoinPoint.a()).getActivity();
            if (fragmentExHostActivity != null) {
                MPermissions.requestPermissions(fragmentExHostActivity, requestCode, permissionName);
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect13, false, 16979, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect13, false, 16979, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 7 and 101 are handled before the RESULT_OK check and for any request code; 101
        // ignores an empty or missing product_imgUrl.
        if (resultCode == 7) {
            onPhotoCaptureResult();
        } else if (resultCode == 101) {
            String photoUrl = intent.getStringExtra("product_imgUrl");
            if (!TextUtils.isEmpty(photoUrl)) {
                onImageUrlReady(photoUrl);
            }
        } else if (resultCode != -1) {
        } else {
            // Only RESULT_OK (-1) reaches here. Request code 149 is the one launchCamera passes,
            // so the crop reads the Uri stored then and not the intent.
            if (requestCode == 149) {
                cropPhoto(((ProductPhotoPresenter) this.presenter).photoUri);
            } else if (intent != null) {
                // Code 12 comes from launchAlbumPicker; picked Uris arrive in the EXTRA_STREAM
                // list, only the first is cropped, and an empty or missing list does nothing.
                if (requestCode == 12) {
                    ArrayList<Uri> uriList = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    if (!CollectionUtils.isEmpty(uriList)) {
                        cropFirstPhoto(uriList);
                    }
                } else if (requestCode == 151) {
                    // Code 151 comes from the crop methods, so photoUri holds the crop output; it
                    // is scanned, reported to the presenter, then handed to the subclass, in that
                    // order.
                    GalleryScanner.scan(this, ((ProductPhotoPresenter) this.presenter).photoUri);
                    ((ProductPhotoPresenter) this.presenter).onPhotoCropped(((ProductPhotoPresenter) this.presenter).photoUri);
                    onPhotoUriReady(((ProductPhotoPresenter) this.presenter).photoUri);
                }
            }
        }
    }

    /**
     * Stores the Uri returned by ImageCropper.crop in presenter.photoUri, replacing the camera
     * Uri, so the 151 branch of onActivityResult reads the cropped file.
     */
    public void cropPhoto(Uri sourceUri) {
        if (PatchProxy.isSupport(new Object[]{sourceUri}, this, patchRedirect13, false, 16980, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceUri}, this, patchRedirect13, false, 16980, new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        ((ProductPhotoPresenter) this.presenter).photoUri = ImageCropper.crop(this, sourceUri, 120, 158, getString(R.string.upload_photo_failed), 151);
    }

    /**
     * Crops only the first Uri, like cropPhoto; the list must be non-empty, which onActivityResult
     * checks before calling.
     */
    public void cropFirstPhoto(List<Uri> sourceUriList) {
        if (PatchProxy.isSupport(new Object[]{sourceUriList}, this, patchRedirect13, false, 16981, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceUriList}, this, patchRedirect13, false, 16981, new Class[]{List.class}, Void.TYPE);
            return;
        }
        ((ProductPhotoPresenter) this.presenter).photoUri = ImageCropper.crop(this, sourceUriList.get(0), 120, 158, getString(R.string.upload_photo_failed), 151);
    }

    /**
     * Keeps the Uri from ImageCropper.takePhoto in the presenter, since the camera result is later
     * cropped from it.
     */
    private static final void launchCamera(ProductPhotoBaseActivity activity, JoinPoint joinPoint) {
        if (PatchProxy.isSupport(new Object[]{activity, joinPoint}, null, patchRedirect13, true, 16984, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, joinPoint}, null, patchRedirect13, true, 16984, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class}, Void.TYPE);
            return;
        }
        ((ProductPhotoPresenter) activity.presenter).photoUri = ImageCropper.takePhoto(activity, 149);
    }

    /**
     * Album results come back in onActivityResult under request code 12.
     */
    private static final void launchAlbumPicker(ProductPhotoBaseActivity activity, JoinPoint joinPoint) {
        if (PatchProxy.isSupport(new Object[]{activity, joinPoint}, null, patchRedirect13, true, 16986, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, joinPoint}, null, patchRedirect13, true, 16986, new Class[]{ProductPhotoBaseActivity.class, JoinPoint.class}, Void.TYPE);
            return;
        }
        activity.navigator.openAlbum(activity, 1, false, 12);
    }

    @Override
    public void onCancelClick() {
    }

    /**
     * Receives product_imgUrl from a result with code 101, only when it is not empty.
     */
    public abstract void onImageUrlReady(String str);

    public abstract void onPhotoCaptureResult();

    /**
     * Receives the cropped photo's Uri after the gallery scan and the presenter update.
     */
    public abstract void onPhotoUriReady(Uri uri);
}
