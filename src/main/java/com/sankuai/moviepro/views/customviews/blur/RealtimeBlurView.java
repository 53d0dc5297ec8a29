/*
 * The pre-draw listener is added when the view is attached and removed when it is detached, and
 * detaching also frees the bitmap. Before each frame the listener fills the small bitmap, and
 * onDraw only paints whatever that bitmap last held. The isRendering flag is shared between the
 * listener and draw, so the view leaves itself out of its own capture.
 */
package com.sankuai.moviepro.views.customviews.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Blurs what lies behind it in the window: before each frame it draws the window's root view,
 * shrunk by {@link #downsampleFactor}, into a small bitmap and paints that bitmap stretched back
 * over its own bounds (the filtered stretch smooths it), under a translucent overlay colour.
 */
public class RealtimeBlurView extends View {

    /**
     * A 400x200 view with factor 8 is captured into a 50x25 bitmap; a higher factor gives a
     * smaller, blurrier bitmap.
     */
    private float downsampleFactor = 8f;
    private int overlayColor = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);

    private Bitmap blurredBitmap;
    private Canvas blurringCanvas;
    private boolean isRendering;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final int[] rootLocation = new int[2];
    private final int[] selfLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            View root = getRootView();
            // With no root, when hidden or at zero size, nothing is captured, but returning true
            // still lets the frame draw.
            if (root == null || !isShown() || getWidth() == 0 || getHeight() == 0) {
                return true;
            }
            // Never below 1: a 5px wide view with factor 8 would otherwise get a 0px bitmap, which
            // createBitmap rejects.
            int w = Math.max(1, (int) (getWidth() / downsampleFactor));
            int h = Math.max(1, (int) (getHeight() / downsampleFactor));
            // A new bitmap is made only when the scaled size changes; otherwise it is reused from
            // frame to frame.
            if (blurredBitmap == null || blurredBitmap.getWidth() != w || blurredBitmap.getHeight() != h) {
                blurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                blurringCanvas = new Canvas(blurredBitmap);
            }
            root.getLocationOnScreen(rootLocation);
            getLocationOnScreen(selfLocation);
            // Saving here and restoring in finally keeps the scale and translate from piling up
            // over frames.
            int save = blurringCanvas.save();
            isRendering = true;
            try {
                // Clears the last frame so parts of the window that draw nothing show as
                // transparent.
                blurredBitmap.eraseColor(Color.TRANSPARENT);
                blurringCanvas.scale(w / (float) getWidth(), h / (float) getHeight());
                // The scale is already applied, so the offset is in view pixels. A view at y 300
                // with its root at 0 shifts by -300, so the window row behind the view's top lands
                // on the bitmap's top row.
                blurringCanvas.translate(rootLocation[0] - selfLocation[0], rootLocation[1] - selfLocation[1]);
                // The root's draw also reaches this view, which is why isRendering is set first.
                root.draw(blurringCanvas);
            } catch (RuntimeException e) {
                // A view that cannot draw into a software canvas leaves the overlay colour only.
            } finally {
                isRendering = false;
                blurringCanvas.restoreToCount(save);
            }
            return true;
        }
    };

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOverlayColor(int color) {
        if (overlayColor != color) {
            overlayColor = color;
            invalidate();
        }
    }

    public void setDownsampleFactor(float factor) {
        // A factor of 0 or less is ignored, since it would give bitmap sizes of zero or below. A
        // new factor takes effect at the next pre-draw.
        if (factor > 0 && downsampleFactor != factor) {
            downsampleFactor = factor;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before the bitmap is recycled, so no later pre-draw draws into
        // it.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
            blurringCanvas = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // While the window is drawn into the blur bitmap this view draws nothing, so it does not
        // blur itself.
        if (isRendering) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            srcRect.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            dstRect.set(0, 0, getWidth(), getHeight());
            // The small bitmap is stretched over the whole view, and the paint's bitmap filtering
            // smooths the enlarged pixels.
            canvas.drawBitmap(blurredBitmap, srcRect, dstRect, paint);
        }
        // The overlay is painted even before any capture exists.
        canvas.drawColor(overlayColor);
    }
}
