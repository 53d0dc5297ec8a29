/*
 * Hosts one sheet view at a time on top of its content children and moves it through HIDDEN,
 * PREPARING, PEEKED and EXPANDED. showWithSheetView adds a black dim view and then the sheet, and
 * defers the move to PEEKED with post so the sheet has its measured height. setState sizes the
 * sheet from that height and the layout's height and sets the dim alpha. dismissSheet and
 * removeSheet share the teardown, but only dismissSheet tells the dismissed listeners. Layout
 * listeners are one-shot, while dismissed listeners stay until removed.
 */
package com.sankuai.moviepro.common.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose own children are the screen's content, over which a sheet view slides up from the bottom.
 * While a sheet shows, the content is dimmed and a tap on the dimmed part dismisses the sheet. The sheet first
 * shows PEEKED (at most half the layout's height, scrolled to its top) and can be set EXPANDED (full height).
 */
public class BottomSheetLayout extends FrameLayout {

    public enum SheetState { HIDDEN, PREPARING, PEEKED, EXPANDED }

    private static final float MAX_DIM_ALPHA = 0.7f;

    private final List<OnSheetDismissedListener> dismissedListeners = new ArrayList<>();
    private final List<BottomSheetLayoutListener> layoutListeners = new ArrayList<>();
    /**
     * onSlide is overridden with an empty body, so this callback is used here only for its
     * computeOffset result.
     */
    private final BottomSheetCallback callback = new BaseBottomSheetCallback() {
        @Override
        public void onSlide(float translation, float maxTranslation, float peekedTranslation,
                            BottomSheetLayout layout, View sheet) {
        }
    };
    private View dimView;
    private View sheetView;
    private SheetState state = SheetState.HIDDEN;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSheetShowing() {
        return state != SheetState.HIDDEN;
    }

    public SheetState getState() {
        return state;
    }

    public View getSheetView() {
        return sheetView;
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    public void removeOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.remove(listener);
    }

    /** Told once the next shown sheet has been laid out. */
    public void addSheetListener(BottomSheetLayoutListener listener) {
        layoutListeners.add(listener);
    }

    public void showWithSheetView(View sheet) {
        // Replacing a showing sheet goes through removeSheet, so dismissed listeners are not told
        // about the old one.
        if (state != SheetState.HIDDEN) {
            removeSheet();
        }
        state = SheetState.PREPARING;
        sheetView = sheet;
        if (sheet.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
        dimView = new View(getContext());
        dimView.setBackgroundColor(Color.BLACK);
        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        // Added before the sheet so the sheet is drawn above the dim view and receives its own
        // taps.
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        addView(sheet, params);
        post(new Runnable() {
            @Override
            public void run() {
                // The sheet may have been dismissed between this post and its run; then no state
                // change and no listeners.
                if (sheetView == null) {
                    return;
                }
                setState(SheetState.PEEKED);
                // Copies then clears, so each listener is told once and may register again from
                // inside onLayoutReady.
                List<BottomSheetLayoutListener> listeners = new ArrayList<>(layoutListeners);
                layoutListeners.clear();
                for (BottomSheetLayoutListener listener : listeners) {
                    listener.onLayoutReady(BottomSheetLayout.this);
                }
            }
        });
    }

    public void showSheetView(View sheet) {
        showWithSheetView(sheet);
    }

    /** PEEKED shows at most half the layout's height of the sheet; EXPANDED shows all of it; HIDDEN dismisses. */
    public void setState(SheetState newState) {
        if (newState == SheetState.HIDDEN) {
            dismissSheet();
            return;
        }
        if (sheetView == null) {
            return;
        }
        state = newState;
        float maxTranslation = getHeight();
        float sheetHeight = sheetView.getHeight();
        // Example: layout 1600px, sheet 1000px gives peeked 800 and the sheet is cut to 800px; a
        // 500px sheet peeks at its full 500px with no resize.
        float peeked = Math.min(sheetHeight, getHeight() / 2f);
        float shown = newState == SheetState.EXPANDED ? sheetHeight : peeked;
        ViewGroup.LayoutParams lp = sheetView.getLayoutParams();
        if (newState == SheetState.PEEKED && sheetHeight > peeked && lp != null) {
            lp.height = (int) peeked;
            sheetView.setLayoutParams(lp);
        } else if (newState == SheetState.EXPANDED && lp != null) {
            // Undoes the height a PEEKED state may have set, so the sheet takes its full content
            // height again.
            lp.height = LayoutParams.WRAP_CONTENT;
            sheetView.setLayoutParams(lp);
        }
        // getHeight() is 0 before the first layout, and then the dim alpha is left unchanged.
        if (dimView != null && maxTranslation > 0) {
            dimView.setAlpha(Math.min(MAX_DIM_ALPHA,
                    callback.computeOffset(shown, maxTranslation, peeked, this, sheetView)));
        }
        callback.onSlide(shown, maxTranslation, peeked, this, sheetView);
    }

    public void expandSheet() {
        setState(SheetState.EXPANDED);
    }

    public void peekSheet() {
        setState(SheetState.PEEKED);
    }

    public void dismissSheet() {
        if (state == SheetState.HIDDEN) {
            return;
        }
        removeSheet();
        // Iterates a copy so a listener can remove itself without breaking the loop.
        for (OnSheetDismissedListener listener : new ArrayList<>(dismissedListeners)) {
            listener.onDismissed(this);
        }
    }

    private void removeSheet() {
        // Set before the views are removed, so a re-entrant dismissSheet call returns at once.
        state = SheetState.HIDDEN;
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
        if (dimView != null) {
            removeView(dimView);
            dimView = null;
        }
    }
}
