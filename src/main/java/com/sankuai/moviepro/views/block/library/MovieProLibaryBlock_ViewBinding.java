/*
 * Binds and releases the child views of a MovieProLibaryBlock. The constructor looks up each of
 * the seventeen ids under source and writes the view into the matching public field of target.
 * unbind nulls those same fields and drops its reference to target. The two must therefore run in
 * that order, and unbind may run only once.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actorauth.ActorAuthedBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class MovieProLibaryBlock_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held from construction until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  public MovieProLibaryBlock target;

  public MovieProLibaryBlock_ViewBinding(MovieProLibaryBlock target, View source) {
    // When a patch takes this constructor, target is not stored and none of the block's fields are
    // assigned, so a later unbind would throw.
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 15845147)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 15845147);
      return;
    }
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the given class; the quoted text names the field in that message.
    target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", RelativeLayout.class);
    target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'mTvAvatar'", RoundImageView.class);
    target.mTvAvatarNum = Utils.findRequiredViewAsType(source, R.id.tv_imgnum, "field 'mTvAvatarNum'", TextView.class);
    target.ivRankBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivRankBg'", ImageView.class);
    target.mLlPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'mLlPoster'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.authedLogo = Utils.findRequiredViewAsType(source, R.id.authed_logo, "field 'authedLogo'", ActorAuthedBlock.class);
    target.mTvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_topright, "field 'mTvTopRight'", TextView.class);
    target.mTvTopRightUnit = Utils.findRequiredViewAsType(source, R.id.tv_topright_unit, "field 'mTvTopRightUnit'", TextView.class);
    target.mTvCenterInfo = Utils.findRequiredViewAsType(source, R.id.tv_topleft, "field 'mTvCenterInfo'", TextView.class);
    target.mTvCenterRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_center_right_info, "field 'mTvCenterRightInfo'", TextView.class);
    target.mTvBottomInfo = Utils.findRequiredViewAsType(source, R.id.tv_bottomleft, "field 'mTvBottomInfo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBottomRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right_info, "field 'mTvBottomRightInfo'", TextView.class);
    // mLineView only needs to be a View, so it is looked up without a type cast.
    target.mLineView = Utils.findRequiredView(source, R.id.ll_line, "field 'mLineView'");
    target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mInfoContainer'", ConstraintLayout.class);
    target.mTvImgName = Utils.findRequiredViewAsType(source, R.id.tv_imgname, "field 'mTvImgName'", APTextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6629288)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6629288);
      return;
    }
    MovieProLibaryBlock target = this.target;
    // A second unbind, or one after a patched constructor, reaches this throw because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any block method that touches these fields, such as setRankStyle or the colour
    // setters, would hit a null reference.
    target.container = null;
    target.mTvAvatar = null;
    target.mTvAvatarNum = null;
    target.ivRankBg = null;
    target.mLlPoster = null;
    target.mTvName = null;
    target.authedLogo = null;
    target.mTvTopRight = null;
    target.mTvTopRightUnit = null;
    target.mTvCenterInfo = null;
    target.mTvCenterRightInfo = null;
    target.mTvBottomInfo = null;
    target.mTvTime = null;
    target.mTvBottomRightInfo = null;
    target.mLineView = null;
    target.mInfoContainer = null;
    target.mTvImgName = null;
  }
}
