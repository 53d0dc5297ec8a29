package com.sankuai.moviepro.pull;

import com.sankuai.moviepro.pull.indicator.PullIndicator;

/**
 * States of a {@link PtrFrameLayout} as seen by its header.
 */
public interface PullUiHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PullIndicator ptrIndicator);
}
