/*
 * Shows one actor image full-screen and lets the user close the page, edit that image, or pick a
 * replacement from local storage or the network photo gallery. Launch data comes either from a
 * deep-link URI query or from extras built by createIntent, and onCreate copies it into fields
 * that the click handlers and onActivityResult later forward to ActorEditImgActivity. Choosing a
 * source in the dialog starts the gallery with request code 7, or runs localPickImg, which passes
 * a permission check before opening the picker with request code 6. onActivityResult turns either
 * result into an edit screen.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;
import com.sankuai.moviepro.modules.actionbar.ActionBarHelper;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.permission.FragmentManagerProvider;
import com.sankuai.moviepro.permission.PermissionAspect;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.ActorDetailEditPhotoActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.actordetail.ActorEditImgFromDialogFragment;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 影人编辑模块——影人图片预览页
 */
public class ActorImgPreviewActivity extends MovieProBaseActivity {

    /**
     * Describes the execution of localPickImg. It is built once in the static initializer and used
     * for every runtime join point that localPickImg creates.
     */
    public static JoinPoint.StaticPart pickImgJoinPoint;
    /**
     * When this is set and PatchProxy supports a method's id, each method below hands its
     * arguments to the patch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * URL shown on this page and passed to the editor when the user edits the current image
     * instead of replacing it.
     */
    public String imgUrl;
    public int actorId;
    /**
     * Passed to the image-source dialog; it is not read anywhere else in this class.
     */
    public boolean hasNetPic;
    /**
     * isAvatar and comeFromAvatar are forwarded unchanged to every ActorEditImgActivity intent;
     * comeFromAvatar also changes the page title.
     */
    public boolean isAvatar;
    public boolean comeFromAvatar;
    public ActionBarHelper actionBarHelper;
    /**
     * Only filled on the extras path, so it stays null when the page is opened from a URI.
     */
    public ActorEditAvatarData avatarData;

    /**
     * Packs the arguments under the same keys that onCreate reads in its extras branch. The
     * booleans are boxed as bytes only in the argument array handed to the patch check.
     */
    public static Intent createIntent(Context context, int actorId, String imgUrl, boolean hasNetPic, boolean isAvatar,
                                      boolean comeFromAvatar, ActorEditAvatarData avatarData) {
        Object[] args = {context, Integer.valueOf(actorId), imgUrl, Byte.valueOf(hasNetPic ? (byte) 1 : (byte) 0),
                Byte.valueOf(isAvatar ? (byte) 1 : (byte) 0), Byte.valueOf(comeFromAvatar ? (byte) 1 : (byte) 0),
                avatarData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 10266410)) {
            return (Intent) PatchProxy.accessDispatch(args, null, redirect, 10266410);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", actorId);
        bundle.putString("imgUrl", imgUrl);
        bundle.putBoolean("hasNetPic", hasNetPic);
        bundle.putBoolean("isAvatar", isAvatar);
        // The key "comeFormAvatra" is spelled the same way here and in both branches of onCreate;
        // changing it in one place alone makes comeFromAvatar read false.
        bundle.putBoolean("comeFormAvatra", comeFromAvatar);
        bundle.putParcelable("actorEditAvatarData", avatarData);
        Intent intent = new Intent(context, ActorImgPreviewActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14648930)) {
            PatchProxy.accessDispatch(args, this, redirect, 14648930);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adm);
        hideActionBar();
        ConstraintLayout topLayout = (ConstraintLayout) findViewById(R.id.cj9);
        ConstraintLayout.LayoutParams cLayoutParams = (ConstraintLayout.LayoutParams) topLayout.getLayoutParams();
        // The translucent status flag below lets content draw under the status bar, so the top bar
        // is pushed down by exactly the status bar height.
        cLayoutParams.topMargin = DensityUtils.getStatusBarHeight(getApplicationContext());
        topLayout.setLayoutParams(cLayoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Guard so the tinted status bar helper is set up only once per instance.
        if (actionBarHelper == null) {
            actionBarHelper = new ActionBarHelper(getAppCompatActivity());
            actionBarHelper.setStatusBarTintEnabled(true);
            actionBarHelper.setStatusBarTintColor(getResources().getColor(R.color.as));
            actionBarHelper.setStatusBarAlpha(0.4f);
        }
        // A URI wins over extras. Integer.parseInt throws NumberFormatException when the id
        // parameter is missing or not numeric. Boolean.parseBoolean gives false for a missing
        // value or anything other than "true" in any letter case.
        if (getIntent().getData() != null) {
            actorId = Integer.parseInt(getIntent().getData().getQueryParameter("id"));
            imgUrl = getIntent().getData().getQueryParameter("imgUrl");
            hasNetPic = Boolean.parseBoolean(getIntent().getData().getQueryParameter("hasNetPic"));
            isAvatar = Boolean.parseBoolean(getIntent().getData().getQueryParameter("isAvatar"));
            comeFromAvatar = Boolean.parseBoolean(getIntent().getData().getQueryParameter("comeFormAvatra"));
        } else if (getIntent().getExtras() != null) {
            // A missing id falls back to 0, and missing booleans fall back to false.
            actorId = getIntent().getExtras().getInt("id", 0);
            imgUrl = getIntent().getExtras().getString("imgUrl");
            hasNetPic = getIntent().getExtras().getBoolean("hasNetPic");
            isAvatar = getIntent().getExtras().getBoolean("isAvatar");
            comeFromAvatar = getIntent().getExtras().getBoolean("comeFormAvatra");
            avatarData = getIntent().getExtras().getParcelable("actorEditAvatarData");
        }
        if (comeFromAvatar) {
            ((TextView) findViewById(R.id.tv_title)).setText("修改影人头像");
        }
        initViews();
    }

    public final void initViews() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12577738)) {
            PatchProxy.accessDispatch(args, this, redirect, 12577738);
            return;
        }
        AppCompatImageView imgZoomImg = (AppCompatImageView) findViewById(R.id.aei);
        // The image is loaded once from imgUrl. A replacement picked later opens the editor and
        // does not update this view.
        imageLoader.load(imgZoomImg, imgUrl, false);
        findViewById(R.id.ckn).setOnClickListener(this::onCancelClick);
        findViewById(R.id.ctp).setOnClickListener(this::openEditImg);
        findViewById(R.id.ctg).setOnClickListener(this::showImgSourceDialog);
    }

    private void onCancelClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4147152)) {
            PatchProxy.accessDispatch(args, this, redirect, 4147152);
            return;
        }
        finish();
    }

    /**
     * 打开头像编辑界面
     */
    private void openEditImg(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4772336)) {
            PatchProxy.accessDispatch(args, this, redirect, 4772336);
            return;
        }
        // Edits the image already on screen, identified by its URL.
        startActivity(ActorEditImgActivity.newIntentWithUrl(this, actorId, imgUrl, isAvatar, comeFromAvatar, avatarData));
    }


    /**
     * 选择图片来源：1.本地图片 2.网络图片库
     */
    private void showImgSourceDialog(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7480796)) {
            PatchProxy.accessDispatch(args, this, redirect, 7480796);
            return;
        }
        // In this dialog, confirm opens the network gallery and cancel opens the local picker, so
        // each button leads to a source and neither one simply dismisses.
        ActorEditImgFromDialogFragment.newInstance(hasNetPic, new ActorEditImgFromDialogFragment.ImgSourceListener() {
            @Override
            public void onConfirm() {
                // 打开网络图片库
                Intent intent = ActorDetailEditPhotoActivity.createDefaultIntent(ActorImgPreviewActivity.this, actorId);
                // Request code 7 is matched by the gallery branch of onActivityResult.
                ActorImgPreviewActivity.this.startActivityForResult(intent, 7);
            }

            @Override
            public void onCancel() {
                localPickImg();
            }
        }).show(getSupportFragmentManager(), "ActorEditImgFromDialogFragment");
    }

    /**
     * 本地图片
     */
    @CheckPermissions(permissions = "android.permission.READ_EXTERNAL_STORAGE")
    private void localPickImg() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5380467)) {
            PatchProxy.accessDispatch(args, this, redirect, 5380467);
            return;
        }
        // Goes through the permission advice instead of calling the body directly, so the
        // permission check runs on every pick.
        JoinPoint makeJP = Factory.makeJP(pickImgJoinPoint, this, this);
        localPickImgAdvice(this, makeJP, PermissionAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14999650)) {
            PatchProxy.accessDispatch(args, this, redirect, 14999650);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; anything else returns without
        // action.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 6) {
                // Local picker result. Only the first URI is used, and when CollectionUtils
                // reports the list empty no editor opens.
                List<Uri> result = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (!CollectionUtils.isEmpty(result)) {
                    startActivity(ActorEditImgActivity.newIntentWithUri(this, actorId, result.get(0), isAvatar, comeFromAvatar, avatarData));
                }
            } else if (requestCode == 7) {
                // 网络图库返回图片
                ActorEditPhoto.Photo photo = (ActorEditPhoto.Photo) data.getSerializableExtra("datum");
                // A gallery photo without a non-empty imgUrl is ignored.
                if (photo != null && !TextUtils.isEmpty(photo.imgUrl)) {
                    startActivity(ActorEditImgActivity.newIntentWithUrl(this, actorId, photo.imgUrl, isAvatar, comeFromAvatar, avatarData));
                }
            }
        }
    }

    static {
        // Runs when the class loads, so pickImgJoinPoint is set before any instance can call
        // localPickImg.
        initPickImgJoinPoint();
    }

    private static void initPickImgJoinPoint() {
        Factory factory = new Factory("ActorImgPreviewActivity.java", ActorImgPreviewActivity.class);
        pickImgJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "localPickImg", "com.sankuai.moviepro.views.activities.actordetail.ActorImgPreviewActivity", "", "", "", "void"), 155);
    }

    // Runs the picker only when the permissions declared by @CheckPermissions are granted, otherwise requests them
    private static final Object localPickImgAdvice(ActorImgPreviewActivity instance, JoinPoint joinPoint, PermissionAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Looks for a fragment manager for the permission request in this order: an
        // AppCompatActivity's support manager, a Fragment's child manager, then a
        // FragmentManagerProvider. Any other target throws a RuntimeException.
        Object target = proceedingJoinPoint.getThis();
        FragmentManager fragmentManager;
        if (target instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) target).getSupportFragmentManager();
        } else if (target instanceof Fragment) {
            fragmentManager = ((Fragment) target).getChildFragmentManager();
        } else {
            if (!(target instanceof FragmentManagerProvider)) {
                throw new RuntimeException("使用 CheckPermissions 注解的类必须为 AppCompatActivity 或 support Fragment 或实现 IGetFragmentManager 接口");
            }
            fragmentManager = ((FragmentManagerProvider) target).getFragmentManager();
        }
        // The permissions are read by reflection from the @CheckPermissions annotation on
        // localPickImg, so editing that annotation changes what is checked and requested.
        String[] value = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckPermissions.class).permissions();
        // When everything is already granted, the picker opens at once. Otherwise only a
        // PermissionFragment is added, and nothing is picked during this call.
        if (PermissionChecker.areAllPermissionsGranted(value)) {
            localPickImgBody(instance, proceedingJoinPoint);
            return null;
        }
        PermissionFragment.newInstance(fragmentManager, -1, true, true, value);
        return null;
    }

    private static final void localPickImgBody(ActorImgPreviewActivity activity, JoinPoint joinPoint) {
        // Request code 6 is the code the local branch of onActivityResult expects.
        activity.activityRouter.openImagePicker(activity, 1, true, 6, 1);
    }

    /**
     * Static accessor that returns the actorId field of the given instance.
     */
    public static int getActorId(ActorImgPreviewActivity actorImgPreviewActivity) {
        int i = actorImgPreviewActivity.actorId;
        return i;
    }

    /**
     * Static bridge that runs localPickImg, including its permission check, on the given instance.
     */
    public static void triggerLocalPickImg(ActorImgPreviewActivity actorImgPreviewActivity) {
        actorImgPreviewActivity.localPickImg();
    }
}
