package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.utils.FocusListener;
import com.sankuai.moviepro.views.base.BaseActivity;

import javax.inject.Inject;

public class InputPopListenEditText extends EditText {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Inject
    public FocusListener touchListener;

    public InputPopListenEditText(Context context) {
        super(context);
        bindListener(context);
    }

    public InputPopListenEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        bindListener(context);
    }

    public InputPopListenEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        bindListener(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Null when the hosting activity has not set focusListener; touches are then handled
        // normally.
        if (touchListener != null)
            touchListener.notifyTouch();
        return super.onTouchEvent(event);
    }

    // The hosting context is expected to be a BaseActivity that owns the listener
    private void bindListener(Context context) {
        // The current ClearButtonEditText builds on this class in hosts that are no BaseActivity
        // (or inflate it through a wrapper context); those have no listener to bind.
        if (context instanceof BaseActivity)
            this.touchListener = ((BaseActivity) context).focusListener;
    }

}
