/*
 * Shows one product image full screen in a zoomable PhotoView and, in edit mode, lets the user
 * replace it from the album or camera or remove it, reporting the outcome through activity
 * results. onCreate reads the image URL and edit flag from the intent, and the change button opens
 * PhotoSourceDialog, whose choice starts ImageUtils.pickMedia or pickImage. The static dispatch
 * methods forward picked images to onImageLoaded or onImageReady, which show a progress dialog,
 * upload the file through ProductPhotoPresenter and show the local picture at once. Upload
 * outcomes arrive in setData or showError, which close the dialog; a returned URL becomes result
 * 101, a confirmed delete result 7.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.ProductPhotoPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.images.ImagePicker;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 展示作品大图，可更换或删除图片
 */
public class ProductBigPhotoActivity extends BaseActivity2 implements View.OnClickListener, DataView, PhotoSourceDialog.PhotoSourceListener,
        PhotoViewAttacher.OnViewTapListener {
    /**
     * PatchProxy reads this static hook at the top of each method that checks it; when it reports
     * support, the call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.aa8)
    public PhotoView rivUser;
    @BindView(R.id.c2q)
    public TextView tvChange;
    @BindView(R.id.adn)
    public ImageView ivDelete;
    /**
     * Read from the "product_edit" extra and true when that extra is absent; false hides the
     * change and delete controls.
     */
    public boolean isEditMode;

    @Override
    public BasePresenter getPresenter() {
        // Delegates to getPhotoPresenter, which builds a new ProductPhotoPresenter on every call.
        return getPhotoPresenter();
    }


    @Override
    public void onCreate(Bundle data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 13895739)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 13895739);
            return;
        }
        super.onCreate(data);
        setContentView(R.layout.a51);
        // setContentView (BaseActivity2) has bound the views.
        String imgUrl = null;
        if (getIntent() != null) {
            // The key must match exactly, space included; without an intent imgUrl stays null and
            // is still passed to imageLoader together with R.drawable.xg.
            imgUrl = getIntent().getStringExtra("user imgUrl");
            isEditMode = getIntent().getBooleanExtra("product_edit", true);
        }

        imageLoader.load(rivUser, imgUrl, R.drawable.xg);
        // Caps zoom at a scale of 2.
        rivUser.setMaximumScale(2f);
        // Only the change button is routed to onClick; the delete icon gets its click from the
        // @OnClick binding on clickDelete.
        tvChange.setOnClickListener(this);
        rivUser.setOnViewTapListener(this);
        // In view-only mode both edit controls leave the layout, so tapping the image to close the
        // screen is the only action left.
        if (!isEditMode){
            tvChange.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 15058335)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 15058335);
            return;
        }
        // The offline check runs before the id check, so while offline any click handled here only
        // shows the toast.
        if (NetworkUtils.isOffline(this)) {
            ToastUtils.showMessage(this, getString(R.string.a20));
            return;
        }
        if (v.getId() == R.id.c2q) {
            PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
            photoSourceDialog.setPhotoSourceListener(this);
            photoSourceDialog.show();
        }
    }

    @OnClick(R.id.adn)
    public void clickDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7308404)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7308404);
            return;
        }
        // The first Runnable sets result code 7 and finishes, handing that code to the caller; the
        // second Runnable is empty.
        DialogUtils.buildDialog(this, getString(R.string.ng), "", 0, getString(R.string.na), getString(R.string.fi), new Runnable() {
            @Override
            public void run() {
                setResult(7);
                finish();
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        }).show();
    }


    public ProductPhotoPresenter getPhotoPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11982485)) {
            return (ProductPhotoPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11982485);
        }
        return new ProductPhotoPresenter();
    }

    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 13258987)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 13258987);
            return;
        }
        // Only UploadImageResult is handled; any other data leaves the progress dialog showing.
        if (data instanceof UploadImageResult) {
            UploadImageResult result = (UploadImageResult) data;
            // Result 101 with extra "product_imgUrl" is set only for success with a non-empty URL:
            // success true with data "a.jpg" sets it, success false or data "" sets nothing. The
            // activity stays open, so the result reaches the caller when it finishes.
            if (result.success) {
                if (!TextUtils.isEmpty(result.data)) {
                    String imageUrl = result.data;
                    Intent intent = new Intent();
                    intent.putExtra("product_imgUrl", imageUrl);
                    setResult(101, intent);
                }
            }
            hideProgress();
        }
    }

    @Override
    public void showError(Throwable data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3159801)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3159801);
            return;
        }
        // No result is set, and the preview already switched to the local picture stays as it is.
        hideProgress();
        ToastUtils.showMessageRes(this, R.string.aqi);

    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, 13645766)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, 13645766);
            return;
        }
        // Any single tap on the photo closes the screen, in view and edit mode alike.
        finish();
    }

    private void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2169873)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2169873);
            return;
        }
        // progressDialog is created and titled once, then reused; the isShowing check avoids
        // calling show on a dialog already visible.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getString(R.string.aqk));
        }
        if(!progressDialog.isShowing())
            progressDialog.show();
    }

    public void hideProgress(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16029149)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16029149);
            return;
        }
        // Null-safe, so it can run even if showProgress never did.
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    public void onRetry() {

    }

    @Override
    public void onAlbumSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6527128)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6527128);
            return;
        }
        // Passes true, 120 and 168 to ImageUtils unchanged, with a callback object holding this
        // activity.
        ImageUtils.pickMedia(this, true, 120, 168, new ProductBigPhotoPickCallback(this));
    }

    /**
     * Lets code outside the class reach the private onImageLoaded; the parameters named intent and
     * resultCode carry the picked Uri and the success flag.
     */
    public static void dispatchImageLoaded(ProductBigPhotoActivity activity, Uri intent, boolean resultCode, Throwable error) {
        activity.onImageLoaded(intent, resultCode, error);
    }

    private void onImageLoaded(Uri uri, boolean success, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, 6073124)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, 6073124);
            return;
        }
        // The progress dialog is shown before the upload starts so setData or showError has
        // something to close, and the preview switches to the local Uri without waiting for the
        // upload. Unlike onImageReady, this path calls ImageUtils.prepareImage on the file path
        // first.
        if (success && uri != null) {
            showProgress();
            ImageUtils.prepareImage(this, ImagePicker.getPath(getContentResolver(), uri));
            File picFile = ImagePicker.getImageFile(getContentResolver(), uri);
            ((ProductPhotoPresenter) presenter).uploadImage(picFile);
            imageLoader.load(rivUser, uri);
        } else {
            // A null Uri counts as failure just like success false; the throwable is not shown.
            ToastUtils.showMessage(this, getString(R.string.gq));
        }
    }

    @Override
    public void onCameraSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2212207)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2212207);
            return;
        }
        ImageUtils.pickImage(this, true, 120, 168, new ProductBigPhotoCameraCallback(this));
    }

    /**
     * Same role as dispatchImageLoaded, forwarding to the private onImageReady.
     */
    public static void dispatchImageReady(ProductBigPhotoActivity activity, Uri intent, boolean resultCode, Throwable error) {
        activity.onImageReady(intent, resultCode, error);
    }

    private void onImageReady(Uri uri, boolean success, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, 2346626)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, 2346626);
            return;
        }
        // Same steps as onImageLoaded, except that prepareImage is not called before the file is
        // read and uploaded.
        if (success && uri != null) {
            showProgress();
            File picFile = ImagePicker.getImageFile(getContentResolver(), uri);
            ((ProductPhotoPresenter) presenter).uploadImage(picFile);
            imageLoader.load(rivUser, uri);
        } else {
            ToastUtils.showMessage(this, getString(R.string.gq));
        }
    }

}
