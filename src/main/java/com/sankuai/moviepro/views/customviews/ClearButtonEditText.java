/*
 * Text field that shows a clear icon in its right compound-drawable slot only while it is focused
 * and holds text, and otherwise shows an invisible placeholder with the same bounds. initView, run
 * from the constructor and again from setClearButton, loads and sizes the icon, builds the
 * placeholder and installs touch, text and focus listeners. All three listeners call
 * updateClearIcon, which swaps the right drawable and records the choice in isClearIconShown. A
 * lifted touch inside the icon area clears the text and notifies the OnClearClickListener; focus
 * changes are forwarded to the OnFocusChangedListener.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.InputPopListenEditText;

public class ClearButtonEditText extends InputPopListenEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Icon placed in the right slot while clearing is possible; its intrinsic width also defines
     * the tappable area in the touch handler.
     */
    public Drawable clearDrawable;
    public OnClearClickListener clearButtonClickListener;
    public OnFocusChangedListener focusChangedListener;
    /**
     * Records which drawable updateClearIcon last placed, so taps over the invisible placeholder
     * never clear the text.
     */
    public boolean isClearIconShown;
    public Drawable mDrawable;

    public interface OnClearClickListener {
        void onClearClick();
    }

    public interface OnFocusChangedListener {
        void onFocusChanged(boolean hasFocus);
    }

    /**
     * Keeps the left, top and bottom drawables and replaces only the right one: focused with "abc"
     * gives the clear icon, while unfocused or empty text gives the placeholder.
     */
    public final void updateClearIcon() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3608000)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3608000);
        } else if (!isFocused() || TextUtils.isEmpty(getText().toString())) {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], this.mDrawable, getCompoundDrawables()[3]);
            this.isClearIconShown = false;
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], this.clearDrawable, getCompoundDrawables()[3]);
            this.isClearIconShown = true;
        }
    }

    public ClearButtonEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2574706)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2574706);
        } else {
            initView();
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7097017)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7097017);
            return;
        }
        // Loads the default icon only when none is set, so a drawable chosen in setClearButton
        // survives that method's call back into initView.
        if (this.clearDrawable == null) {
            this.clearDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.a12);
        }
        Drawable drawable = this.clearDrawable;
        if (drawable != null) {
            // setCompoundDrawables uses each drawable's existing bounds rather than its intrinsic
            // size, so the bounds must be set before the icon is placed or it would not be drawn
            // at its size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        }
        // Invisible placeholder that keeps the clear icon's space while it is hidden
        this.mDrawable = new Drawable() {
            @Override // android.graphics.drawable.Drawable
            public void draw(Canvas canvas) {
            }

            @Override // android.graphics.drawable.Drawable
            public int getOpacity() {
                return 0;
            }

            @Override // android.graphics.drawable.Drawable
            public void setAlpha(int alpha) {
            }

            @Override // android.graphics.drawable.Drawable
            public void setColorFilter(ColorFilter colorFilter) {
            }
        };
        // Copying the icon's bounds makes the placeholder take the same space, so the text area
        // does not shift when the icon appears or disappears.
        this.mDrawable.setBounds(this.clearDrawable.getBounds());
        updateClearIcon();
        setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (ClearButtonEditText.this.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Only the lift at the end of a tap counts, and only while the real clear icon is
                // showing.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || !ClearButtonEditText.this.isClearIconShown) {
                    return false;
                }
                // The hit area runs from the icon's left edge to the view's right edge: width 300,
                // right padding 10 and icon width 24 clear the text for any x above 266.
                if (motionEvent.getX() > (ClearButtonEditText.this.getWidth() - ClearButtonEditText.this.getPaddingRight()) - ClearButtonEditText.this.clearDrawable.getIntrinsicWidth()) {
                    if (ClearButtonEditText.this.clearButtonClickListener != null) {
                        ClearButtonEditText.this.clearButtonClickListener.onClearClick();
                    }
                    // Clearing the text also fires afterTextChanged; the explicit updateClearIcon
                    // call then hides the icon at once.
                    ClearButtonEditText.this.setText("");
                    ClearButtonEditText.this.updateClearIcon();
                    // Returning false lets the touch still reach the text field's own handling, so
                    // cursor and focus behave as for any other tap.
                    return false;
                }
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so typing the first character shows the icon and deleting
                // the last one hides it.
                ClearButtonEditText.this.updateClearIcon();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                ClearButtonEditText.this.updateClearIcon();
                if (ClearButtonEditText.this.focusChangedListener != null) {
                    ClearButtonEditText.this.focusChangedListener.onFocusChanged(hasFocus);
                }
            }
        });
    }

    public void setClearButtonOnClickListener(OnClearClickListener onClearClickListener) {
        this.clearButtonClickListener = onClearClickListener;
    }

    public void setOnFoucusChanged(OnFocusChangedListener onFocusChangedListener) {
        this.focusChangedListener = onFocusChangedListener;
    }

    /**
     * Swaps in a new clear icon by resource id; if loading throws, the default icon is used
     * instead, and in both cases initView re-applies the bounds and refreshes the shown drawable.
     */
    public void setClearButton(int resId) {
        Object[] objArr = {Integer.valueOf(resId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8365159)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8365159);
            return;
        }
        try {
            this.clearDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), resId);
        } catch (Exception ignored) {
            this.clearDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.a12);
        } finally {
            initView();
        }
    }
}
