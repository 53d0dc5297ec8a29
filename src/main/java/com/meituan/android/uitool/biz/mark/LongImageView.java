/*
 * Shows a downloaded long image as a full-width, semi-transparent overlay that the user drags
 * vertically, and cuts regions out of it. setImageUrl downloads on a worker thread, then decodes
 * on the main thread with decodeSampledBitmap. Only after that does it store bitmap and
 * imageHeight and update PxeMarkView and FoodUETool. scrollOffset is the shared state: onScroll
 * changes it, and onDraw, cropBitmap and isRectInBounds all read it to turn view coordinates into
 * image coordinates. Touches reach the OnGestureListener callbacks through the GestureDetector
 * built in initTools.
 */
package com.meituan.android.uitool.biz.mark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.meituan.android.uitool.FoodUETool;
import com.meituan.android.uitool.biz.uitest.utils.ImageDownloader;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.LogUtils;
import com.meituan.android.uitool.utils.ToastUtils;
import com.sankuai.android.jarvis.Jarvis;

public class LongImageView extends View implements GestureDetector.OnGestureListener {

    public Bitmap bitmap;

    public int imageHeight;
    /**
     * Vertical pixels of the image scrolled above the view's top edge. Positive values move the
     * image up.
     */
    public int scrollOffset;
    public Context context;

    public PxeMarkView pxeMarkView;

    public void setPxeMarkView(PxeMarkView pxeMarkView) {
        this.pxeMarkView = pxeMarkView;
    }

    public LongImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initTools();
    }

    public LongImageView(Context context) {
        this(context, null);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Scroller scroller;
    public GestureDetector gestureDetector;

    /**
     * Runs from every constructor, because the other two delegate to the three-argument one.
     * onTouchEvent relies on gestureDetector being non-null.
     */
    private void initTools() {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, this);
    }

    public void setImageUrl(final String url) {
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, so the network download does not block the UI.
                final byte[] data = ImageDownloader.download(url);

                // When the download fails and debug mode is off, the hosting Activity is closed.
                // The toast is always dismissed on the main thread.
                if (data == null) {
                    // 图片下载失败
                    if (!DebugModeUtils.isDebugModeEnabled() && getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.dismiss();
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The download may finish after the Activity is gone, so decoding and
                            // UI updates are skipped in that case.
                            if (getContext() instanceof Activity && ActivityUtils.isDestroyed((Activity) getContext())) {
                                return;
                            }

                            // Scales the image to exactly the screen width. Integer.MAX_VALUE
                            // makes the height limit irrelevant, so a long image keeps its full
                            // length.
                            Bitmap decoded = decodeSampledBitmap(data, DensityUtils.getScreenWidth(), Integer.MAX_VALUE);
                            if (decoded == null) {
                                // 图片解码失败
                                if (!DebugModeUtils.isDebugModeEnabled() && getContext() instanceof Activity) {
                                    ((Activity) getContext()).finish();
                                }
                                ToastUtils.dismiss();
                                return;
                            }
                            bitmap = decoded;
                            imageHeight = bitmap.getHeight();

                            LogUtils.log("ImageHeight : " + imageHeight);

                            // UI and tool state is updated only once a bitmap exists, so the mark
                            // view and the overlay switch on together.
                            DebugModeUtils.setDebugModeEnabled(true);
                            if (pxeMarkView != null) {
                                pxeMarkView.setMarkMode(false);
                                pxeMarkView.updateMarkState(false, true);
                            }
                            ToastUtils.dismiss();
                            FoodUETool.getInstance().setMarkViewStatus(1);
                            FoodUETool.getInstance().setSeekBarProgress(50);
                            FoodUETool.getInstance().setConnectUIViewStatus(2);

                            LongImageView.this.setVisibility(VISIBLE);
                            DebugModeUtils.setDebugModeVisible(true);


                            requestLayout();
                            postInvalidate();
                            UiTestUtils.dismissProgress();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Shifting by -scrollOffset draws the image row at scrollOffset on the view's first row.
        matrix.setTranslate(0, -scrollOffset);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // paintAlpha is a 0–100 percentage mapped to 0–255. For example, the default 50 gives
        // (int)127.5 = 127.
        paint.setAlpha((int) (paintAlpha * 2.55));
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Converts a view-space rect to bitmap space by adding scrollOffset to the top. The resulting
     * area must fit inside bitmap, or Bitmap.createBitmap throws IllegalArgumentException.
     */
    public Bitmap cropBitmap(Rect rect) {
        int x = rect.left;
        int y = rect.top + scrollOffset;
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    public static Bitmap decodeSampledBitmap(byte[] data, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        int w = options.outWidth;
        int h = options.outHeight;

        float widthScale = w * 1.0f / reqWidth;
        float heightScale = h * 1.0f / reqHeight;
        // The larger ratio decides the scale. With reqHeight at Integer.MAX_VALUE, the width ratio
        // almost always wins.
        float scale = Math.max(widthScale, heightScale);

        int targetWidth = (int) (w / scale);


        // Subsampling applies only when shrinking by 4× or more. It uses half the scale, rounded
        // down to a power of two, so density scaling finishes the reduction. Scales below 4,
        // including enlargements below 1, keep sampleSize 1.
        int sampleSize = (int) (scale >= 4 ? (int) (scale / 2) : 1);
        sampleSize = (int) Math.pow(2, (int) (Math.log(sampleSize) / Math.log(2)));


        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inScaled = true;
        options.inDensity = w;
        // The sampled width is w / sampleSize, and density scaling multiplies it by
        // inTargetDensity / inDensity, which yields targetWidth. Example: w=4320 and reqWidth=1080
        // give scale 4, sampleSize 2, targetWidth 1080. Sampling gives 2160, and 2160 × 2160 /
        // 4320 = 1080.
        options.inTargetDensity = targetWidth * sampleSize;

        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Opacity percentage from 0 to 100, read by onDraw.
     */
    public int paintAlpha = 50;

    public void setAlpha(int value) {
        paintAlpha = value;
        invalidate();
    }

    /**
     * Checks whether rect's vertical span lies within the image as currently scrolled. Before an
     * image is loaded, imageHeight is 0, so every rect passes.
     */
    public boolean isRectInBounds(Rect rect) {
        if (imageHeight <= 0) {
            return true;
        }
        int top = -scrollOffset;
        int bottom = imageHeight + top;

        return (rect.top >= top) && (rect.bottom <= bottom); // rect是否在图片内
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch stops any running scroller animation.
        if (scroller != null && !scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        // Returning true keeps the gesture alive, so GestureDetector goes on to deliver onScroll
        // for later moves.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is positive when the finger moves up, so the image follows the finger. The
        // compound assignment drops the fractional part of the float into the int.
        scrollOffset += distanceY;

        invalidate();
        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public void onShowPress(MotionEvent e) {
        LogUtils.log();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LogUtils.log();
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        LogUtils.log();
    }

}
