/*
 * Lets the user pick a new avatar from the camera or the gallery, crops it, uploads the cropped
 * image and then saves the returned image id as the account avatar. A click on a view starts the
 * path; PhotoPicker callbacks lead to startCrop, and the shared photoCallback decodes the crop and
 * calls uploadBitmap. That call chains into uploadAvatarUrl, which sets the result and finishes on
 * success. Any upload or save failure goes to showUploadError, which also finishes. The
 * subscription field holds the running request so onDestroy can cancel it, and photoCallback must
 * be built in onCreate before any crop starts.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.drarevel.picker.PhotoPicker;
import com.drarevel.utils.SnackbarUtils;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.plugins.PluginManager;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.domain.account.AccountUseCaseImpl;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.AvatarChangedEvent;
import com.sankuai.moviepro.model.entities.common.UploadImageData;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.BAccountUser;
import com.sankuai.moviepro.model.entities.usercenter.BAvatarNick;
import com.sankuai.moviepro.mvp.presenters.upload.ImageUploadPresenter;
import com.sankuai.moviepro.mvp.presenters.upload.UploadRequests;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

import java.io.IOException;
import java.io.InputStream;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UploadIconActivity extends BaseToolbarActivity implements View.OnClickListener {
    /**
     * Intent extra key for the serialized UploadImageData that sets the title, the tip layout and
     * whether the camera entry is shown.
     */
    private static final String UPLOAD_DATA_KEY = "data";

    /**
     * Authority passed to PhotoPicker for both the camera capture and the crop output.
     */
    private static final String AUTHORITY = "com.sankuai.moviepro.fileprovider";

    /**
     * When a patch object is set here, each method's PatchProxy.isSupport check can send the call
     * to it instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public TextView cameraView;
    public TextView galleryView;
    public TextView closeView;
    public RelativeLayout avatarTipsLayout;
    public View avatarTipView;
    /**
     * Null when the activity is started without the extra; the layout's default title and
     * visibility then stay as they are.
     */
    public UploadImageData uploadData;

    public RelativeLayout backLayout;

    /**
     * Read from the application in onCreate; the save handler checks it for null before writing
     * the new avatar URL.
     */
    public LoginStore accountService;

    public AsyncTask task;

    /**
     * Holds whichever request is running: first the image upload, then the avatar save that
     * replaces it. onDestroy unsubscribes it so no handler runs on a finished activity.
     */
    public Subscription subscription;

    /**
     * Shared by both crop paths through startCrop, so it must be assigned before any crop is
     * launched.
     */
    public PhotoPicker.PickCallback photoCallback;

    public UploadIconActivity() {
        // Like every method here, returns early after delegating when PatchProxy reports a
        // replacement for this method's key.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13079761)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13079761);
            return;
        }
        task = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12761342)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12761342);
            return;
        }
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.cw);
        initViews();
        // Paired with the unregister call in onDestroy; both must stay in place to keep the bus
        // registration balanced.
        RxEventBus.getInstance().register(this);
        accountService = MovieProApplication.instance.accountService;
        if (getIntent() != null) {
            uploadData = (UploadImageData) getIntent().getSerializableExtra(UPLOAD_DATA_KEY);
            if (uploadData != null) {
                // TextUtils.isEmpty treats null and "" alike, so both fall back to the default
                // string resource.
                if (!TextUtils.isEmpty(uploadData.title)) {
                    titleView.setText(uploadData.title);
                } else {
                    titleView.setText(R.string.sm);
                }

                // Avatar tips replace the plain title, and the separate tip view is hidden along
                // with it.
                if (uploadData.showAvatarTips) {
                    avatarTipsLayout.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    avatarTipView.setVisibility(View.GONE);
                }

                // Checked after showAvatarTips, so both flags can apply together; with noCamera
                // only gallery and close remain as actions.
                if (uploadData.noCamera) {
                    avatarTipView.setVisibility(View.GONE);
                    cameraView.setVisibility(View.GONE);
                }
            }
        }

        // Set only after initViews has filled the fields; onClick then dispatches by view id.
        cameraView.setOnClickListener(this);
        galleryView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        // Final step of both the camera and gallery paths: it receives the cropped image's Uri,
        // decodes it into memory and starts the upload.
        photoCallback = new PhotoPicker.PickCallback() {
            @Override
            public void onPickResult(@Nullable Uri uri, boolean cropped, @Nullable Throwable throwable) {
                // A null Uri means the crop produced nothing, so the same message as a read error
                // is shown and nothing is uploaded.
                if (uri == null) {
                    SnackbarUtils.showShortRes(getApplicationContext(), R.string.aqn);
                    return;
                }

                // try-with-resources closes the stream even when reading fails; default Options
                // decode the image at full size with no sampling.
                try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeStream(
                        inputStream, null, options);
                    uploadBitmap(bitmap);
                    showProgressMessage("正在上传...");
                } catch (IOException e) {
                    e.printStackTrace();
                    SnackbarUtils.showShortRes(getApplicationContext(), R.string.aqn);
                }
            }
        };
    }

    /**
     * Must run after setContentView, because findViewById searches the layout set there; the other
     * methods assume these fields are non-null.
     */
    public final void initViews() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11015949)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11015949);
            return;
        }
        titleView = (TextView) findViewById(R.id.title);
        cameraView = (TextView) findViewById(R.id.bm5);
        galleryView = (TextView) findViewById(R.id.a6g);
        closeView = (TextView) findViewById(R.id.mn);
        backLayout = (RelativeLayout) findViewById(R.id.sn);
        avatarTipsLayout = (RelativeLayout) findViewById(R.id.b4e);
        avatarTipView = findViewById(R.id.ak7);
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1075814)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1075814);
            return;
        }
        RxEventBus.getInstance().unregister(this);
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        // Only the latest request is held; since the save starts only after the upload has
        // delivered, cancelling it stops whichever step is pending.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14503607)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14503607);
            return;
        }
        // Close and the back area finish without setting a result, so the opener receives
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.bm5:
                genCamera();
                break;
            case R.id.a6g:
                pickGalleryImage();
                break;
            case R.id.mn:
            case R.id.sn:
                finish();
                break;
            default:
                break;
        }
    }

    public final void pickGalleryImage(){

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16099119)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16099119);
            return;
        }
        // The storage permission is only requested below Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getGalleryByGrantedPermission();
        } else {
            openGallery();
        }
    }


    // The CheckPermissions aspect runs the body only once the permission is granted, otherwise it requests it.
    @CheckPermissions(permissions = Manifest.permission.READ_EXTERNAL_STORAGE)
    private void getGalleryByGrantedPermission() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9352557)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9352557);
            return;
        }
        openGallery();
    }

    public final void openGallery(){

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14677692)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14677692);
            return;
        }
        // The method reference sends the picker's result to onGalleryResult, which decides whether
        // to crop.
        PhotoPicker.pickImage(getSupportFragmentManager(),
                UploadIconActivity.this::onGalleryResult);
    }

    private void onGalleryResult(Uri uri, boolean cropped, @Nullable Throwable throwable) {

        if (PatchProxy.isSupport(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), throwable}, this, changeQuickRedirect, 5820854)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), throwable}, this, changeQuickRedirect, 5820854);
            return;
        }
        // Cropping starts only when PhotoPicker reports cropped as true together with a Uri; any
        // other combination, including a null throwable, is only logged and the activity stays
        // open for another try.
        if (cropped && uri != null){
            startCrop(uri);
        } else {
            DrarevelCodeLog.e(getApplicationContext(), CodeLogScene.Movie.DEFAULT, "PhotoPicker:select", throwable);
        }
    }

    @CheckPermissions(permissions = Manifest.permission.CAMERA)
    private void genCamera() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7573208)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7573208);
            return;
        }
        // Runs only after the CAMERA permission aspect allows it; the captured photo's Uri comes
        // back through onCameraResult.
        PhotoPicker.launchCamera(getSupportFragmentManager(), AUTHORITY, (uri, cropped, throwable) -> {
            onCameraResult(uri, cropped, throwable);
        });
    }

    private void onCameraResult(Uri uri, boolean cropped, @Nullable Throwable throwable) {

        if (PatchProxy.isSupport(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), throwable}, this, changeQuickRedirect, 16093864)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(cropped ? (byte) 1 : (byte) 0), throwable}, this, changeQuickRedirect, 16093864);
            return;
        }
        // Goes through handleImageUri, which adds a storage check before cropping; failures are
        // logged under their own tag so they can be told apart from gallery failures.
        if (cropped && uri != null){
            handleImageUri(uri);
        } else {
            DrarevelCodeLog.e(getApplicationContext(), CodeLogScene.Movie.DEFAULT, "PhotoPicker:camera", throwable);
        }
    }

    public final void handleImageUri(Uri uri) {

        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, 8942807)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, 8942807);
            return;
        }
        // A null Uri is dropped silently, unlike the crop callback, which shows a message.
        if (uri == null) {
            return;
        }
        // Cropping goes ahead only with mounted external storage; otherwise a long snackbar is
        // shown and no crop starts.
        if (CommonUtils.isSdCardMounted()){
            startCrop(uri);
        } else {
            SnackbarUtils.showLong(this, "未找到存储卡，无法存储照片！");
        }
    }

    public final void startCrop(Uri sourceUri){

        if (PatchProxy.isSupport(new Object[]{sourceUri}, this, changeQuickRedirect, 8216088)) {
            PatchProxy.accessDispatch(new Object[]{sourceUri}, this, changeQuickRedirect, 8216088);
            return;
        }
        // Passing photoCallback means every crop, from camera or gallery, ends in the same
        // decode-and-upload handler.
        PhotoPicker.cropImageDefault(getSupportFragmentManager(), sourceUri, AUTHORITY, photoCallback);
    }

    public final void uploadBitmap(Bitmap bitmap) {

        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, 4037254)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, 4037254);
            return;
        }
        // The upload runs on the io scheduler and delivers on the main thread, because both
        // handlers show toasts and may finish the activity.
        subscription = UploadRequests.uploadImage(bitmap, new AccountUseCaseImpl(),false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadResult>() {
                    @Override
                    public void call(UploadResult uploadResult) {
                        // A null result is handled like a network error; otherwise the returned
                        // url is passed on as the server id for the avatar save.
                        if (uploadResult == null) {
                            showUploadError();
                            return;
                        }
                        // The stored account avatar and the change event are updated only once
                        // the save request in uploadAvatarUrl succeeds.
                        uploadAvatarUrl(uploadResult.url);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showUploadError();
                    }
                });
    }

    public final void showUploadError() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3847137)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3847137);
            return;
        }
        // Dismisses the progress shown when the upload began, then picks a message by
        // connectivity: a network that is connected or connecting gets R.string.aqn, while no
        // active network or a disconnected one gets R.string.np.
        dismissProgress();
        ConnectivityManager connMgr = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.isConnectedOrConnecting()) {
                ToastUtils.showResToast(this, R.string.aqn);
            } else {
                ToastUtils.showResToast(this, R.string.np);
            }
        } else {
            ToastUtils.showResToast(this, R.string.np);
        }
        // Every upload or save failure ends the activity, so retrying means opening it again.
        finish();
    }

    public void uploadAvatarUrl(String serverId) {
        if (PatchProxy.isSupport(new Object[]{serverId}, this, changeQuickRedirect, 6119741)) {
            PatchProxy.accessDispatch(new Object[]{serverId}, this, changeQuickRedirect, 6119741);
            return;
        }
        BAvatarNick bAvatarNick = new BAvatarNick(null, serverId);
        // Replaces the upload's subscription in the shared field, so onDestroy now cancels this
        // save instead.
        subscription = new ImageUploadPresenter().updateAvatarNick(bAvatarNick)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BAccountUser>() {
                    @Override
                    public void call(BAccountUser bAccountUser) {
                        // On success the steps run in this order: log the event, store an avatar
                        // URL built from serverId with the fixed arguments 40 and 58, post
                        // AvatarChangedEvent, show the toast, set the result and finish. Listeners
                        // that read the account store when the event arrives therefore already see
                        // the new URL.
                        Sniffer.normal("my_account", "myaccount_set", "myaccount_set_succ");
                        if (accountService != null) {
                            accountService.setAvatarUrl(ImageUrlBuilder.buildDefaultImageUrl(serverId, 40, 58));
                        }
                        RxEventBus.getInstance().post(new AvatarChangedEvent());
                        ToastUtils.showTextToast(UploadIconActivity.this, "头像设置成功，审核通过\n会更新至个人主页");
                        // The opener (the profile page, request 6) reads the new URL under "user imgUrl".
                        setResult(RESULT_OK, new android.content.Intent().putExtra("user imgUrl", serverId));
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The failure report carries the account plugin key and the error text
                        // before the shared error path dismisses progress and finishes.
                        Sniffer.smell("my_account", "myaccount_set", "myaccount_set_fail",
                                "upload avatar fail",
                                " key : " + PluginManager.getInstance().getAccountPlugin().getKey() + " , err is = " + throwable.toString());
                        showUploadError();
                    }
                });
    }
}
