/*
 * Binds the four views of WebCastsAndTvProgramsFragment to its fields and clears them again. The
 * constructor looks each id up in the given source view and casts it, failing when a view is
 * absent or of another type.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class WebCastsAndTvProgramsFragment_ViewBinding<T extends WebCastsAndTvProgramsFragment> implements Unbinder {
    /**
     * When this is set and PatchProxy.isSupport accepts the call, unbind is dispatched through
     * PatchProxy and the field clearing below is skipped.
     */
    public static ChangeQuickRedirect redirectPatch;
  protected T target;

  public WebCastsAndTvProgramsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mTvWebCasts = Utils.findRequiredViewAsType(source, R.id.tv_webcasts, "field 'mTvWebCasts'", TextView.class);
    target.mTvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'mTvTv'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10341)) {
    	PatchProxy.accessDispatchVoid(new Object[0], this, redirectPatch, false, 10341);
    	return;
    }
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.mIvShare = null;
    target.mTvWebCasts = null;
    target.mTvTv = null;
    target.frameLayout = null;

    // Clearing target last is what makes the check above reject a repeated unbind.
    this.target = null;
  }
}
