/*
 * Sits as a layer over the screen in mark mode and takes every touch event: each event goes to the
 * target view that LoadingUtils finds for the current activity, unless debug mode is enabled.
 * Because it always returns true, no child or view beneath it handles touches.
 */
package com.meituan.android.uitool.biz.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.LoadingUtils;
import com.meituan.android.uitool.utils.ActivityUtils;

/**
 * 标记模式 View
 */
public class PxeMarkFunView extends FrameLayout {

    public PxeMarkFunView(@NonNull Context context) {
        super(context);
    }

    public PxeMarkFunView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 将触摸事件转发给目标 View，自身始终消费事件
        View unityView = LoadingUtils.getTargetView(ActivityUtils.getCurrentActivity());
        if (null != unityView && !DebugModeUtils.isEnabled()) {
            unityView.dispatchTouchEvent(ev);
        }
        // Returning true even when nothing was forwarded keeps the whole gesture coming to this
        // view.
        return true;
    }

}
