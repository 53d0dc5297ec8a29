/*
 * Connects a ProductItemBlock's fields to the views of its inflated layout, and disconnects them
 * again. The constructor finds each required view by ID under the given root, assigns it to the
 * field of matching type and keeps the block in `block`. unbind() sets those same fields back to
 * null and releases the block, throwing if there is nothing left to clear. Each method first gives
 * PatchProxy the chance to dispatch the call elsewhere and skip the body.
 */
package com.sankuai.moviepro.views.block.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class ProductItemBlock_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.isSupport in each method to decide whether the call is dispatched
     * instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held between construction and unbind(); null means the bindings are cleared, and a further
     * unbind() throws.
     */
    public ProductItemBlock block;

    public ProductItemBlock_ViewBinding(ProductItemBlock productItemBlock, View view) {
        Object[] args = {productItemBlock, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 658657)) {
            PatchProxy.accessDispatch(args, this, redirect, 658657);
            return;
        }
        this.block = productItemBlock;
        // Each lookup throws if the ID is absent or the view has another class, so the layout must
        // provide every ID listed in the block's @BindView annotations.
        productItemBlock.mCkSelect = Utils.findRequiredViewAsType(view, R.id.p8, "field 'mCkSelect'", ImageView.class);
        productItemBlock.mMoviePoster = Utils.findRequiredViewAsType(view, R.id.av4, "field 'mMoviePoster'", RemoteImageView.class);
        productItemBlock.mTvWorksTag = Utils.findRequiredViewAsType(view, R.id.b9g, "field 'mTvWorksTag'", TextView.class);
        productItemBlock.mLlPoster = Utils.findRequiredViewAsType(view, R.id.aoa, "field 'mLlPoster'", RelativeLayout.class);
        productItemBlock.mMovieName = Utils.findRequiredViewAsType(view, R.id.auz, "field 'mMovieName'", TextView.class);
        productItemBlock.mOrangeColorText = Utils.findRequiredViewAsType(view, R.id.b0q, "field 'mOrangeColorText'", TextView.class);
        productItemBlock.mOrangeColorTextEnd = Utils.findRequiredViewAsType(view, R.id.b0r, "field 'mOrangeColorTextEnd'", TextView.class);
        productItemBlock.mFirstLayout = Utils.findRequiredViewAsType(view, R.id.a3n, "field 'mFirstLayout'", LinearLayout.class);
        productItemBlock.mTvPosition = Utils.findRequiredViewAsType(view, R.id.c4_, "field 'mTvPosition'", TextView.class);
        productItemBlock.mTwoLayout = Utils.findRequiredViewAsType(view, R.id.c86, "field 'mTwoLayout'", LinearLayout.class);
        productItemBlock.mTvRole = Utils.findRequiredViewAsType(view, R.id.e4, "field 'mTvRole'", TextView.class);
        productItemBlock.mReleaseDate = Utils.findRequiredViewAsType(view, R.id.bac, "field 'mReleaseDate'", TextView.class);
        productItemBlock.mTvEdit = Utils.findRequiredViewAsType(view, R.id.bxz, "field 'mTvEdit'", TextView.class);
        // findRequiredView is used without a cast because line is declared as a plain View.
        productItemBlock.line = Utils.findRequiredView(view, R.id.ajp, "field 'line'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7354357)) {
            PatchProxy.accessDispatch(args, this, redirect, 7354357);
            return;
        }
        ProductItemBlock productItemBlock = this.block;
        if (productItemBlock != null) {
            // Releasing the block first makes any later unbind() reach the exception below instead
            // of clearing twice.
            this.block = null;
            productItemBlock.mCkSelect = null;
            productItemBlock.mMoviePoster = null;
            productItemBlock.mTvWorksTag = null;
            productItemBlock.mLlPoster = null;
            productItemBlock.mMovieName = null;
            productItemBlock.mOrangeColorText = null;
            productItemBlock.mOrangeColorTextEnd = null;
            productItemBlock.mFirstLayout = null;
            productItemBlock.mTvPosition = null;
            productItemBlock.mTwoLayout = null;
            productItemBlock.mTvRole = null;
            productItemBlock.mReleaseDate = null;
            productItemBlock.mTvEdit = null;
            productItemBlock.line = null;
            return;
        }
        // Reached when unbind() is called with no block held, such as a second call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
