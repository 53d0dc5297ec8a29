/*
 * Dims the screen behind a PopupWindow by adding a separate translucent mask view directly to the
 * WindowManager just before the popup is shown, and removing it again on dismiss. The constructor
 * records the screen width and an available height. Callers shape the mask through the four bound
 * fields, typically with resetBounds and then optionally updateAnchorBottom so the mask starts
 * below an anchor. When either show override runs, showMask copies those bounds into windowParams,
 * so the bounds must be set before showing: left at zero they give a mask of zero width and
 * height.
 */
package com.sankuai.moviepro.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.AnimRes2;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class MaskPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    public View maskView;
    public View contentView;

    /**
     * Reused buffer for getLocationInWindow, which fills it with x and then y.
     */
    public int[] location;
    /**
     * Mask rectangle in window pixels; updateWindowParams turns it into an x/y offset plus width
     * and height, and updateAnchorBottom moves topBound to an anchor's bottom edge.
     */
    public int bottomBound;
    public int topBound;
    public int leftBound;
    public int rightBound;

    public int availableHeight;
    public int screenWidth;

    /**
     * -1 means no style was chosen, and resolveAnimationStyle then falls back to
     * AnimRes2.DarkAnimation.
     */
    public int animationStyle;

    public MaskPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        // When PatchProxy reports support for this call, its dispatch replaces the whole
        // constructor body, so none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{contentView, width, height}, this, changeQuickRedirect, 4247851)) {
            PatchProxy.accessDispatch(new Object[]{contentView, width, height}, this, changeQuickRedirect, 4247851);
            return;
        }
        location = new int[2];
        animationStyle = -1;
        setupBackground();
        // With a null content view, or a non-Activity context below, windowManager, windowParams
        // and maskView stay null; showMask and dismiss check maskView, so the popup then shows
        // without a mask.
        if (contentView == null) {
            return;
        }
        this.contentView = contentView;
        Context context = contentView.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        //状态栏
        int statusBarHeight = 0;
        if (DensityUtils.isStatusBarShown(activity)) {
            statusBarHeight = DensityUtils.getStatusBarHeight(contentView.getContext(), false);
        }
        windowManager = (WindowManager) contentView.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The content view is usually not attached yet, so this token can be null; showMask fills
        // it in from the activity's decor view.
        windowParams = createWindowParams(contentView.getWindowToken());
        maskView = new View(contentView.getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(Color.parseColor("#a0000000"));

        //宽高
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        int maskHeight = dm.heightPixels;
        //竖屏时取屏幕高度减去状态栏高度，否则取显示高度
        if (screenWidth < maskHeight) {
            availableHeight = DensityUtils.getScreenHeight(activity) - statusBarHeight;
        } else {
            availableHeight = maskHeight;
        }
    }

    public final int resolveAnimationStyle() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2760181)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2760181);
        }
        if (animationStyle == -1) {
            return AnimRes2.DarkAnimation;
        } else {
            return animationStyle;
        }
    }

    public final void updateWindowParams() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 7699834)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 7699834);
            return;
        }
        // Example: bounds left 0, right 1080, top 300 and bottom 2268 give x 0, y 300, width 1080
        // and height 1968; with gravity TOP|START, x and y are offsets from the top-left corner.
        windowParams.x = leftBound;
        windowParams.y = topBound;
        windowParams.width = rightBound - leftBound;
        windowParams.height = bottomBound - topBound;
    }

    public final WindowManager.LayoutParams createWindowParams(IBinder token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, 46701)) {
            return (WindowManager.LayoutParams) PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, 46701);
        }
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        // Starts full-screen; before each add, updateWindowParams overwrites width and height with
        // the bound sizes.
        p.gravity = Gravity.TOP | Gravity.START;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.format = PixelFormat.TRANSLUCENT;
        p.flags = adjustFlags(p.flags);
        // A panel-type window needs the token of an application window, which is why showMask
        // supplies the decor view token when this one is null.
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        p.token = token;
        p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
        return p;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13539041)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13539041);
            return;
        }
        // The popup is dismissed first, then the mask. getParent is non-null only while the mask
        // is attached through addView, so a dismiss without a prior show removes nothing.
        super.dismiss();
        if (maskView != null && maskView.getParent() != null) {
            windowManager.removeViewImmediate(maskView);
        }
    }

    public void updateAnchorBottom(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, 14709497)) {
            PatchProxy.accessDispatch(new Object[]{anchor}, this, changeQuickRedirect, 14709497);
            return;
        }
        // Sets topBound to the anchor's bottom edge in window coordinates; for example, an anchor
        // at y 200 that is 100 px tall gives 300, leaving the anchor uncovered. The other bounds
        // are not touched, so call resetBounds first if they were never set.
        anchor.getLocationInWindow(location);
        topBound = location[1] + anchor.getHeight();
    }

    public void resetBounds() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4471616)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4471616);
            return;
        }
        leftBound = 0;
        rightBound = screenWidth;
        bottomBound = availableHeight;
        topBound = 0;
    }

    public final void showMask() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10590896)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10590896);
            return;
        }
        // The show overrides call this before the popup opens, so skipping while already showing
        // keeps the same mask view from being added to the window manager twice.
        if (isShowing() || getContentView() == null || maskView == null)
            return;

        updateWindowParams();
        windowParams.windowAnimations = resolveAnimationStyle();
        if (windowParams.token == null) {
            // The cast assumes an Activity context, which the constructor's early returns
            // guarantee whenever maskView is non-null.
            windowParams.token = ((Activity) contentView.getContext()).getWindow().getDecorView().getWindowToken();
        }
        windowManager.addView(maskView, windowParams);
    }

    public void setMaskColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 9232541)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 9232541);
            return;
        }
        if (maskView != null) {
            maskView.setBackgroundColor(color);
        }
    }

    public void animateContentIn(long duration) {
        if (PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, 14481961)) {
            PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, 14481961);
            return;
        }
        if (contentView != null) {
            // Slides the content from one full height of itself above its place (-1 relative to
            // self) down to its laid-out position over the given duration in milliseconds.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(duration);
            contentView.startAnimation(translateAnimation);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (PatchProxy.isSupport(new Object[]{anchor, xoff, yoff}, this, changeQuickRedirect, 5708655)) {
            PatchProxy.accessDispatch(new Object[]{anchor, xoff, yoff}, this, changeQuickRedirect, 5708655);
            return;
        }
        // The mask is added before the popup is shown, while isShowing is still false.
        showMask();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{parent, gravity, x, y}, this, changeQuickRedirect, 1786751)) {
            PatchProxy.accessDispatch(new Object[]{parent, gravity, x, y}, this, changeQuickRedirect, 1786751);
            return;
        }
        showMask();
        super.showAtLocation(parent, gravity, x, y);
    }

    public final int adjustFlags(int flags) {
        if (PatchProxy.isSupport(new Object[]{flags}, this, changeQuickRedirect, 4562636)) {
            return (int) PatchProxy.accessDispatch(new Object[]{flags}, this, changeQuickRedirect, 4562636);
        }
        // Clears every touch- and focus-related flag in the list, then sets only NOT_FOCUSABLE and
        // NOT_TOUCHABLE, so the mask neither takes key focus nor receives touches.
        flags &= ~(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);
        flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        return flags;
    }

    public final void setupBackground() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2215936)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2215936);
            return;
        }
        // Gives the popup a non-null, empty background drawable.
        setBackgroundDrawable(new BitmapDrawable());
    }
}
