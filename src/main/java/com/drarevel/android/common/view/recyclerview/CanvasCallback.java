/*
 * Declares two callbacks that receive measure-spec pairs and a canvas to draw on.
 */
package com.drarevel.android.common.view.recyclerview;

import android.graphics.Canvas;

public interface CanvasCallback {
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    void onDraw(Canvas canvas);
}
