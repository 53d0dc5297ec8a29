/*
 * Shows a bottom-anchored dialog, as wide as the screen width held in AppConfig, with take-photo,
 * choose-album and cancel options, and reports the choice through a PhotoSourceCallback set by the
 * caller. The constructor inflates the layout and binds the views with ButterKnife, so the view
 * fields can be used as soon as construction finishes. Each option click first dismisses the
 * dialog and then calls a permission-annotated method that forwards to the callback, while cancel
 * forwards directly. It also supplies a FragmentManager taken from its Context through the
 * FragmentManagerProvider interface.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class PhotoSourceDialog extends Dialog implements FragmentManagerProvider {

    /**
     * May stay null: every forwarding site checks it, so without a callback the buttons only
     * dismiss the dialog.
     */
    public PhotoSourceCallback callback;

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_choose_album)
    public TextView tvChooseAlbum;

    @BindView(R.id.tv_take_photo)
    public TextView tvTakePhoto;

    @BindView(R.id.photo_example)
    public RelativeLayout photoExample;

    /**
     * The Context given to the constructor, kept so getFragmentManager can find the hosting
     * activity.
     */
    public Context context;

    public PhotoSourceDialog(@NonNull Context context) {
        super(context, R.style.mShareDialog);
        this.context = context;
        // Runs inside the constructor, so the bound view fields are set before any of the setters
        // below can use them.
        initView();
    }

    private void initView() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up required
        // ids in it and fails if one is missing.
        setContentView(R.layout.dialog_photo_source);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is written into the window's existing LayoutParams object so the sheet spans
        // the full screen width.
        attributes.width = AppConfig.screenWidth;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.custom_ticket_box_column);
        // Tapping outside only closes the dialog: callback.onCancel runs only from the cancel
        // button.
        setCanceledOnTouchOutside(true);
    }

    public void showPhotoExample() {
        // When the patch proxy reports a redirect for this method, the call is dispatched there
        // and the body below is skipped; the same guard recurs in other methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dc8e8888112bf05759cf4a9f9a8d24b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dc8e8888112bf05759cf4a9f9a8d24b");
            return;
        }

        photoExample.setVisibility(View.VISIBLE);
    }

    public void hideTitleAndLine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d55a107ea51941ae5212f793c22087cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d55a107ea51941ae5212f793c22087cb");
            return;
        }
        // The title and the divider line are hidden together, so the options sit at the top of the
        // sheet.
        tvTitle.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    public void setOptionsTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "4329ac40fc83b468ffcb2d1c1314fa7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "4329ac40fc83b468ffcb2d1c1314fa7a");
            return;
        }
        // Only the two option labels are recoloured; the cancel label keeps its own colour.
        tvChooseAlbum.setTextColor(color);
        tvTakePhoto.setTextColor(color);
    }

    public void setTitleText(@NonNull String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "a7bd0300a14cee3b5953fed3264cd17e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "a7bd0300a14cee3b5953fed3264cd17e");
            return;
        }
        tvTitle.setText(title);
    }

    public void setCallback(PhotoSourceCallback callback) {
        this.callback = callback;
    }

    public void updateTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "57f754fdac91acd46661964a7e077766", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "57f754fdac91acd46661964a7e077766");
            return;
        }
        // Same effect as setTitleText, but title is not annotated as non-null here.
        this.tvTitle.setText(title);
    }

    @OnClick(R.id.tv_take_photo)
    public void clickTakePhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a3e247e6f04b7acac0d3fe4237a85ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a3e247e6f04b7acac0d3fe4237a85ca");
            return;
        }

        // Dismissing first means the dialog closes whether or not the permission check then lets
        // talePhoto's body run.
        dismiss();
        talePhoto();
    }

    // The permission aspect runs the body only once all listed permissions are granted.
    @CheckPermissions(
            permissions = {Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void talePhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b48e31ae4c3c172e04b9bfc2b8b6b0e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b48e31ae4c3c172e04b9bfc2b8b6b0e3");
            return;
        }
        // With no callback set, a granted permission check does nothing more.
        if (callback != null) {
            callback.onTakePhoto();
        }
    }

    @OnClick(R.id.tv_choose_album)
    public void clickChooseAlbum() {
        // Same order as the take-photo path: the dialog is dismissed before the permission check.
        dismiss();
        chooseAlbum();
    }

    @CheckPermissions(
            permissions = {Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void chooseAlbum() {
        // Guarded by the same three permissions as talePhoto, CAMERA included.
        if (callback != null) {
            callback.onChooseAlbum();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancle() {
        // The dialog is dismissed before onCancel runs, so the callback sees it already closed.
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Each button click reaches at most one of these methods, and dismissing by tapping outside
     * reaches none.
     */
    public interface PhotoSourceCallback {
        void onTakePhoto();

        void onChooseAlbum();

        void onCancel();
    }

    @Override
    public FragmentManager getFragmentManager() {
        // If the dialog was created with an activity wrapped once, for example in a theme wrapper,
        // this first check fails and the base context below is used instead.
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getSupportFragmentManager();
        } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) ((ContextWrapper) context).getBaseContext()).getSupportFragmentManager();
        }
        // Reached when neither the context nor its immediate base context is an AppCompatActivity;
        // deeper wrapping is not unwrapped.
        throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
    }
}
