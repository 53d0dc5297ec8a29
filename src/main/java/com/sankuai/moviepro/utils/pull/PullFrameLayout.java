/*
 * Pull-to-refresh container that, on construction, builds a LoadingHeaderView and installs it as
 * its header. Every touch event goes through a PullTouchHelper before normal dispatch. The header
 * keeps a reference back to this frame so it can report the end of a refresh itself.
 */
package com.sankuai.moviepro.utils.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullTouchHelper;

public class PullFrameLayout extends PtrFrame {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoadingHeaderView headerView;
    /**
     * Built with this frame in initView; dispatchTouchEvent needs it to be set before the first
     * touch arrives.
     */
    public PullTouchHelper touchHelper;

    public PullFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3097885)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3097885);
            return;
        }
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5044111)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5044111);
            return;
        }
        headerView = new LoadingHeaderView(getContext());
        // The header needs this reference so that its onRefreshComplete can call
        // notifyRefreshComplete.
        headerView.parent = this;
        setHeaderView(headerView);
        // The header is registered both as the view shown and as a UI handler, so it receives the
        // pull callbacks that drive its animation.
        addPtrUIHandler(headerView);
        touchHelper = new PullTouchHelper(this);
    }

    @Override
    public LoadingHeaderView getHeaderView() {
        return headerView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 4932698)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 4932698);
        }
        // The helper sees each event first, but its result is ignored; the return value comes only
        // from normal dispatch.
        touchHelper.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
