package com.sankuai.moviepro.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh frame whose pulling can be switched off through {@link #pullRefreshEnabled};
 * refreshes started in code still run.
 */
public class PullRefreshHelper extends PtrFrame {
    public boolean pullRefreshEnabled = true;

    /** Layout params for the frame's header and content. */
    public static class RefreshLayoutParams extends MarginLayoutParams {
        public RefreshLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public PullRefreshHelper(Context context) {
        super(context);
    }

    public PullRefreshHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canPull() {
        return pullRefreshEnabled;
    }
}
