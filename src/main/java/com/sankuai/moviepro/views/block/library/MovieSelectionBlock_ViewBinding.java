/*
 * Looks up each of the block's seven child views by id in the inflated source and stores them in
 * its public fields; unbind clears those fields again. ButterKnife.bind in the block's initView
 * creates this class by its naming convention.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class MovieSelectionBlock_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held only until unbind, which uses null here to detect a second call.
   */
  public MovieSelectionBlock target;

  public MovieSelectionBlock_ViewBinding(MovieSelectionBlock target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 964355)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 964355);
      return;
    }
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another view type, naming the
    // field in its message, so a layout change fails at inflation rather than later.
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.l3, "field 'btnCheck'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.aa8, "field 'image'", RoundImageView.class);
    target.tvMyMovie = Utils.findRequiredViewAsType(source, R.id.c1x, "field 'tvMyMovie'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.c4v, "field 'tvSecondTitle'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.c6c, "field 'tvThreeTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.bxe, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1388786)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1388786);
      return;
    }
    MovieSelectionBlock target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the block's methods must not be called, since every one of them uses these
    // fields.
    target.btnCheck = null;
    target.image = null;
    target.tvMyMovie = null;
    target.tvTitle = null;
    target.tvSecondTitle = null;
    target.tvThreeTitle = null;
    target.tvDate = null;
  }
}
