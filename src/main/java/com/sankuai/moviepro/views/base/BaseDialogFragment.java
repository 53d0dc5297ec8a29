/*
 * Shows a subclass's layout in a dialog window that this base class styles. onCreate applies the
 * theme before the dialog exists. onCreateView inflates the layout into contentView and calls
 * onContentViewCreated, and onViewCreated then calls initViews. onStart passes contentView to
 * setupWindow, which sizes, dims, places and animates the window. Subclasses shape the result by
 * overriding getLayoutRes, the theme and animation styles, isFullWidth and getGravity. A method
 * that begins with a PatchProxy check runs the dispatched replacement instead of its own body when
 * PatchProxy.isSupport accepts the shared redirect for that method's id.
 */
package com.sankuai.moviepro.views.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public abstract class BaseDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView before onContentViewCreated runs, so that hook and setupWindow can both
     * read it; when isFullWidth is false, setupWindow takes the window width from this view's
     * layout params.
     */
    public View contentView;

    @LayoutRes
    public abstract int getLayoutRes();

    public void initViews(View view) {
    }

    @StyleRes
    public int getThemeRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 865903)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 865903)).intValue();
        }
        return R.style.nr;
    }

    @StyleRes
    public int getAnimationRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6872291)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 6872291)).intValue();
        }
        return R.style.wz;
    }

    public void onContentViewCreated(View view) {
    }

    /**
     * When this returns false, the window keeps the width declared on contentView's own layout
     * params instead of matching the parent.
     */
    public boolean isFullWidth() {
        return true;
    }

    /**
     * 80 is Gravity.BOTTOM; besides placing the window, this value makes setupWindow pad the
     * content above the navigation bar.
     */
    public int getGravity() {
        return 80;
    }

    /**
     * Returns early on a null view, dialog or window, so a call made before the dialog exists
     * changes nothing.
     */
    public final void setupWindow(@Nullable View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11484836)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11484836);
            return;
        }
        if (view == null) {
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
        window.setBackgroundDrawable(ContextCompat.getDrawable(view.getContext(), R.color.ui));
        // Zeroing the decor padding lets the content reach the window edges, so a full-width
        // dialog really spans the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (isFullWidth()) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            attributes.width = this.contentView.getLayoutParams().width;
        }
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The FLAG_DIM_BEHIND flag above is what makes dimAmount take effect; 0.3 darkens what
        // lies behind the dialog lightly.
        attributes.dimAmount = 0.3f;
        attributes.gravity = getGravity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cutout mode 1 (short edges) lets the window extend into a display cutout; this field
            // only exists from Android 9 on, hence the version check.
            attributes.layoutInDisplayCutoutMode = 1;
        }
        window.setAttributes(attributes);
        // Immersive full-screen layout with transparent status bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0 is a fully transparent status bar, and -1 (0xFFFFFFFF) is opaque white for the
        // navigation bar; both colours need FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set first.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(-1);
        if (getGravity() == 80) {
            // Keep bottom-aligned content clear of the navigation bar
            int i = 0;
            FragmentActivity activity = getActivity();
            if (activity != null && DensityUtils.hasNavigationBar(activity)) {
                i = 0 + DensityUtils.getNavigationBarHeight(activity, false);
            }
            // Math.max keeps a larger existing bottom padding instead of adding to it, so repeated
            // onStart calls never grow it: 16 px of padding with a 48 px bar becomes 48, and 60 px
            // stays 60.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.max(view.getPaddingBottom(), i));
        }
        window.setWindowAnimations(getAnimationRes());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5043893)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 5043893);
            return;
        }
        super.onCreate(bundle);
        // setStyle must run before the dialog is built, which happens after onCreate, or the theme
        // would not apply.
        setStyle(DialogFragment.STYLE_NORMAL, getThemeRes());
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7547008)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 7547008);
        }
        // attachToRoot is false because the dialog adds the returned view to its own window.
        View inflate = layoutInflater.inflate(getLayoutRes(), viewGroup, false);
        this.contentView = inflate;
        onContentViewCreated(inflate);
        return this.contentView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16470856)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16470856);
            return;
        }
        super.onStart();
        // Runs in onStart because the dialog and its window exist by then; it runs on every start,
        // so the window attributes are applied again each time.
        setupWindow(this.contentView);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7264087)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7264087);
            return;
        }
        super.onViewCreated(view, bundle);
        initViews(view);
    }
}
