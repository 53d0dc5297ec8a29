/*
 * Shows one of two sample layouts, chosen by the frontOrBack intent extra, and lets the user take
 * a photo or pick one from the gallery, then uploads it. onCreate fills the views through
 * initViews and routes every registered click to onClick, which opens the camera, opens the picker
 * or finishes the screen. Camera use, and gallery access below Android Q, pass through a check
 * method. That method reads the required permissions from the CheckPermissions annotation on the
 * join point's method, then either proceeds or asks for them. Both pickers report back through
 * onCameraPicked or onAlbumPicked, which decode the image and hand it to ImageUploadPresenter.
 */
package com.sankuai.moviepro.views.activities.knb;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarevel.picker.PhotoPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.mvp.presenters.upload.ImageUploadPresenter;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.permission.FragmentManagerProvider;
import com.sankuai.moviepro.permission.PermissionAspect;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class UploadImageActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Join-point descriptors built once in the static initializer and reused on every call to
     * takePic or spikPicturesByGrantedPermission.
     */
    public static JoinPoint.StaticPart takePicStaticPart;
    public static JoinPoint.StaticPart pickPicturesStaticPart;
    /**
     * Patch hook. When PatchProxy.isSupport accepts a call, accessDispatch runs instead and the
     * method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FrameLayout picturePanel;
    public TextView takePhotoButton;
    public TextView pickPhotoButton;
    public TextView closeButton;

    public RelativeLayout closeLayout;
    public ImageView sampleImage;
    public TextView descriptionView;
    public TextView firstTipText;
    public TextView secondTipText;
    /**
     * 0, which is also the value when the extra is missing, selects the first layout and its
     * coloured tips. Any other value selects the second layout with both tips hidden.
     */
    public int cardSide;

    static {
        initStaticParts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14956673)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14956673);
            return;
        }
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.cv);
        // Must run before the branches below, which dereference titleView, sampleImage and the tip
        // views.
        initViews();
        if(getIntent() != null){
            cardSide = getIntent().getIntExtra("frontOrBack",0);
        }
        if(cardSide == 0){
            titleView.setText(R.string.sa);
            sampleImage.setImageResource(R.drawable.a1q);
            descriptionView.setText(R.string.c9);
            setTipTexts();
        } else {
            titleView.setText(R.string.s_);
            sampleImage.setImageResource(R.drawable.a1r);
            descriptionView.setText(R.string.c8);
            firstTipText.setVisibility(View.GONE);
            secondTipText.setVisibility(View.GONE);
        }
        takePhotoButton.setOnClickListener(this);
        pickPhotoButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        // The panel and the title are registered too, but their ids match no case in onClick, so
        // tapping them does nothing.
        picturePanel.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    public TextView titleView;

    /**
     * Each cast must match the view type in the layout, or a ClassCastException is thrown here.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3935425)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3935425);
            return;
        }
        titleView = ((TextView) findViewById(R.id.title));
        sampleImage = (ImageView) findViewById(R.id.aa8);
        picturePanel = (FrameLayout) findViewById(R.id.aa_);
        takePhotoButton = (TextView) findViewById(R.id.bm5);
        pickPhotoButton = (TextView) findViewById(R.id.a6g);
        closeButton = (TextView) findViewById(R.id.mn);
        closeLayout = (RelativeLayout) findViewById(R.id.sn);
        descriptionView = (TextView) findViewById(R.id.boa);
        firstTipText = (TextView) findViewById(R.id.bod);
        secondTipText = (TextView) findViewById(R.id.boc);
    }

    public void setTipTexts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 96407)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 96407);
            return;
        }
        // Colours four ranges: 0–4 and 13–17 with hl, 5–12 and 18–23 with b4. Ends are exclusive,
        // so the characters at 4, 12 and 17 keep the view's own colour. The string needs at least
        // 23 characters, or setSpan throws IndexOutOfBoundsException.
        String text = getString(R.string.ca);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hl)), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b4)), 5, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hl)), 13, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b4)), 18, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        firstTipText.setText(spannableString);

        String text2 = getString(R.string.c_);
        // Same scheme on the second tip: 0–7 in hl and 8–14 in b4, with character 7 left
        // uncoloured. It needs at least 14 characters.
        SpannableString spannableString2 = new SpannableString(text2);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hl)), 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b4)), 8, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        secondTipText.setText(spannableString2);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 7420181)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 7420181);
            return;
        }
        // Both close views finish the activity. Any other id falls through with no action.
        switch (v.getId()) {
            case R.id.bm5:
                takePic();
                break;
            case R.id.a6g:
                pickPicture();
                break;
            case R.id.mn:
            case R.id.sn:
                finish();
                break;
        }
    }

    private static void initStaticParts() {
        // The method names given here must match takePic and spikPicturesByGrantedPermission. The
        // check methods resolve the method from this signature to read its annotation, and a
        // missing annotation makes the permissions() call fail on null.
        Factory factory = new Factory("UploadImageActivity.java", UploadImageActivity.class);
        takePicStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "takePic", "com.sankuai.moviepro.views.activities.knb.UploadImageActivity",
                "", "", "", "void"), 128);
        pickPicturesStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "spikPicturesByGrantedPermission",
                "com.sankuai.moviepro.views.activities.knb.UploadImageActivity", "", "", "", "void"), 155);
    }

    // Runs takePic's body if the permissions of its CheckPermissions annotation are granted, else requests them.
    private static final Object takePicWithPermissionCheck(UploadImageActivity activity, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The target is the activity passed to makeJP. The branches find a FragmentManager to host
        // the permission request, and a target of none of the three kinds throws.
        Object target = proceedingPoint.getThis();
        FragmentManager supportFragmentManager;
        if (target instanceof AppCompatActivity) {
            supportFragmentManager = ((AppCompatActivity) target).getSupportFragmentManager();
        } else if (target instanceof Fragment) {
            supportFragmentManager = ((Fragment) target).getChildFragmentManager();
        } else {
            if (!(target instanceof FragmentManagerProvider)) {
                throw new RuntimeException("\u4f7f\u7528 CheckPermissions \u6ce8\u89e3\u7684\u7c7b\u5fc5\u987b\u4e3a AppCompatActivity \u6216 support Fragment \u6216\u5b9e\u73b0 IGetFragmentManager \u63a5\u53e3");
            }
            supportFragmentManager = ((FragmentManagerProvider) target).getFragmentManager();
        }
        // Permissions come from the annotation, so editing the CheckPermissions list on takePic
        // changes what is checked here.
        String[] permissions = ((MethodSignature) proceedingPoint.getSignature()).getMethod()
                .getAnnotation(CheckPermissions.class).permissions();
        // When every permission is granted, the camera opens at once. Otherwise only a
        // PermissionFragment is added, and this call opens nothing.
        if (PermissionChecker.areAllPermissionsGranted(permissions)) {
            takePicProceed(activity, proceedingPoint);
            return null;
        }
        PermissionFragment.newInstance(supportFragmentManager, -1, true, true, permissions);
        return null;
    }

    private static final void takePicProceed(UploadImageActivity activity, JoinPoint point) {
        // The FileProvider authority is passed as it stands. The captured result reaches
        // onCameraPicked.
        PhotoPicker.launchCamera(
                activity.getSupportFragmentManager(),
                "com.sankuai.moviepro.fileprovider",
                (uri, success, throwable) -> activity.onCameraPicked(uri, success, throwable)
        );
    }

    @CheckPermissions(permissions = {Manifest.permission.CAMERA})
    public void takePic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10690990)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10690990);
            return;
        }
        // Builds a join point with this activity as both this and target and passes it as the
        // ProceedingJoinPoint the check expects. The check body does not read the aspect argument.
        JoinPoint point = Factory.makeJP(takePicStaticPart, this, this);
        takePicWithPermissionCheck(this, point, PermissionAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public final void pickPicture() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 302428)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 302428);
            return;
        }

        // Below Android Q (API 29), the gallery goes through the READ_EXTERNAL_STORAGE check. From
        // Q on, the picker opens directly with no permission request.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            spikPicturesByGrantedPermission();
        } else {
            openAlbumPicker();
        }
    }
    @CheckPermissions(permissions = Manifest.permission.READ_EXTERNAL_STORAGE)
    private void spikPicturesByGrantedPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11025844)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11025844);
            return;
        }
        // Same join-point pattern as takePic, using the descriptor for this method.
        JoinPoint point = Factory.makeJP(pickPicturesStaticPart, this, this);
        spikPicturesWithPermissionCheck(this, point, PermissionAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs spikPicturesByGrantedPermission's body if the permissions of its CheckPermissions annotation are granted, else requests them.
    private static final Object spikPicturesWithPermissionCheck(UploadImageActivity activity, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Same FragmentManager resolution and permission check as takePicWithPermissionCheck, but
        // proceeding opens the album picker.
        Object target = proceedingPoint.getThis();
        FragmentManager supportFragmentManager;
        if (target instanceof AppCompatActivity) {
            supportFragmentManager = ((AppCompatActivity) target).getSupportFragmentManager();
        } else if (target instanceof Fragment) {
            supportFragmentManager = ((Fragment) target).getChildFragmentManager();
        } else {
            if (!(target instanceof FragmentManagerProvider)) {
                throw new RuntimeException("\u4f7f\u7528 CheckPermissions \u6ce8\u89e3\u7684\u7c7b\u5fc5\u987b\u4e3a AppCompatActivity \u6216 support Fragment \u6216\u5b9e\u73b0 IGetFragmentManager \u63a5\u53e3");
            }
            supportFragmentManager = ((FragmentManagerProvider) target).getFragmentManager();
        }
        String[] permissions = ((MethodSignature) proceedingPoint.getSignature()).getMethod()
                .getAnnotation(CheckPermissions.class).permissions();
        if (PermissionChecker.areAllPermissionsGranted(permissions)) {
            spikPicturesProceed(activity, proceedingPoint);
            return null;
        }
        PermissionFragment.newInstance(supportFragmentManager, -1, true, true, permissions);
        return null;
    }

    private static final void spikPicturesProceed(UploadImageActivity activity, JoinPoint point) {
        activity.openAlbumPicker();
    }

    public final void openAlbumPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12337296)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12337296);
            return;
        }
        // The chosen image arrives in onAlbumPicked.
        PhotoPicker.pickImage(
                getSupportFragmentManager(),
                (uri, success, throwable) -> UploadImageActivity.this.onAlbumPicked(uri, success, throwable)
        );
    }

    public final void uploadImage(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, 525007)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, 525007);
            return;
        }
        // If decoding yields null, the method ends silently with no upload and no toast.
        Bitmap bitmap = ImageUtils.decodeBitmapFromUri(getContentResolver(), uri);
        if (bitmap != null) {
            // A new presenter is created for each image. The toast appears right after
            // uploadBitmap returns and does not depend on any result it reports.
            new ImageUploadPresenter().uploadBitmap(bitmap);
            ToastUtils.show(this, R.string.aql);
        }
    }

    private void onAlbumPicked(Uri uri, boolean success, Throwable error) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch hook's argument array.
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 6470135)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 6470135);
            return;
        }
        // Cancelled or failed picks, and successes without a URI, are ignored. The error is never
        // read.
        if(success && uri != null) {
            uploadImage(uri);
        }
    }

    private void onCameraPicked(Uri uri, boolean success, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 3968079)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 3968079);
            return;
        }
        // A camera result is handled exactly like an album pick: a URI is uploaded only when
        // success is reported.
        if(success && uri != null) {
            uploadImage(uri);
        }
    }
}
