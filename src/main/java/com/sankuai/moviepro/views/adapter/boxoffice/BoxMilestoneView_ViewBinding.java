/*
 * Connects BoxMilestoneView's title, remote image and subtitle to the inflated layout and releases
 * them. The base card's views are bound first by the super constructor and released last by
 * super.unbind. A non-null target means the binding is live. Calling unbind a second time throws.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class BoxMilestoneView_ViewBinding extends BaseBreakingNewsView_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxMilestoneView target;

    /**
     * The view passed in must be the inflated card. Each lookup throws if its id is missing or has
     * the wrong type.
     */
    public BoxMilestoneView_ViewBinding(BoxMilestoneView boxMilestoneView, View view) {
        super(boxMilestoneView, view);
        Object[] objArr = {boxMilestoneView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9737404)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9737404);
            return;
        }
        this.target = boxMilestoneView;
        boxMilestoneView.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The image must be a RemoteImageView, because bindData calls setUrl and setPlaceHolder on
        // it.
        boxMilestoneView.mIv = Utils.findRequiredViewAsType(view, R.id.abw, "field 'mIv'", RemoteImageView.class);
        boxMilestoneView.mTvSub = Utils.findRequiredViewAsType(view, R.id.c5o, "field 'mTvSub'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5937810)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5937810);
            return;
        }
        BoxMilestoneView boxMilestoneView = this.target;
        if (boxMilestoneView != null) {
            this.target = null;
            boxMilestoneView.mTvTitle = null;
            boxMilestoneView.mIv = null;
            boxMilestoneView.mTvSub = null;
            super.unbind();
            return;
        }
        // Reached only when target is already null, meaning unbind ran before or the constructor
        // was dispatched through PatchProxy.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
