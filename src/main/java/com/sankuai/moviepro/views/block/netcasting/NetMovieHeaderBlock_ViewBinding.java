/*
 * Binds the header block's view fields to views found inside a given root view, and later releases
 * them. The constructor looks up each required view by id, casts it to the field's type, stores it
 * on the target block, and wires the tips layout so taps reach the block's onViewClicked. unbind
 * undoes all of this. It may run only once after construction, because a second call finds target
 * already null and throws.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

public class NetMovieHeaderBlock_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook checked at the start of each method. When PatchProxy.isSupport reports a
     * patch for the method's id, the call goes through accessDispatch and the rest of the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose fields were filled. It is non-null only between construction and the first
     * unbind, which is how unbind detects a repeated call.
     */
    public NetMovieHeaderBlock target;
    /**
     * Kept apart from the target's llTipsLayout field so that unbind can still detach the click
     * listener after that field has been nulled.
     */
    public View tipsLayoutView;

    /**
     * Each lookup fails at once through Utils if the id is absent under view or the found view is
     * not of the requested class. The string argument names the field in that error message.
     */
    public NetMovieHeaderBlock_ViewBinding(final NetMovieHeaderBlock netMovieHeaderBlock, View view) {
        Object[] objArr = {netMovieHeaderBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 699535)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 699535);
            return;
        }
        this.target = netMovieHeaderBlock;
        netMovieHeaderBlock.ivLogo = Utils.findRequiredViewAsType(view, R.id.aer, "field 'ivLogo'", ImageView.class);
        netMovieHeaderBlock.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", APTextView.class);
        netMovieHeaderBlock.tagContainer = Utils.findRequiredViewAsType(view, R.id.blg, "field 'tagContainer'", TabConditionView.class);
        netMovieHeaderBlock.tvPreDate = Utils.findRequiredViewAsType(view, R.id.c36, "field 'tvPreDate'", TextView.class);
        netMovieHeaderBlock.sdvDate = Utils.findRequiredViewAsType(view, R.id.bey, "field 'sdvDate'", SimpleDateView.class);
        netMovieHeaderBlock.tvBoxText = Utils.findRequiredViewAsType(view, R.id.buy, "field 'tvBoxText'", NumberIncreaseTextView.class);
        netMovieHeaderBlock.tvBoxTextUnit = Utils.findRequiredViewAsType(view, R.id.buz, "field 'tvBoxTextUnit'", APTextView.class);
        netMovieHeaderBlock.llBoxLayout = Utils.findRequiredViewAsType(view, R.id.alc, "field 'llBoxLayout'", LinearLayout.class);
        netMovieHeaderBlock.tvTipsMsg = Utils.findRequiredViewAsType(view, R.id.c6o, "field 'tvTipsMsg'", TextView.class);
        netMovieHeaderBlock.ivPlatformLogo = Utils.findRequiredViewAsType(view, R.id.afb, "field 'ivPlatformLogo'", RemoteImageView.class);
        netMovieHeaderBlock.ivInfoTip = Utils.findRequiredViewAsType(view, R.id.aek, "field 'ivInfoTip'", ImageView.class);
        // The tips layout is found once as a plain View and then cast. That way the same instance
        // serves both the llTipsLayout field and the click listener below.
        View findRequiredView = Utils.findRequiredView(view, R.id.apc, "field 'llTipsLayout' and method 'onViewClicked'");
        netMovieHeaderBlock.llTipsLayout = Utils.castView(findRequiredView, R.id.apc, "field 'llTipsLayout'", ConstraintLayout.class);
        this.tipsLayoutView = findRequiredView;
        // DebouncingOnClickListener passes clicks on to doClick but drops clicks that arrive in
        // quick succession, so a double tap does not run onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                // The block is captured through the final constructor parameter, so the listener
                // keeps a reference to it until unbind removes the listener.
                netMovieHeaderBlock.onViewClicked(view);
            }
        });
        netMovieHeaderBlock.tvNextDate = Utils.findRequiredViewAsType(view, R.id.c2_, "field 'tvNextDate'", TextView.class);
        netMovieHeaderBlock.headerContainer = Utils.findRequiredViewAsType(view, R.id.a7r, "field 'headerContainer'", RelativeLayout.class);
        netMovieHeaderBlock.headerViewStub = Utils.findRequiredViewAsType(view, R.id.cdi, "field 'headerViewStub'", ViewStub.class);
        netMovieHeaderBlock.pointCheck = Utils.findRequiredViewAsType(view, R.id.xo, "field 'pointCheck'", SaleSelectButton.class);
        netMovieHeaderBlock.rankLayout = Utils.findRequiredViewAsType(view, R.id.b9b, "field 'rankLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9324938)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9324938);
            return;
        }
        // Reading target into a local and nulling the field before clearing the views makes any
        // later unbind fall through to the IllegalStateException.
        NetMovieHeaderBlock netMovieHeaderBlock = this.target;
        if (netMovieHeaderBlock != null) {
            this.target = null;
            netMovieHeaderBlock.ivLogo = null;
            netMovieHeaderBlock.tvTitle = null;
            netMovieHeaderBlock.tagContainer = null;
            netMovieHeaderBlock.tvPreDate = null;
            netMovieHeaderBlock.sdvDate = null;
            netMovieHeaderBlock.tvBoxText = null;
            netMovieHeaderBlock.tvBoxTextUnit = null;
            netMovieHeaderBlock.llBoxLayout = null;
            netMovieHeaderBlock.tvTipsMsg = null;
            netMovieHeaderBlock.ivPlatformLogo = null;
            netMovieHeaderBlock.ivInfoTip = null;
            netMovieHeaderBlock.llTipsLayout = null;
            netMovieHeaderBlock.tvNextDate = null;
            netMovieHeaderBlock.headerContainer = null;
            netMovieHeaderBlock.headerViewStub = null;
            netMovieHeaderBlock.pointCheck = null;
            netMovieHeaderBlock.rankLayout = null;
            // Removing the listener drops the anonymous class's reference to the block, which the
            // view would otherwise keep reachable.
            this.tipsLayoutView.setOnClickListener(null);
            this.tipsLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
