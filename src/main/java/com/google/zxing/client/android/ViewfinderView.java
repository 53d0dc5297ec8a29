/*
 * Each onDraw pass rebuilds the overlay from the camera manager's framing rectangle. While
 * animating is set, the pass also advances the scan line and schedules a redraw of only that
 * rectangle, so the line keeps moving until stopAnimation clears the flag. drawViewfinder sets the
 * flag again, and both it and stopAnimation force a redraw so the change shows at once.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens everything outside the camera manager's framing rectangle, outlines the
 * rectangle and moves a scan line down it until the animation is stopped.
 */
public final class ViewfinderView extends View {
  private static final long ANIMATION_DELAY = 20L;
  private static final int LINE_STEP = 6;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private CameraManager cameraManager;
  private boolean animating = true;
  private int lineOffset;

  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCameraManager(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
  }

  /** Starts the scan line again and redraws. */
  public void drawViewfinder() {
    animating = true;
    invalidate();
  }

  public void stopAnimation() {
    animating = false;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Nothing is drawn until a camera manager is set and it yields a framing rectangle.
    Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
    if (frame == null) {
      return;
    }
    int width = canvas.getWidth();
    int height = canvas.getHeight();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(0x60000000);
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
    canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
    canvas.drawRect(0, frame.bottom, width, height, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);
    canvas.drawRect(frame, paint);
    if (animating) {
      // The line steps 6 px per frame and wraps at the frame height, and Math.max keeps a
      // zero-height frame from dividing by zero; for example, height 100 and offset 96 give 102 %
      // 100 = 2.
      lineOffset = (lineOffset + LINE_STEP) % Math.max(1, frame.height());
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRect(frame.left, frame.top + lineOffset, frame.right, frame.top + lineOffset + 2, paint);
      // Invalidating only the framing rectangle after about 20 ms triggers the next onDraw, which
      // moves the line one step further.
      postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
  }
}
