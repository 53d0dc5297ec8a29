/*
 * Builds a custom toolbar by inflating a layout into this LinearLayout and keeping handles to its
 * back image, title and menu text views, which the setters then restyle. initView has to run
 * before any setter, as it does from the constructor, because each setter other than
 * setContainerBackground dereferences one of those three fields. Every method first checks
 * PatchProxy for a redirect registered under its own id and, when one exists, passes the arguments
 * to accessDispatch and skips the rest.
 */
package com.movie.passport.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;

public class PassportToolbar extends LinearLayout {
    /**
     * Static hook shared by all instances and read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by initView from the inflated layout and null until then.
     */
    public ImageView backImageView;
    /**
     * Menu text view; setMenuText and setMenuTextRes make it visible and attach its click handler.
     */
    public TextView menuText;
    public TextView titleText;

    /**
     * Calls the three-argument constructor first, so the layout is already inflated before this
     * constructor's own patch check.
     */
    public PassportToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13532150)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13532150);
        }
    }

    /**
     * initView runs only on the path where no redirect is registered for this constructor.
     */
    public PassportToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9337529)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9337529);
        } else {
            initView();
        }
    }

    public final void initView() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 1065428)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 1065428);
            return;
        }
        // Passing this as the root attaches the inflated views as children of the toolbar, so the
        // findViewById calls on this find them.
        inflate(getContext(), LayoutRes2.mypst_toolbar_customed, this);
        this.backImageView = (ImageView) findViewById(PassportIds.left_btn);
        this.titleText = (TextView) findViewById(PassportIds.title_text);
        this.menuText = (TextView) findViewById(PassportIds.menu);
    }

    /**
     * Sets a solid color on the toolbar itself, which sits behind the back image, title and menu.
     */
    public void setContainerBackground(int color) {
        Object[] objArr = {Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8064682)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8064682);
        } else {
            setBackgroundColor(color);
        }
    }

    public void setBackImageColor(int color) {
        Object[] objArr = {Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15380010)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15380010);
        } else {
            // ColorStateList.valueOf builds a one-color list, so the back view's background is
            // tinted the same in every state, whether pressed, focused or default.
            ViewCompat.setBackgroundTintList(this.backImageView, ColorStateList.valueOf(color));
        }
    }

    /**
     * Replaces the back button's drawable; imageRes must be a drawable resource id.
     */
    public void setBackImageRes(int imageRes) {
        Object[] objArr = {Integer.valueOf(imageRes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 851164)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 851164);
        } else {
            this.backImageView.setImageResource(imageRes);
        }
    }

    /**
     * Only the text changes; nothing in this class alters the title's visibility or style.
     */
    public void setTitle(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11489297)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11489297);
        } else {
            this.titleText.setText(title);
        }
    }

    /**
     * Shows the menu view before setting its text and listener, so a menu hidden in the layout
     * becomes visible. A null listener leaves the text shown with no handler.
     */
    public void setMenuText(String buttonText, View.OnClickListener clickListener) {
        Object[] objArr = {buttonText, clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16069219)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16069219);
            return;
        }
        this.menuText.setVisibility(View.VISIBLE);
        this.menuText.setText(buttonText);
        this.menuText.setOnClickListener(clickListener);
    }

    /**
     * Same as setMenuText, but resolves the text from a string resource id.
     */
    public void setMenuTextRes(@StringRes int buttonTextRes, View.OnClickListener clickListener) {
        Object[] objArr = {Integer.valueOf(buttonTextRes), clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12414857)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12414857);
            return;
        }
        this.menuText.setVisibility(View.VISIBLE);
        this.menuText.setText(buttonTextRes);
        this.menuText.setOnClickListener(clickListener);
    }

    /**
     * Takes a color int, not a resource id, and uses that one color in every state.
     */
    public void setMenuTextColor(int menuTextColor) {
        Object[] objArr = {Integer.valueOf(menuTextColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10440840)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10440840);
        } else {
            this.menuText.setTextColor(menuTextColor);
        }
    }

    /**
     * The size is read in density-independent pixels, so 14 gives 14dp scaled by screen density,
     * not 14 raw pixels, and the user's font scale is not applied.
     */
    public void setMenuTextSize(float menuTextSize) {
        Object[] objArr = {Float.valueOf(menuTextSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3973615)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3973615);
        } else {
            this.menuText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, menuTextSize);
        }
    }
}
