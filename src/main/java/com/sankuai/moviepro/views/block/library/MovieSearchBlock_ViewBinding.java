/*
 * Binds and releases the ten child views of a MovieSearchBlock. The constructor looks up each id
 * under source and stores the view in the matching field of target. unbind nulls the same fields
 * and forgets target, so a second unbind throws.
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
import com.sankuai.moviepro.common.views.RemoteImageView;

public class MovieSearchBlock_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public MovieSearchBlock target;

  public MovieSearchBlock_ViewBinding(MovieSearchBlock target, View source) {
    // When a patch takes this constructor, target stays null and no field is assigned.
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 1769309)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 1769309);
      return;
    }
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has the wrong
    // class; the quoted text names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.director, "field 'tvDirector'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.movieImg = Utils.findRequiredViewAsType(source, R.id.movie_img, "field 'movieImg'", RemoteImageView.class);
    target.makeImg = Utils.findRequiredViewAsType(source, R.id.make, "field 'makeImg'", ImageView.class);
    // lineView and tagLine only need to be Views, so they are looked up without a type cast.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tagLine = Utils.findRequiredView(source, R.id.line_tag, "field 'tagLine'");
  }

  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5289789)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5289789);
      return;
    }
    MovieSearchBlock target = this.target;
    // Reached on a repeated unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards bindMovie, setTag and setMarkImg would hit null views if called.
    target.tvName = null;
    target.tvDirector = null;
    target.tvType = null;
    target.tvTime = null;
    target.movieImg = null;
    target.makeImg = null;
    target.lineView = null;
    target.tvTag = null;
    target.tvHot = null;
    target.tagLine = null;
  }
}
