/*
 * Renders a vertical white block of technical details. setData rebuilds the content from scratch
 * each time: it clears all children, inflates a header layout, then adds one inflated row per
 * Technical entry whose text reads "title: content". Every constructor ends in initView, which
 * sets orientation, background and left padding once, so setData can be called again without
 * stacking old rows.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Technical;

import java.util.List;

public class MovieDetailTechnicalBlock extends LinearLayout {
    /**
     * Hot-patch hook from the Robust library. Each method below first asks PatchProxy whether a
     * replacement exists; if one does, the call is dispatched there and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * These are the three standard View constructors, whichever one the inflater or code uses.
     * Each runs initView unless a patch takes the call.
     */
    public MovieDetailTechnicalBlock(Context context) {
    super(context);
    if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "13f5fedc939540ddd9c81bd39aadd492", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "13f5fedc939540ddd9c81bd39aadd492", new Class[]{Context.class}, Void.TYPE);
    } else {
      initView(context);
    }
  }

  public MovieDetailTechnicalBlock(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, quickRedirect, false, "33614e41d3f602293dd928de27257f0f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, quickRedirect, false, "33614e41d3f602293dd928de27257f0f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
    } else {
      initView(context);
    }
  }

  public MovieDetailTechnicalBlock(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "7845ac48f950f8abf12474de7ba0d6c9", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "7845ac48f950f8abf12474de7ba0d6c9", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
    } else {
      initView(context);
    }
  }

  private void initView(Context context) {
    if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "5e1baf2a1294c449291ca5b603eecc65", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "5e1baf2a1294c449291ca5b603eecc65", new Class[]{Context.class}, Void.TYPE);
      return;
    }
    // Vertical orientation stacks the header and each item top to bottom. Only the left edge gets
    // 16dp padding, so items share a left inset while still reaching the right edge.
    setOrientation(VERTICAL);
    setBackgroundColor(Color.parseColor("#ffffff"));
    setPadding(DisplayUtils.dp2px(16.0f), 0, 0, 0);
  }

  public void setData(List<Technical> list) {
    if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "02c96642f0c3423698f611a31addb6d3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "02c96642f0c3423698f611a31addb6d3", new Class[]{List.class}, Void.TYPE);
      return;
    }
    // Clearing first makes repeated calls idempotent. A second call with the same list yields one
    // header and the same rows, not duplicates.
    removeAllViews();
    // Passing this as root attaches the header at once, so it is always the first child, even when
    // list is null or empty.
    inflate(getContext(), R.layout.block_movie_detail_technical, this);
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        // The item is inflated with a null parent, so its root's XML layout params are dropped and
        // addView gives it LinearLayout's default vertical params (match-parent width,
        // wrap-content height). Its title shows, for example, "Format: IMAX" for title "Format"
        // and content "IMAX".
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.movie_detail_technical_item, null);
        ((TextView) inflate.findViewById(R.id.title)).setText(list.get(i).title + ": " + list.get(i).content);
        addView(inflate);
      }
    }
  }
}
