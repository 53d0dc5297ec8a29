/*
 * A full-screen overlay that lets a user tap a view, outlines its margin, bounds and padding, and
 * then lets them drag it to check its position. Touches go to whichever TouchHandler is current: a
 * SelectHandler at first, swapped for a DragHandler when the info dialog is closed. The handlers
 * share the selected page and the last down coordinates with the layout. onDraw paints a
 * translucent mask over the selection and then lets the current handler draw its overlay.
 * ACTION_DOWN must record the down point before MOVE and UP, because both handlers read it.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.uitool.biz.uitest.base.UiTestPage;
import com.meituan.android.uitool.biz.uitest.base.UiTestPageListener;
import com.meituan.android.uitool.biz.uitest.utils.UiTestDialogUtils;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.DensityUtils;

public class FoodUEUITestLayout extends BaseUiLayout {
    /**
     * Translucent black fill with the default FILL style, so the selected area is shaded under the
     * outlines the handlers draw afterwards.
     */
    private Paint maskPaint = new Paint() {{
        setAntiAlias(true);
        setColor(0x30000000);
    }};
    private Paint marginPaint = new Paint() {{
        setAntiAlias(true);
        setColor(Color.GREEN);
        setStyle(Paint.Style.STROKE);
        setStrokeJoin(Paint.Join.ROUND);
        setStrokeWidth(DensityUtils.dp(1));
    }};
    private Paint borderPaint = new Paint() {{
        setAntiAlias(true);
        // Field initializers run after the superclass constructor, so the enclosing view's
        // resources are available when this paint is built.
        setColor(getResources().getColor(LibraryResources.color.pxe_theme_color));
        setStyle(Paint.Style.STROKE);
        setStrokeJoin(Paint.Join.ROUND);
        setStrokeWidth(DensityUtils.dp(1));
    }};
    private Paint paddingPaint = new Paint() {{
        setAntiAlias(true);
        setColor(Color.BLUE);
        setStyle(Paint.Style.STROKE);
        setStrokeJoin(Paint.Join.ROUND);
        setStrokeWidth(DensityUtils.dp(1));
    }};
    /**
     * Currently selected page; null means nothing is drawn, and it is cleared again on detach.
     */
    private UiTestPage selection;
    /**
     * Strategy that receives moves and ups and draws the overlay; it is replaced, never reset,
     * when the dialog is closed.
     */
    private TouchHandler touchHandler;
    private UiTestDialog dialog;
    /**
     * Minimum per-axis movement before a drag step is applied, so jitter under this size does not
     * move the view.
     */
    private int touchSlop = DensityUtils.dp(1);
    /**
     * Set on ACTION_DOWN and, in drag mode, advanced after each applied step, so drag deltas are
     * measured from the last applied position rather than from the first touch.
     */
    private float downX;
    private float downY;
    /**
     * Distance that the measuring lines are drawn outside the top and right edges of the
     * selection.
     */
    private int gap = DensityUtils.dp(5);
    private OffsetListener offsetListener;

    /**
     * Only this constructor forces MATCH_PARENT layout params; the XML constructors keep the
     * params that inflation supplies.
     */
    public FoodUEUITestLayout(Context context) {
        super(context);
        touchHandler = new SelectHandler();
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public FoodUEUITestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchHandler = new SelectHandler();
    }

    public FoodUEUITestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchHandler = new SelectHandler();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a selection, neither the mask nor the handler overlay is drawn, so the handlers
        // can assume selection is non-null in draw.
        if (selection != null) {
            canvas.drawRect(selection.getRect(), maskPaint);
            touchHandler.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The raw action is compared, so other actions (such as secondary pointers) match no case
        // and are ignored.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                touchHandler.onUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                touchHandler.onMove(ev);
                break;
        }
        // Consuming every event, including DOWN, is what makes Android deliver the later MOVE and
        // UP events to this view.
        return true;
    }

    /** Picks a view on tap and shows its margin, bounds and padding along with the info dialog. */
    private class SelectHandler implements TouchHandler {
        @Override
        public void draw(Canvas canvas) {
            Rect rect = selection.getRect();
            View view = selection.getView();
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The margin box grows outward from the view bounds; for example, left 100 with
                // leftMargin 10 draws its left edge at 90. Views whose params lack margins get no
                // margin box.
                canvas.drawRect(rect.left - marginLayoutParams.leftMargin, rect.top - marginLayoutParams.topMargin,
                        rect.right + marginLayoutParams.rightMargin, rect.bottom + marginLayoutParams.bottomMargin, marginPaint);
            }
            canvas.drawRect(rect, borderPaint);
            // The padding box shrinks inward; for example, left 100 with paddingLeft 8 puts its
            // left edge at 108.
            canvas.drawRect(rect.left + view.getPaddingLeft(), rect.top + view.getPaddingTop(),
                    rect.right - view.getPaddingRight(), rect.bottom - view.getPaddingBottom(), paddingPaint);

            // Horizontal line above the top edge and vertical line beside the right edge, each
            // offset by gap, marking width and height.
            drawLine(canvas, rect.left, rect.top - gap, rect.right, rect.top - gap);
            drawLine(canvas, rect.right + gap, rect.top, rect.right + gap, rect.bottom);
        }

        @Override
        public void onUp(MotionEvent ev) {
            // Selection happens on release at the up position; if no page is found there, the
            // state and dialog are left unchanged.
            UiTestPage selectedPage = findPageAt(ev.getX(), ev.getY());
            if (selectedPage != null) {
                selection = selectedPage;
                invalidate();

                // The dialog and its listeners are created once and reused for later taps; the
                // listeners read the current selection field rather than a captured page.
                if (dialog == null) {
                    dialog = new UiTestDialog(getContext());
                    dialog.setListener(new UiTestPageListener() {
                        @Override
                        public void onClose() {
                            // Switching to DragHandler before dismissing means that the redraw
                            // from the dismiss listener already uses the drag overlay.
                            touchHandler = new DragHandler();
                            dialog.dismiss();
                        }

                        @Override
                        public void onSelect(UiTestPage page) {
                            selection = page;
                            dialog.setPage(selection);
                            invalidate();
                        }

                        @Override
                        public void onInfo(UiTestPage page) {
                            // With no text available, a tip is shown instead of the info dialog.
                            String text = UiTestUtils.getText();
                            if (TextUtils.isEmpty(text)) {
                                UiTestTips.show(getContext());
                            } else {
                                UiTestDialogUtils.show(getContext(), dialog, text, page.getView().getRootView(), page.getRect());
                            }

                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The rect is refreshed after the dialog closes, so that outlines
                            // match the view's current layout.
                            if (selection != null) {
                                selection.updateRect();
                                invalidate();
                            }
                        }
                    });
                }

                // The dialog is anchored at the point derived from the original down position, not
                // from the up position.
                dialog.show(getPoint(downX, downY), selection);
            }
        }

        /**
         * Moves are ignored while selecting.
         */
        @Override
        public void onMove(MotionEvent ev) {

        }
    }

    /** Moves the selected view by translation and shows its offset from the original position. */
    private class DragHandler implements TouchHandler {
        @Override
        public void draw(Canvas canvas) {
            Rect rect = selection.getRect();
            Rect currRect = selection.getOriginRect();

            // The rect from getOriginRect is outlined with originPaint, so the original spot stays
            // visible while the view is moved.
            canvas.drawRect(currRect, originPaint);
            UiTestPage align = selection.getAlignPage();
            if (align != null) {
                Rect alignRect = align.getRect();
                // Lines run from the midpoint of each edge of the selection to the matching edge
                // of the align page, giving four distance markers.
                int startX = rect.left + rect.width() / 2;
                int startY = rect.top + rect.height() / 2;
                drawLine(canvas, rect.left, startY, alignRect.left, startY, DensityUtils.dp(2));
                drawLine(canvas, startX, rect.top, startX, alignRect.top, DensityUtils.dp(2));
                drawLine(canvas, rect.right, startY, alignRect.right, startY, DensityUtils.dp(2));
                drawLine(canvas, startX, rect.bottom, startX, alignRect.bottom, DensityUtils.dp(2));
            }

            if (offsetListener != null) {
                // The offset is the current left and top minus the origin ones; for example, 130
                // against an origin of 100 reports 30, formatted by DensityUtils.
                offsetListener.onOffsetText("Offset:\nx -> " + DensityUtils.formatDistance(rect.left - currRect.left, true) + " y -> " + DensityUtils.formatDistance(rect.top - currRect.top, true));
            }

        }

        @Override
        public void onMove(MotionEvent ev) {
            if (selection != null) {
                boolean changed = false;
                View view = selection.getView();

                // Each axis is checked on its own. If touchSlop were 3, a move from 100 to 102
                // would be skipped, and a later move to 104 would translate by 4 and reset downX
                // to 104.
                float translationDeltaX = ev.getX() - downX;
                if (Math.abs(translationDeltaX) >= touchSlop) {
                    view.setTranslationX(view.getTranslationX() + translationDeltaX);
                    downX = ev.getX();
                    changed = true;
                }

                float translationDeltaY = ev.getY() - downY;
                if (Math.abs(translationDeltaY) >= touchSlop) {
                    view.setTranslationY(view.getTranslationY() + translationDeltaY);
                    downY = ev.getY();
                    changed = true;
                }

                // The rect is recomputed only after a translation, so that draw and the offset
                // text follow the moved view.
                if (changed) {
                    selection.updateRect();
                    invalidate();
                }
            }
        }

        /**
         * Releasing a drag changes nothing; the view keeps its translation.
         */
        @Override
        public void onUp(MotionEvent ev) {

        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the selection stops onDraw from using a page whose view may be gone; the dialog
        // is dismissed so that it does not outlive the overlay.
        selection = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * This takes an OffsetListener, so it is an overload and not View's drag listener; it is
     * notified on every DragHandler draw.
     */
    public void setOnDragListener(OffsetListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    public interface OffsetListener {
        void onOffsetText(String text);
    }

    /**
     * Implemented by the select and drag modes; draw is called only while a selection exists.
     */
    public interface TouchHandler {
        void draw(Canvas canvas);

        void onMove(MotionEvent ev);

        void onUp(MotionEvent ev);
    }

}
