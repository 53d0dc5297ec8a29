/*
 * Base for the passport dialogs: subclasses supply a layout and may override gravity, full width,
 * theme, animation, initView and adjustWidth. onCreate applies the theme through setStyle.
 * onCreateView inflates the layout, configures the dialog window in setupWindow and then calls
 * initView. onViewCreated calls adjustWidth once the view has been returned. The defaults give a
 * full-width, bottom-aligned dialog with a dimmed background, a transparent window and bottom
 * padding for the navigation bar.
 */
package com.movie.passport.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.ColorRes2;
import com.movie.passport.StyleRes2;
import com.movie.passport.utils.Utils;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * AgreeTipDlg and BottomTipDlg declare their own static field with this name, which hides this
     * one inside their methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ignores any exception from the base show called with a null manager, then adds this fragment
     * through its own transaction. A plain commit would throw after the host saved its state;
     * commitAllowingStateLoss does not.
     */
    @Override
    public void show( @NonNull FragmentManager manager, @Nullable String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, 15721978)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, 15721978);
            return;
        }
        try {
            super.show((FragmentManager) null, tag);
        } catch (Exception e) {
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called from onCreateView with the freshly inflated root view. When there is no dialog or no
     * window, it changes nothing.
     */
    public final void setupWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6848856)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6848856);
            return;
        }
        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (isFullWidth()) {
            // Zeroing the decor view's padding lets a MATCH_PARENT window reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set; 0.3 dims the content behind
        // the dialog by 30 percent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.dimAmount = 0.3f;
        params.gravity = getGravity();

        // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ///在刘海屏绘制在刘海屏之后的区域
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        window.setAttributes(params);

        // Lets the dialog lay out behind the status and navigation bars, which is why bottom
        // dialogs add padding further down.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        //设置状态栏颜色为透明,设置导航栏背景为白色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These colors only apply while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added just above, is
        // set.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
        //底部弹窗为导航栏留出空间
        if (getGravity() == Gravity.BOTTOM) {
            FragmentActivity activity = getActivity();
            int bottomMargin = 0;
            if (activity != null && Utils.hasNavigationBar(activity)) {
                bottomMargin = Utils.getNavigationBarHeight(activity, false);
            }
            // Takes the larger of the layout's own bottom padding and the bar height instead of
            // adding them. Padding of 16px with a 126px bar gives 126px; with no bar or no
            // activity, the 16px stays.
            bottomMargin = Math.max(view.getPaddingBottom(), bottomMargin);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomMargin);
        }

        window.setWindowAnimations(getAnimStyle());
        // The transparent drawable replaces the theme's window background, so the window itself
        // paints no color around the layout.
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(ColorRes2.transparent)));
    }

    public boolean isFullWidth() {
        return true;
    }

    /**
     * Besides setting the window gravity, BOTTOM is what turns on the navigation bar padding in
     * setupWindow.
     */
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @StyleRes
    public int getThemeStyle() {
        return StyleRes2.Theme_BottomDialog;
    }

    @StyleRes
    public int getAnimStyle() {
        return StyleRes2.anim_bottomInOut;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7766470)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7766470);
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so the theme from getThemeStyle is
        // applied here in onCreate.
        setStyle(STYLE_NORMAL, getThemeStyle());
    }

    @Override
    @Nullable
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10664119)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10664119);
        }
        // The returned view is attached by DialogFragment itself, so it is inflated unattached.
        View view = inflater.inflate(getLayoutId(), container, false);
        setupWindow(view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 11050948)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 11050948);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // adjustWidth runs here, after setupWindow and initView have already seen the same view.
        adjustWidth(view);
    }


    /**
     * The default does nothing; subclasses bind their views and listeners here.
     */
    public void initView(View view) {

    }

    public void adjustWidth(View view) {

    }

    /**
     * Implemented by callers; both subclasses call onConfirm from their confirm buttons.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CloseCallback {
        void onClose();
    }

}
