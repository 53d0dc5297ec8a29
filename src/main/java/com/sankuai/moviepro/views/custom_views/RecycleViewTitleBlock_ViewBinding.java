/*
 * Connects RecycleViewTitleBlock's @BindView fields to the views inside a source view, looking
 * each up by its R.id and casting it where a specific type is needed. unbind sets the same fields
 * back to null.
 */
package com.sankuai.moviepro.views.custom_views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class RecycleViewTitleBlock_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until unbind; unbind treats null as a sign that it has already run.
   */
  public RecycleViewTitleBlock target;

  public RecycleViewTitleBlock_ViewBinding(RecycleViewTitleBlock target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6f503ce7dfff22b9e74b898f1eaa6e9d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6f503ce7dfff22b9e74b898f1eaa6e9d");
      return;
    }
    this.target = target;

    // The Utils lookups throw when an id is missing from source or the view has the wrong type,
    // naming the field in the message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecycleViewTitleBlock target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.view_line = null;
    target.view_line_bottom = null;
    target.rl_title = null;
  }
}
