package com.sankuai.moviepro.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh frame, with {@link DrareVelDefaultHeader} as its header.
 */
public class PtrDrarevelFrameLayout extends PtrFrameLayout {
    private DrareVelDefaultHeader defaultHeader;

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
        defaultHeader = new DrareVelDefaultHeader(getContext());
        setHeaderView(defaultHeader);
        addPtrUIHandler(defaultHeader);
    }

    public DrareVelDefaultHeader getDefaultHeader() {
        return defaultHeader;
    }
}
