/*
 * Implements a colour-picker overlay: a FrameLayout hosts a small box that the user drags around,
 * and when the finger lifts, the box samples a separately set target view at its four corners and
 * paints those colours as labelled quadrants. Touches first pass through dispatchTouchEvent, which
 * records them and, outside debug mode, replays those landing off the box on the top activity.
 * They then reach onTouchEvent, which moves the box by changing its layout margins and relays
 * down, move, up and cancel to listener children. Sampling reads from the target view, so without
 * one the corners stay empty.
 */
package com.meituan.android.uitool.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.Analytics;
import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.TouchRecorder;

public class PxeTakeColorView extends FrameLayout {
    public ColorPreviewView previewView;
    /**
     * View whose drawing is sampled on each lift; it is drawn whole into the snapshot bitmap.
     */
    public View targetView;

    public PxeTakeColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Start in drag mode; onTouchEvent reassigns the flag on every ACTION_DOWN, so this value
        // matters only for events that arrive before any down.
        draggingPreview = true;
        initPreview();
    }

    public PxeTakeColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        draggingPreview = true;
        initPreview();
    }

    public PxeTakeColorView(Context context) {
        super(context);
        draggingPreview = true;
        initPreview();
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    private void initPreview() {
        previewView = new ColorPreviewView(getContext());
        // Centering is posted so it runs after the box has been measured; before that getWidth and
        // getHeight return 0, and the box would sit off centre by half its size.
        previewView.post(() -> centerPreview(this));
        addView(previewView);
    }

    /**
     * Centres the box on the whole screen rather than on the host by setting fresh margins: on a
     * 1080-pixel-wide screen with a 180-pixel box, leftMargin becomes (1080 - 180) / 2 = 450.
     */
    public static void centerPreview(PxeTakeColorView viewHost) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (DensityUtils.getScreenWidth() - viewHost.previewView.getWidth()) / 2;
        lp.topMargin = (DensityUtils.getScreenHeight() - viewHost.previewView.getHeight()) / 2;
        viewHost.previewView.setLayoutParams(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Inside the box, pressedInPreview stays true from ACTION_DOWN until ACTION_UP, and events
        // in that span are not recorded; the up itself is recorded because the flag is cleared
        // before the check. Touches inside the box are never replayed on the activity.
        if (isTouchInPreview(ev)) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                pressedInPreview = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                pressedInPreview = false;
            }
            if (pressedInPreview) {
                return super.dispatchTouchEvent(ev);
            } else {
                TouchRecorder.record(ev);
                return super.dispatchTouchEvent(ev);
            }
        }
        // Touches outside the box are always recorded and, outside debug mode, also replayed on
        // the top activity unless it is finishing, so the app under the overlay still reacts;
        // either way the event continues to this layout's own handling.
        TouchRecorder.record(ev);
        if (!DebugModeUtils.isDebugMode()) {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null && !ActivityUtils.isFinishing(topActivity)) {
                topActivity.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Written only by dispatchTouchEvent and carried across successive events of one gesture.
     */
    public boolean pressedInPreview;

    /**
     * Compares raw screen coordinates with the box's on-screen rectangle using strict bounds, so a
     * touch exactly on an edge counts as outside; a box at x 450 with width 180 accepts raw x only
     * between 450 and 630 exclusive.
     */
    public boolean isTouchInPreview(MotionEvent event) {
        int[] xy = new int[2];
        previewView.getLocationOnScreen(xy);
        return event.getRawX() > xy[0] && event.getRawX() < xy[0] + previewView.getWidth() &&
                event.getRawY() > xy[1] && event.getRawY() < xy[1] + previewView.getHeight();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The down decides, for the whole gesture, whether later events drag the box, and it
        // resets the last and down positions used for deltas.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInPreview(event)) {
                draggingPreview = true;
            } else {
                draggingPreview = false;
            }
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
            downRawX = lastRawX;
            downRawY = lastRawY;
            downTime = System.currentTimeMillis();
        } else {

            final float x = event.getRawX();
            final float y = event.getRawY();

            if (draggingPreview) {
                // Shifts the box by the raw-coordinate change since the previous event; the int +=
                // float assignment truncates, so a margin of 100 plus a delta of 2.7 becomes 102.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) previewView.getLayoutParams();
                lp.leftMargin += (x - lastRawX);
                lp.topMargin += (y - lastRawY);
                previewView.setLayoutParams(lp);
            }
            lastRawX = x;
            lastRawY = y;
        }

        if (event.getAction() == MotionEvent.ACTION_UP &&
                System.currentTimeMillis() - downTime > 2000) {
            final float x = event.getRawX();
            final float y = event.getRawY();

            int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(x - downRawX) <= scaledTouchSlop &&
                    Math.abs(y - downRawY) <= scaledTouchSlop) {
            }
        }


        // Each child implementing PreviewTouchListener gets the event with coordinates local to
        // this layout; here that is the box, which clears its colours on down and samples on up.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof PreviewTouchListener) {
                PreviewTouchListener touchListener = (PreviewTouchListener)child;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchListener.onTouchDown(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchListener.onTouchMove(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        // Sent once per listener child on every lift, before the sample is taken.
                        Analytics.trackEvent("b_meishi_0cqp2oo8_mc");
                        touchListener.onTouchUp(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        touchListener.onTouchCancel(event.getX(), event.getY());
                        break;
                }
            }
        }

        // Consuming every event, including those off the box, keeps the rest of the gesture coming
        // to this view, so the moves and up of a drag are delivered.
        return true;
    }

    public boolean draggingPreview;

    public float lastRawX;
    public float lastRawY;

    public float downRawX;
    public float downRawY;

    public long downTime;

    /**
     * Callbacks fed by the host's onTouchEvent; x and y are relative to the host, not to the
     * implementing view.
     */
    interface PreviewTouchListener {
        void onTouchDown(final float x, final float y);
        void onTouchMove(final float x, final float y);
        void onTouchUp(final float x, final float y);
        void onTouchCancel(final float x, final float y);
    }

    public class ColorPreviewView extends View implements PreviewTouchListener {

        public Paint paint;
        /**
         * Reused capture of the target; it is reallocated only when missing or smaller than the
         * target in either dimension.
         */
        public Bitmap snapshot;

        /**
         * Null means no sample for that corner: before the first lift, after a down, or when the
         * corner fell outside the snapshot.
         */
        public Integer colorBottomLeft;
        public Integer colorTopLeft;
        public Integer colorBottomRight;
        public Integer colorTopRight;

        public int textWidth;
        public int textHeight;
        public ColorPreviewView(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            initPaint();
        }

        private void initPaint() {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(DensityUtils.dpToPx(10.0F));
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // Ignores the parent's measure specs and sizes the box from text metrics alone, three
            // widths of a nine-character colour code by six line heights; a 60-pixel code and a
            // 14-pixel line give 180 by 84.
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            textHeight = fm.bottom - fm.top;

            String sampleText = "#FFFFFFFF";

            textWidth = (int)paint.measureText(sampleText);

            int width = (textWidth) * 3;
            int height = (textHeight) * 6;

            setMeasuredDimension(width, height);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            paint.setStyle(Paint.Style.FILL);

            // Each sampled corner fills the quadrant on its own side; a corner with no sample
            // leaves its quadrant unpainted.
            if (colorTopLeft != null) {
                drawColorBlock(canvas, colorTopLeft, 0, 0, width / 2, height / 2);
            }

            if (colorBottomLeft != null) {
                drawColorBlock(canvas, colorBottomLeft, 0, height / 2, width / 2, height);
            }

            if (colorTopRight != null) {
                drawColorBlock(canvas, colorTopRight, width / 2, 0, width, height / 2);
            }

            if (colorBottomRight != null) {
                drawColorBlock(canvas, colorBottomRight, width / 2, height / 2, width, height);
            }


            // The outline is drawn after the fills so that it stays on top of them.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(0, 0, width - 1, height - 1, paint);

            // When there are no samples at all, the box shows a filled theme-colour block with an
            // instruction line instead.
            if (colorTopLeft == null && colorBottomLeft == null && colorTopRight == null && colorBottomRight == null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getResources().getColor(LibraryResources.color.pxe_theme_color));
                canvas.drawRect(0, 0, width - 1, height - 1, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText("拖动该方块，使用四个角进行取色", 0, height / 2, paint);
            }
        }

        private void drawColorBlock(Canvas canvas, int color, int left, int top, int right, int bottom) {
            paint.setColor(color);
            canvas.drawRect(left, top, right, bottom, paint);
            // The label uses the bitwise inverse of the RGB with alpha forced opaque, so
            // 0xFF336699 is labelled in 0xFFCC9966, drawn as upper-case eight-digit hex with its
            // baseline one text line below the quadrant's top.
            final int argb = 0xFF000000;
            int reverse = ~color | argb;
            if (reverse == color) {
                // 防止反色后，和颜色一样
                reverse = 0xFF_FF0000;
            }
            paint.setColor(reverse);
            canvas.drawText(String.format("#%08x", color).toUpperCase(), left, top + textHeight, paint);
        }

        @Override
        public void onTouchDown(float x, float y) {

            // A new press discards the previous samples; new ones are taken only when the finger
            // lifts.
            colorTopLeft = null;
            colorTopRight = null;
            colorBottomLeft = null;
            colorBottomRight = null;
        }

        @Override
        public void onTouchMove(float x, float y) {
        }

        @Override
        public void onTouchUp(float x, float y) {
            // Hide the preview while the target is drawn and sampled at the preview's four corners
            setVisibility(INVISIBLE);
            try {
                if (snapshot == null) {
                    // Allocation throws for a zero width or height, which the outer catch turns
                    // into four empty corners.
                    snapshot = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
                }
                if (snapshot.getWidth() < targetView.getWidth() || snapshot.getHeight() < targetView.getHeight()) {
                    snapshot = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(snapshot);
                targetView.draw(canvas);
                // The box's screen location is used directly as bitmap coordinates, so samples
                // match the screen only when the target's top-left sits at the screen origin.
                int[] xy = new int[2];
                getLocationOnScreen(xy);

                // Each corner is read separately, so an out-of-range coordinate, which makes
                // getPixel throw, blanks only that corner.
                try {
                    colorTopLeft = snapshot.getPixel(xy[0], xy[1]);
                } catch (Exception ignored) {
                    colorTopLeft = null;
                }

                try {
                    // The right and bottom corners are read at x + width and y + height, one pixel
                    // past the box's own area.
                    colorTopRight = snapshot.getPixel(xy[0] + getWidth(), xy[1]);
                } catch (Exception ignored) {
                    colorTopRight = null;
                }

                try {
                    colorBottomLeft = snapshot.getPixel(xy[0], xy[1] + getHeight());
                } catch (Exception ignored) {
                    colorBottomLeft = null;
                }

                try {
                    colorBottomRight = snapshot.getPixel(xy[0] + getWidth(), xy[1] + getHeight());
                } catch (Exception ignored) {
                    colorBottomRight = null;
                }
            } catch (Exception ignored) {
                // Any other failure, such as no target having been set, clears all four corners.
                colorTopLeft = null;
                colorTopRight = null;
                colorBottomLeft = null;
                colorBottomRight = null;
            }
            // Reached after every path, since each exception inside is caught, so the box never
            // stays hidden.
            setVisibility(VISIBLE);

        }

        @Override
        public void onTouchCancel(float x, float y) {
        }
    }

}
