/*
 * A FrameLayout that inflates a row layout into itself, caches the row's child views, and offers
 * setters for the row background and text size. The constructor calls initView, which fixes the
 * layout params, inflates R.layout.h5 with this view as root, and binds the children through
 * bindViews. initView also reads defaultColor and builds a RankViewBinder around the title and
 * icon ids. The setters work on the cached views, so they depend on initView having run. The
 * background setters do nothing when itemRootLayout is absent.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

public class BoxComponent extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView nameView;
    public TextView subtitleView;
    public TextView scoreView;
    public TextView unitView;

    /**
     * Built from the resources plus the ids that bindViews uses for titleView and iconView.
     */
    public RankViewBinder itemViewHelper;
    public TextView percentView;
    public ImageView iconView;
    public TextView titleView;
    public ImageView arrowView;
    /**
     * Resolved once from R.color.gm during initView.
     */
    public int defaultColor;
    /**
     * Shared target of all three background setters, so whichever setter runs last decides the
     * background.
     */
    public LinearLayout itemRootLayout;

    public BoxComponent(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the call is dispatched, initView does not run, so none of the view fields get
        // bound.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 7116958)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 7116958);
        } else {
            initView();
        }
    }

    /**
     * Looks up each child inside root; any id missing from the layout leaves its field null, and
     * the setters below then depend on which fields are present.
     */
    public final void bindViews(View root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, 10933306)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, 10933306);
        } else {
            iconView = (ImageView) root.findViewById(R.id.azn);
            titleView = (TextView) root.findViewById(R.id.aza);
            nameView = (TextView) root.findViewById(R.id.c1y);
            subtitleView = (TextView) root.findViewById(R.id.bw8);
            scoreView = (TextView) root.findViewById(R.id.bw_);
            unitView = (TextView) root.findViewById(R.id.bwb);
            percentView = (TextView) root.findViewById(R.id.bwd);
            arrowView = (ImageView) root.findViewById(R.id.acc);
            itemRootLayout = root.findViewById(R.id.ana);
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16088090)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16088090);
        } else {
            // Width fills the parent and height wraps the inflated row.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The layout is attached to this frame, so the returned view is the component itself
            // and bindViews searches its own subtree.
            View layout = inflate(getContext(), R.layout.h5, this);
            bindViews(layout);
            defaultColor = getResources().getColor(R.color.gm);
            itemViewHelper = new RankViewBinder(getContext().getResources(),
                    R.id.aza, R.id.azn);
        }
    }


    /**
     * Has the same effect as setItemRootDrawable: both replace itemRootLayout's background.
     */
    public void setDivisionDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, 2412818)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, 2412818);
        } else if (itemRootLayout != null) {
            itemRootLayout.setBackgroundDrawable(drawable);
        }
    }

    /**
     * A solid color replaces any drawable set earlier by the other two setters.
     */
    public void setItemRootColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 7158922)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 7158922);
        } else if (itemRootLayout != null) {
            itemRootLayout.setBackgroundColor(color);
        }
    }

    public void setItemRootDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, 9885870)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, 9885870);
        } else if (itemRootLayout != null) {
            itemRootLayout.setBackgroundDrawable(drawable);
        }
    }

    /**
     * TextView.setTextSize(float) treats the value as sp. titleView is not resized. All five views
     * must exist in the layout, since none of them is null-checked.
     */
    public void setTextSize(int textSizeInSp) {
        if (PatchProxy.isSupport(new Object[]{textSizeInSp}, this, changeQuickRedirect, 11322210)) {
            PatchProxy.accessDispatch(new Object[]{textSizeInSp}, this, changeQuickRedirect, 11322210);
        } else {
            nameView.setTextSize(textSizeInSp);
            subtitleView.setTextSize(textSizeInSp);
            scoreView.setTextSize(textSizeInSp);
            unitView.setTextSize(textSizeInSp);
            percentView.setTextSize(textSizeInSp);
        }
    }
}
