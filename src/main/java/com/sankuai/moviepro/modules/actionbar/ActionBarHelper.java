package com.sankuai.moviepro.modules.actionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Status bar tint for pages that draw under the status bar (actor detail, photo preview, mine
 * header): a view of the status bar's height laid over the top of the window, whose colour and
 * alpha the page changes as it scrolls. Immersive mode makes the system bar transparent so the
 * page shows through.
 */
public class ActionBarHelper {
    public final Activity activity;
    public View tintView;
    public boolean enabled;

    public ActionBarHelper(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
    }

    public int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setImmersive(boolean immersive) {
        Window window = activity.getWindow();
        if (immersive) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    public void setStatusBarColor(int color) {
        setStatusBarTintColor(color);
    }

    public void setColor(int color) {
        setStatusBarTintColor(color);
    }

    public void setBackgroundColor(int color) {
        setStatusBarTintColor(color);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        tintView.setBackground(drawable);
    }

    public void setStatusBarAlpha(float alpha) {
        tintView.setAlpha(alpha);
    }

    public void setAlpha(float alpha) {
        setStatusBarAlpha(alpha);
    }

    /** The page's back arrow is part of its own title bar; this only records the wish. */
    public boolean homeEnabled;

    public void setHomeEnabled(boolean enabled) {
        homeEnabled = enabled;
    }
}
