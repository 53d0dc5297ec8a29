/*
 * Shows a bottom sheet that offers video, album or cancel, and reports the user's choice through a
 * PhotoVideoListener. The constructor inflates the layout and binds views and click handlers
 * through ButterKnife, so the dialog is ready to show once built. Each handler dismisses the
 * dialog first and then notifies the listener, if one is set. The video and album paths carry
 * CheckPermissions annotations. getFragmentManager satisfies FragmentManagerProvider by finding
 * the support FragmentManager of the hosting AppCompatActivity.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.permission.FragmentManagerProvider;

public class PhotoVideoDialog extends Dialog implements FragmentManagerProvider {
    /**
     * Static hook read by every PatchProxy.isSupport guard below; when the guard reports support,
     * PatchProxy.accessDispatch runs instead and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_choose_album)
    public TextView tvChooseAlbum;
    @BindView(R.id.tv_choose_video)
    public TextView tvChooseVideo;

    public PhotoVideoListener listener;
    /**
     * Stored as passed in, so getFragmentManager can look for the hosting activity through it.
     */
    public Context context;

    public PhotoVideoDialog(Context context) {
        super(context, R.style.mShareDialog);
        this.context = context;
        // Views and click handlers are bound here, so tvChooseAlbum and tvChooseVideo are set as
        // soon as the constructor returns.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_photo_video);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the window to the full screen width from AppConfig and pins it to the bottom edge
        // with the given animation style.
        lp.width = AppConfig.screenWidth;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.custom_ticket_box_column);
        // A touch outside cancels the dialog through Dialog itself, which never calls
        // PhotoVideoListener.onCancel; only the cancel button reports that.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Null is allowed; each handler then only dismisses the dialog.
     */
    public void setListener(PhotoVideoListener listener) {
        this.listener = listener;
    }

    // Runs only once the listed permissions are granted; otherwise they are requested first.
    @OnClick(R.id.tv_choose_video)
    @CheckPermissions(permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void clickChooseVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08110ef9d392f6877ddbdeb2d5b68e09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08110ef9d392f6877ddbdeb2d5b68e09");
            return;
        }
        // Dismisses before notifying, so the dialog is already gone when the listener runs.
        dismiss();
        if (listener != null)
            listener.onVideoChosen();
    }

    @OnClick(R.id.tv_choose_album)
    public void clickChooseAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab1e9c1a6daf7a4cccf910b5b3ca8bde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab1e9c1a6daf7a4cccf910b5b3ca8bde");
            return;
        }
        // This click handler has no permission annotation, so the dialog closes before
        // chooseAlbum, which does carry one, is invoked.
        dismiss();
        chooseAlbum();
    }

    /**
     * Kept apart from clickChooseAlbum, so the permission annotation covers only the listener call
     * and not the dismissal.
     */
    @CheckPermissions(permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void chooseAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e00fb265007afed29d396d699056ec5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e00fb265007afed29d396d699056ec5");
            return;
        }
        if (listener != null)
            listener.onAlbumChosen();
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ced8f05bdf4ecb957aaf3b16fc53052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ced8f05bdf4ecb957aaf3b16fc53052");
            return;
        }
        // Cancel dismisses and then reports onCancel, unlike a touch outside or the back key.
        dismiss();
        if (listener != null)
            listener.onCancel();
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Takes the activity directly, or unwraps exactly one ContextWrapper layer, such as a
        // ContextThemeWrapper; deeper nesting or a host that is not an AppCompatActivity reaches
        // the RuntimeException.
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getSupportFragmentManager();
        } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) ((ContextWrapper) context).getBaseContext()).getSupportFragmentManager();
        }
        throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
    }

    /**
     * Callbacks run after the dialog is dismissed; which one fires depends on the button tapped,
     * and none fires on a touch outside.
     */
    public interface PhotoVideoListener {
        void onVideoChosen();

        void onAlbumChosen();

        void onCancel();
    }
}
