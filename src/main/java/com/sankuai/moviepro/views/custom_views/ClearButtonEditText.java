/*
 * Adds a clear button to an editable text field: the clear icon sits in the right compound
 * drawable slot only while the field is focused and holds text, and tapping it empties the field.
 * Text changes, focus changes and construction all go through refreshClearIcon, which otherwise
 * shows an invisible drawable of the same size. clearVisible records which one is showing, so the
 * touch handler ignores taps on the hidden slot. Focus changes are passed on to an optional
 * FocusChangedListener, and clears to an optional ClearListener.
 */
package com.sankuai.moviepro.views.custom_views;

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

public class ClearButtonEditText extends InputPopListenEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Drawable clearIcon;
    public Drawable transparentIcon;
    public FocusChangedListener focusListener;
    public boolean clearVisible;

    public interface ClearListener {
        public void onClear();
    }

    public interface FocusChangedListener {
        public void onFocusChanged(boolean isFoucsed);
    }

    public ClearButtonEditText(Context context) {
        super(context);
        // The icon must be loaded before init, because init takes its size from it.
        clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        init();
    }

    public ClearButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        init();
    }

    public ClearButtonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        init();
    }

    private void init() {
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Invisible placeholder shown instead of the clear icon when it is hidden
        transparentIcon = new Drawable() {
            public void draw(Canvas canvas) {
            }

            public void setAlpha(int alpha) {
            }

            public void setColorFilter(ColorFilter filter) {
            }

            public int getOpacity() {
                return 0;
            }
        };
        // The placeholder takes the clear icon's bounds, so the text area keeps the same width
        // whether or not the icon shows.
        transparentIcon.setBounds(clearIcon.getBounds());

        refreshClearIcon();

        // This replaces any touch listener set earlier, and setting another one later removes the
        // clear behaviour. It always returns false, so the field's normal touch handling still
        // runs.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ClearButtonEditText cet = ClearButtonEditText.this;
                if (cet.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (!clearVisible)
                    return false;
                // The hit zone is one icon width to the left of the right padding: with width 600,
                // right padding 20 and icon width 48, taps with x above 532 count.
                if (event.getX() > cet.getWidth() - cet.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                    // The listener is told before the text is cleared, so it can still read the
                    // old text.
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                    cet.setText("");
                    refreshClearIcon();
                }
                return false;
            }
        });

        this.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                refreshClearIcon();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Outside code should listen through setOnFoucusChanged, because setting another focus
        // listener would replace this one and stop the icon from updating.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                refreshClearIcon();
                if (focusListener != null) {
                    focusListener.onFocusChanged(hasFocus);
                }
            }
        });

    }

    public void setOnFoucusChanged(FocusChangedListener l) {
        focusListener = l;
    }

    private void refreshClearIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4cd1894420dcc32f4a95713bbc64ac6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4cd1894420dcc32f4a95713bbc64ac6");
            return;
        }
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (isFocused() && !TextUtils.isEmpty(getText().toString())) {
            // The left, top and bottom drawables are read back and kept; only the right slot
            // changes.
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearIcon, getCompoundDrawables()[3]);
            clearVisible = true;
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], transparentIcon, getCompoundDrawables()[3]);
            clearVisible = false;
        }
    }

    public void setClearButton(int drawableResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, "a4deac1982cb4fd2e443567a34b7f9a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, "a4deac1982cb4fd2e443567a34b7f9a9");
            return;
        }
        // If the resource cannot be loaded, the default icon is used instead, and init then runs
        // either way to resize the placeholder and reapply the icon.
        try {
            clearIcon = getResources().getDrawable(drawableResId);
        } catch (Exception e) {
            clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        } finally {
            init();
        }

    }

    public ClearListener clearListener;

    public void setClearButtonOnClickListener(ClearListener listener) {
        this.clearListener = listener;
    }
}
