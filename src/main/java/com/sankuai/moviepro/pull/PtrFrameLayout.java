package com.sankuai.moviepro.pull;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.moviepro.pull.indicator.PullIndicator;

/**
 * Pull-to-refresh frame whose headers listen through {@link PullUiHandler}.
 */
public class PtrFrameLayout extends PtrFrame {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Registers a horizontally scrolling child (a filter row): from then on a drag that starts sideways is left to it
     * and does not pull the frame.
     */
    public void addHorizontalScrollView(android.view.View view) {
        disableWhenHorizontalMove(true);
    }

    public void addPtrUIHandler(final PullUiHandler handler) {
        addPtrUIHandler(new PullHeader() {
            @Override
            public void onPulling(PtrFrame frame, boolean isUnderTouch, byte status, PullIndicator indicator) {
                handler.onUIPositionChange(PtrFrameLayout.this, isUnderTouch, status, indicator);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                handler.onUIRefreshBegin(PtrFrameLayout.this);
            }

            @Override
            public void onRefreshComplete(PtrFrame frame) {
                handler.onUIRefreshComplete(PtrFrameLayout.this);
            }

            @Override
            public void onStartPull(PtrFrame frame) {
                handler.onUIRefreshPrepare(PtrFrameLayout.this);
            }

            @Override
            public void onReset(PtrFrame frame) {
                handler.onUIReset(PtrFrameLayout.this);
            }
        });
    }
}
