package com.sankuai.moviepro.pull;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.moviepro.utils.pull.LoadingHeaderView;

/**
 * The app's pull-to-refresh frame, with the animated {@link LoadingHeaderView} as its header.
 */
public class PtrDrarevelFrameLayout extends PtrFrameLayout {
    private LoadingHeaderView loadingHeader;

    public PtrDrarevelFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrDrarevelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrDrarevelFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        loadingHeader = new LoadingHeaderView(getContext());
        // The header tells this frame when its completion animation has started.
        loadingHeader.parent = this;
        setHeaderView(loadingHeader);
        addPtrUIHandler(loadingHeader);
    }

    @Override
    public LoadingHeaderView getHeaderView() {
        return loadingHeader;
    }
}
