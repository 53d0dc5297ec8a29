/*
 * Header shown above pull-to-refresh content: it inflates a layout holding a background image and
 * a container, and puts a loading view into that container. By default that view is an
 * MTPullToLoadingView in PULL_DOWN_TO_REFRESH mode built from the given TypedArray.
 * addHeaderLoadingView can swap in another view. The getters hand out the current loading view and
 * the background image.
 */
package com.meituan.android.common.ui.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTPullToHeaderLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView pullBackgroundImageView;
    public FrameLayout pullLoadingLayout;
    /**
     * The loading view currently placed in pullLoadingLayout, or the last one placed there after a
     * null replacement.
     */
    public MTPullToBaseLoadingView mtHeaderView;

    public MTPullToHeaderLayout(Context context, TypedArray typedArray) {
        super(context);
        Object[] objArr = {context, typedArray};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c49a5d4f259aec1e22e387a940a32f60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c49a5d4f259aec1e22e387a940a32f60");
            // When PatchProxy takes the constructor, nothing is inflated and all three fields stay
            // null.
            return;
        }
        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.commonui_pull_to_refresh_header, this, true);
        this.pullBackgroundImageView = (ImageView) view.findViewById(R.id.pull_background_image);
        this.pullLoadingLayout = (FrameLayout) view.findViewById(R.id.pull_loading_layout);
        this.mtHeaderView = new MTPullToLoadingView(getContext(), MTPullToRefreshBaseView.Mode.PULL_DOWN_TO_REFRESH, typedArray);
        this.pullLoadingLayout.addView(this.mtHeaderView);
    }

    public void addHeaderLoadingView(MTPullToBaseLoadingView headerLoadingView) {
        Object[] objArr = {headerLoadingView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "08b693e27340ecfcfb7495f43bdeca45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "08b693e27340ecfcfb7495f43bdeca45");
            return;
        }
        // The container is emptied before the null check, so passing null leaves it empty while
        // mtHeaderView still refers to the removed view.
        this.pullLoadingLayout.removeAllViews();
        if (headerLoadingView != null) {
            this.mtHeaderView = headerLoadingView;
            this.pullLoadingLayout.addView(headerLoadingView);
        }
    }

    /**
     * Returns the view last stored, which may no longer be attached.
     */
    public MTPullToBaseLoadingView getHeaderLoadingView() {
        return this.mtHeaderView;
    }

    public ImageView getPullBackgroundImageView() {
        return this.pullBackgroundImageView;
    }
}
