/*
 * Shows a dialog anchored to the bottom of the screen and as wide as the screen, where the user
 * picks the camera or an album as a photo source; the choice is reported through
 * PhotoSourceListener. Each choice dismisses the dialog first and then calls a method carrying a
 * @CheckPermissions mark. talePhoto is marked for CAMERA, and the album path goes through a method
 * marked for READ_EXTERNAL_STORAGE only below Android Q. The cancel view only dismisses.
 * getFragmentManager supplies the support FragmentManager of the given context, which must be an
 * AppCompatActivity or a ContextWrapper around one.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.permission.FragmentManagerProvider;

public class PhotoSourceDialog extends Dialog implements FragmentManagerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface SourceListener {
    }
    public final void setListener(SourceListener listener) {
        this.listener = listener;
    }
    public SourceListener listener;

    /** Told which source the user picked; the dialog is already dismissed by then. */
    public interface PhotoSourceListener {
        void onCameraSelected();

        void onAlbumSelected();
    }

    /**
     * Null until setPhotoSourceListener is called; until then, both report paths do nothing.
     */
    public PhotoSourceListener photoSourceListener;

    public void setPhotoSourceListener(PhotoSourceListener listener) {
        this.photoSourceListener = listener;
    }

    /**
     * tvTitle is bound during construction, so the title can be set either before or after the
     * dialog is shown.
     */
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.c65)
    public TextView tvTakePhoto;
    @BindView(R.id.bvu)
    public TextView tvChooseAlbum;
    @BindView(R.id.b4e)
    public RelativeLayout photoExample;
    @BindView(R.id.ajp)
    public View line;

    public Context context;

    public PhotoSourceDialog(Context context) {
        super(context, R.style.y9);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10472490)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10472490);
        } else {
            this.context = context;
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4639480)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4639480);
            return;
        }
        setContentView(R.layout.la);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes().width = ScreenConfig.screenWidth;
        // BOTTOM gravity keeps the panel at the screen's lower edge, and R.style.xl supplies its
        // window animations.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.xl);
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.c65)
    public void clickTakePhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9485980)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9485980);
            return;
        }
        dismiss();
        // The camera path goes through the public talePhoto, which carries the CAMERA mark, rather
        // than calling the listener directly here.
        talePhoto();
    }

    @CheckPermissions(permissions = {Manifest.permission.CAMERA})
    public void talePhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16046833)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16046833);
        } else if (photoSourceListener != null) {
            photoSourceListener.onCameraSelected();
        }
    }

    @OnClick(R.id.bvu)
    public void clickChooseAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7904156)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7904156);
            return;
        }
        dismiss();
        chooseAlbum();
    }

    private void chooseAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14349940)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14349940);
            return;
        }
        // Example: on API 28 the call goes through chooseAlbumByGrantedPermission and its
        // READ_EXTERNAL_STORAGE mark; on API 29 (Q) and above, openAlbum is called with no
        // permission mark.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            chooseAlbumByGrantedPermission();
        } else {
            openAlbum();
        }
    }

    @CheckPermissions(permissions = Manifest.permission.READ_EXTERNAL_STORAGE)
    private void chooseAlbumByGrantedPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 257201)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 257201);
            return;
        }
        openAlbum();
    }

    /**
     * Bound by a raw resource id rather than an R field. The handler only dismisses and tells no
     * listener.
     */
    @OnClick(2131299570)
    public void clickCancle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1166221)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1166221);
            return;
        }
        dismiss();
    }

    /**
     * Reached from both album paths, and does nothing when no PhotoSourceListener is set.
     */
    private void openAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9847975)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9847975);
        } else if (photoSourceListener != null) {
            photoSourceListener.onAlbumSelected();
        }
    }

    @Override
    public final FragmentManager getFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3438381)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3438381);
        }

        // The stored context is tried as an AppCompatActivity, then as a ContextWrapper around
        // one, and a RuntimeException is thrown otherwise, so a dialog built on any other context
        // fails here.
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getSupportFragmentManager();
        } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) ((ContextWrapper) context).getBaseContext()).getSupportFragmentManager();
        } else {
            throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
        }
    }
}
