/*
 * Shows a bitmap under a fixed crop frame that the user can drag and pinch. layoutImage computes
 * the frame and the zoom-1 fit whenever the bitmap, the aspect ratio or the view size changes.
 * Touch handling then changes imageLeft, imageTop and scale, and each change passes through
 * clampImage so the image keeps covering the frame. onDraw renders from these fields, and
 * getCropInfo hands the same fields to ImageCropper for cutting.
 */
package com.sankuai.moviepro.views.customviews.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sankuai.moviepro.views.customviews.imagecrop.model.ImageCropper;

/**
 * Crop screen view: a centered frame of the set aspect ratio over the image, which the user moves
 * and pinch-zooms (never smaller than the frame). getCropInfo describes the frame over the image,
 * getCroppedImage cuts it out of the bitmap.
 */
public class ImageCropView extends View {

    public interface OnImageFinishListener {
        void onFinish();
    }

    public Bitmap bitmap;
    public float aspectWidth = 1f;
    public float aspectHeight = 1f;
    public final RectF cropRect = new RectF();
    /** Width of the bitmap on screen at zoom 1, where it just covers the frame. */
    public float baseWidth;
    /**
     * Screen pixels per bitmap pixel at zoom 1; scale multiplies it and stays between 1 and 4.
     */
    public float baseScale;
    public float scale = 1f;
    /**
     * Screen position of the bitmap's top-left corner, which starts negative when the image
     * overhangs the frame.
     */
    public float imageLeft;
    public float imageTop;
    public OnImageFinishListener imageFinishListener;
    public final Paint maskPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    /**
     * Last finger position, used to turn each move into a drag offset.
     */
    public float lastX;
    public float lastY;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        // Pinch gestures feed zoomBy around the gesture's focus point.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
        layoutImage();
    }

    public void setImageFinish(OnImageFinishListener listener) {
        this.imageFinishListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    public ImageCropper getCropInfo() {
        // baseWidth stays 0 until layoutImage has run with both a bitmap and a measured size, so
        // an earlier call gets null.
        if (bitmap == null || baseWidth <= 0) {
            return null;
        }
        return new ImageCropper(scale, baseWidth, imageTop, imageLeft, cropRect.top, cropRect.left, cropRect.width(), cropRect.height());
    }

    public Bitmap getCroppedImage() {
        ImageCropper cropper = getCropInfo();
        return cropper == null ? null : cropper.cropBitmap(bitmap);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Places the frame and fits the image to cover it, centered; then reports the finish. */
    public final void layoutImage() {
        int w = getWidth();
        int h = getHeight();
        // setImageBitmap, setAspectRatio and onSizeChanged may come in any order. Only a call that
        // finds both a bitmap and a size does the layout, and every later call redoes it and
        // resets the zoom.
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }
        float frameW = w;
        // The frame takes the full width unless that makes it too tall, and then it takes the full
        // height. Example: a 1080x1920 view with a 1:1 ratio gives a 1080x1080 frame from top 420
        // to 1500.
        float frameH = frameW * aspectHeight / aspectWidth;
        if (frameH > h) {
            frameH = h;
            frameW = frameH * aspectWidth / aspectHeight;
        }
        cropRect.set((w - frameW) / 2f, (h - frameH) / 2f, (w + frameW) / 2f, (h + frameH) / 2f);
        // Taking the larger ratio makes both sides of the bitmap cover the frame. Example: a
        // 2000x1000 bitmap in that frame gives max(0.54, 1.08) = 1.08, so it shows 2160x1080 with
        // left at -540 and top at 420.
        baseScale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
        baseWidth = bitmap.getWidth() * baseScale;
        scale = 1f;
        imageLeft = cropRect.centerX() - baseWidth / 2f;
        imageTop = cropRect.centerY() - bitmap.getHeight() * baseScale / 2f;
        invalidate();
        if (imageFinishListener != null) {
            imageFinishListener.onFinish();
        }
    }

    public final void zoomBy(float factor, float focusX, float focusY) {
        // applied is the ratio actually used after clamping, which keeps the focus point fixed on
        // screen. Example: scale 3.5 with factor 1.5 clamps to 4, so the step applied is 4/3.5.
        float newScale = Math.max(1f, Math.min(4f, scale * factor));
        float applied = newScale / scale;
        imageLeft = focusX - (focusX - imageLeft) * applied;
        imageTop = focusY - (focusY - imageTop) * applied;
        scale = newScale;
        clampImage();
    }

    /** Keeps the image covering the whole frame. */
    public final void clampImage() {
        float shownW = baseWidth * scale;
        float shownH = bitmap.getHeight() * baseScale * scale;
        // The image's left edge may not pass the frame's left, and its right edge may not fall
        // short of the frame's right. At scale 1 or more the shown size is at least the frame, so
        // this range is never empty. Example: an image 2160 wide over a frame from 0 to 1080 keeps
        // imageLeft between -1080 and 0.
        imageLeft = Math.min(cropRect.left, Math.max(cropRect.right - shownW, imageLeft));
        imageTop = Math.min(cropRect.top, Math.max(cropRect.bottom - shownH, imageTop));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, touches are not consumed; this also keeps zoomBy and clampImage from
        // reading a null bitmap.
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is skipped during a pinch and while more than one finger is down; in
                // those cases the scale detector moves the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageLeft += event.getX() - lastX;
                    imageTop += event.getY() - lastY;
                    clampImage();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Re-anchors to a finger that stays down, so the next drag step does not jump by
                // the distance between the fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float s = baseScale * scale;
        // Scale first, then translate: each bitmap pixel becomes baseScale*scale screen pixels,
        // offset by the image corner.
        matrix.setScale(s, s);
        matrix.postTranslate(imageLeft, imageTop);
        canvas.drawBitmap(bitmap, matrix, null);
        // Four strips surround the frame without overlapping: top and bottom span the full width,
        // and left and right fill the gaps between them, so only the frame area is left undimmed.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
