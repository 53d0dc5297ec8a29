/*
 * A screen for cropping an actor image and uploading the result. It is opened through one of two
 * Intent factories, one carrying a content Uri and one carrying a remote URL. onCreate reads those
 * extras into fields, hands the avatar data and actor id to the presenter, and then builds the
 * crop view. The image is decoded locally when a Uri is present and fetched remotely otherwise.
 * Saving is allowed only after the crop view reports that the image is ready; the cropped bitmap
 * then goes to the presenter, and the view callbacks pass the uploaded data back to it and finally
 * open the actor info edit screen.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.modules.actionbar.ActionBarHelper;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorAvatarEditPresenter;
import com.sankuai.moviepro.mvp.views.actor.ActorAvatarView;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.imagecrop.model.ImageCropper;
import com.sankuai.moviepro.views.customviews.imagecrop.view.ImageCropView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * 演员创建（编辑）-裁剪图片
 */
public class ActorEditImgActivity extends MvpActivity<ActorAvatarEditPresenter> implements ActorAvatarView {
    /**
     * Every method below first asks PatchProxy whether a redirect is installed for its numeric id;
     * if so, the call and its arguments are dispatched there and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 裁剪图片view
     */
    public ImageCropView cropView;

    /**
     * 裁剪框顶部横线
     */
    public Guideline topGuideline;

    /**
     * 裁剪框底部横线
     */
    public Guideline bottomGuideline;

    /**
     * 取消
     */
    public APTextView cancelView;

    /**
     * 保存
     */
    public APTextView confirmView;

    /**
     * 提示
     */
    public APTextView tipView;

    /**
     * Created once in onCreate; the null check keeps a recreated helper from replacing it.
     */
    public ActionBarHelper statusBarConfig;

    /**
     * Stays 0 when the launching Intent has no extras; it is sent to the presenter and used to
     * open the info edit screen after upload.
     */
    public int actorId;
    public String imageUrl;
    /**
     * When non-null, the local decode path is chosen over imageUrl.
     */
    public Uri imageUri;
    /**
     * Boxed, so it stays null if there were no extras; it is read only inside the crop-finished
     * callback.
     */
    public Boolean isAvatar;
    /**
     * Chooses the crop aspect ratio, is passed to the upload, and hides the tip when true.
     */
    public boolean comeFromAvatar;
    // 是否已经加载完成
    public boolean imageLoaded;
    public ActorEditAvatarData avatarData;

    public ActorEditImgActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12557482)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12557482);
            return;
        }
        imageLoaded = false;
    }

    /**
     * The uri must not be null because toString is called on it. It is stored as a string under
     * "imgUri", and the boolean is stored under the key "comeFormAvatra", which onCreate reads
     * with the same spelling.
     */
    public static Intent newIntentWithUri(Context context, int id, Uri uri, boolean isAvatar, boolean comeFromAvatar, ActorEditAvatarData data) {
        if (PatchProxy.isSupport(new Object[]{context, id, uri, new Byte(isAvatar ? (byte) 1 : (byte) 0), new Byte(comeFromAvatar ? (byte) 1 : (byte) 0), data}, null, changeQuickRedirect, 2190566)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, id, uri, new Byte(isAvatar ? (byte) 1 : (byte) 0), new Byte(comeFromAvatar ? (byte) 1 : (byte) 0), data}, null, changeQuickRedirect, 2190566);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("imgUri", uri.toString());
        bundle.putBoolean("isAvatar", isAvatar);
        bundle.putBoolean("comeFormAvatra", comeFromAvatar);
        bundle.putParcelable("actorEditAvatarData", data);
        Intent intent = new Intent(context, ActorEditImgActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the same extras as newIntentWithUri, but stores the URL under "imgUrl" and leaves
     * "imgUri" unset, so onCreate takes the remote path.
     */
    public static Intent newIntentWithUrl(Context context, int id, String url, boolean isAvatar, boolean comeFromAvatar, ActorEditAvatarData data) {
        if (PatchProxy.isSupport(new Object[]{context, id, url, new Byte(isAvatar ? (byte) 1 : (byte) 0), new Byte(comeFromAvatar ? (byte) 1 : (byte) 0), data}, null, changeQuickRedirect, 2807327)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, id, url, new Byte(isAvatar ? (byte) 1 : (byte) 0), new Byte(comeFromAvatar ? (byte) 1 : (byte) 0), data}, null, changeQuickRedirect, 2807327);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("imgUrl", url);
        bundle.putBoolean("isAvatar", isAvatar);
        bundle.putBoolean("comeFormAvatra", comeFromAvatar);
        bundle.putParcelable("actorEditAvatarData", data);

        Intent intent = new Intent(context, ActorEditImgActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9139969)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9139969);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adl);
        hideActionBar();
        //状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (statusBarConfig == null) {
            statusBarConfig = new ActionBarHelper(this);
            statusBarConfig.setEnabled(true);
            statusBarConfig.setColor(getResources().getColor(R.color.as));
            statusBarConfig.setAlpha(0.4F);
        }

        // Without extras, every field keeps its default value and imageUri stays null, so
        // loadRemoteImage runs with a null imageUrl.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actorId = bundle.getInt("id", 0);
            isAvatar = bundle.getBoolean("isAvatar", false);
            imageUrl = bundle.getString("imgUrl");
            // An empty or missing "imgUri" string leaves imageUri null instead of parsing it into
            // an empty Uri.
            if (!TextUtils.isEmpty(bundle.getString("imgUri"))) {
                imageUri = Uri.parse(bundle.getString("imgUri"));
            }
            comeFromAvatar = bundle.getBoolean("comeFormAvatra", false);
            avatarData = bundle.getParcelable("actorEditAvatarData");
        }
        // The presenter is configured before initViews, because initViews may start a load and the
        // save button needs the presenter.
        presenter.setAvatarData(avatarData);
        presenter.setActorId(actorId);
        initViews();
    }

    //初始化裁剪框
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8516657)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8516657);
            return;
        }
        cropView = findViewById(R.id.cjl);
        tipView = findViewById(R.id.cu9);
        cancelView = findViewById(R.id.bva);
        confirmView = findViewById(R.id.bwh);
        bottomGuideline = findViewById(R.id.ckw);
        topGuideline = findViewById(R.id.ckx);

        // 361 by 498 gives a frame taller than it is wide for the avatar flow; 375 by 270 gives a
        // wider frame for the other flow.
        if (comeFromAvatar) {
            cropView.setAspectRatio(361, 498);
        } else {
            cropView.setAspectRatio(375, 270);
        }
        // Fires once the crop view has laid out its image. Only at that point are the crop bounds
        // known, so the guidelines, the tip visibility, and imageLoaded are all set here.
        cropView.setImageFinish(new ImageCropView.OnImageFinishListener() {
            @Override
            public void onFinish() {
                ImageCropper imageCropper = cropView.getCropInfo();
                updateGuidelines(imageCropper);
                // The tip is shown only when the image is an avatar and the screen was not opened
                // from the avatar flow; for example, isAvatar true with comeFromAvatar false shows
                // it, and any other combination hides it.
                if (isAvatar && !comeFromAvatar) {
                    tipView.setVisibility(View.VISIBLE);
                } else {
                    tipView.setVisibility(View.GONE);
                }
                imageLoaded = true;
            }
        });

        // Both paths end in cropView.setImageBitmap, which in turn leads to the finish listener
        // registered above.
        if (imageUri != null) {
            loadLocalImage();
        } else {
            loadRemoteImage();
        }
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onSaveClick);
    }

    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9194620)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9194620);
            return;
        }
        finish();
    }

    /**
     * Returns early with a toast while the image is still loading. A null cropped bitmap is
     * silently ignored, and no progress dialog is shown in that case.
     */
    private void onSaveClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7837348)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7837348);
            return;
        }
        if (!imageLoaded) {
            ToastUtils.show(this, "图片尚未加载完成");
            return;
        }
        Bitmap bitmap = cropView.getCroppedImage();
        if (bitmap != null) {
            showProgressMessage("正在上传...");
            // The comeFromAvatar flag travels with the upload and comes back through
            // showAvatarUploaded.
            presenter.uploadBitmap(bitmap, comeFromAvatar);
        }
    }

    public final void loadLocalImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8436077)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8436077);
            return;
        }
        // Decodes the image with the screen width and height as the target size instead of loading
        // the full image.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(this, imageUri, DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        cropView.setImageBitmap(bitmap);
    }

    public final void loadRemoteImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16526655)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16526655);
            return;
        }
        // On failure only a toast is shown. setImageBitmap is never called, so imageLoaded stays
        // false and saving remains blocked.
        imageLoader.loadIntoImageMWH(imageUrl, new ImageLoadCallback() {
            @Override
            public void onLoadFailed(Exception e) {
                ToastUtils.show(ActorEditImgActivity.this, "图片加载失败");
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                cropView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Moves the two guidelines to the top and bottom of the crop frame in pixels from the layout's
     * start. The two values are cast separately, so cropTop 120.7 and cropHeight 300.4 give a top
     * of 120 and a bottom of 120 + 300 = 420. A null cropper leaves the guidelines where they are.
     */
    public final void updateGuidelines(ImageCropper imageCropper) {
        if (PatchProxy.isSupport(new Object[]{imageCropper}, this, changeQuickRedirect, 13084177)) {
            PatchProxy.accessDispatch(new Object[]{imageCropper}, this, changeQuickRedirect, 13084177);
            return;
        }
        if (imageCropper != null) {
            topGuideline.setGuidelineBegin((int) imageCropper.getCropTop());
            bottomGuideline.setGuidelineBegin((int) imageCropper.getCropTop() + (int) imageCropper.getCropHeight());
        }
    }

    /**
     * Required by the view interface; this screen does not use it.
     */
    @Override
    public void setData(Void data) {

    }

    @Override
    public void showError(Throwable error) {

    }

    /**
     * The returned presenter is the one that onCreate configures and that the save and upload
     * callbacks use.
     */
    @NonNull
    @Override
    public ActorAvatarEditPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13080756)) {
            return (ActorAvatarEditPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13080756);
        }
        return new ActorAvatarEditPresenter();
    }

    /**
     * Closes the progress dialog that onSaveClick opened.
     */
    @Override
    public void onAvatarStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3100984)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3100984);
            return;
        }
        dismissProgress();
    }

    /**
     * Passes the data of the uploaded image, together with the same flag that was given to
     * uploadBitmap, to presenter.updateAvatar.
     */
    @Override
    public void showAvatarUploaded(UploadImageResult uploadImageResult, boolean comeFormAvatar) {
        if (PatchProxy.isSupport(new Object[]{uploadImageResult, new Byte(comeFormAvatar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9051680)) {
            PatchProxy.accessDispatch(new Object[]{uploadImageResult, new Byte(comeFormAvatar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9051680);
            return;
        }
        presenter.updateAvatar(uploadImageResult.data, comeFormAvatar);
    }

    /**
     * 上传头像结束监听
     */
    @Override
    public void showAvatarResult(UploadResult result) {
        // The incoming result is not inspected; any call here opens the actor info edit screen for
        // actorId, and this activity is not finished.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 13220547)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 13220547);
            return;
        }
        startActivity(ActorInfoEditActivity.createIntent(this, actorId));
    }

    /**
     * Also closes the progress dialog, so the dialog is closed whichever of the two callbacks
     * runs.
     */
    @Override
    public void onAvatarEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3201589)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3201589);
            return;
        }
        dismissProgress();
    }
}
