/*
 * Wires CinemaInfoActivity to its layout. The constructor fills seven view fields of the activity.
 * The phone row gets a debounced click handler that calls dealPhone. unbind nulls those fields,
 * detaches the phone handler and drops the binding's reference to it. A PatchProxy patch
 * registered for either method's id runs in its place.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class CinemaInfoActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public CinemaInfoActivity target;

  /**
   * Phone row kept by the binding so its click listener can be removed in unbind.
   */
  public View phoneView;

  public CinemaInfoActivity_ViewBinding(final CinemaInfoActivity t, View view) {
    Object[] objArr = {t, view};
    ChangeQuickRedirect changeQuickRedirect = CinemaInfoActivity_ViewBinding.changeQuickRedirect;
    // When patched, the body is skipped and phoneView stays null.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16136032)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16136032);
      return;
    }

    this.target = t;
    t.tvTitle = Utils.findRequiredViewAsType(view, R.id.oy, "field 'tvTitle'", TextView.class);
    t.tvTagOfPeopleCinema =
        Utils.findRequiredViewAsType(view, R.id.cmt, "field 'tvTagOfPeopleCinema'", APTextView.class);
    t.tvAddr = Utils.findRequiredViewAsType(view, R.id.oi, "field 'tvAddr'", TextView.class);
    // First fetched untyped for the click binding; the next line checks that the same view is a
    // RelativeLayout before storing it in the activity.
    this.phoneView = Utils.findRequiredView(view, R.id.b4c, "field 'phoneLayout' and method 'dealPhone'");
    // castView throws if the view is not a RelativeLayout, naming the field in the message.
    t.phoneLayout = Utils.castView(this.phoneView, R.id.b4c, "field 'phoneLayout'", RelativeLayout.class);
    // Debounced, so a quick double tap calls dealPhone once.
    this.phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        t.dealPhone();
      }
    });
    t.tvPhone = Utils.findRequiredViewAsType(view, R.id.b4_, "field 'tvPhone'", TextView.class);
    t.tvNum = Utils.findRequiredViewAsType(view, R.id.azi, "field 'tvNum'", TextView.class);
    t.featueContainer = Utils.findRequiredViewAsType(view, R.id.a2y, "field 'featueContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = CinemaInfoActivity_ViewBinding.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8788759)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8788759);
      return;
    }

    CinemaInfoActivity t = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      t.tvTitle = null;
      t.tvTagOfPeopleCinema = null;
      t.tvAddr = null;
      t.phoneLayout = null;
      t.tvPhone = null;
      t.tvNum = null;
      t.featueContainer = null;

      // Removes the listener that captured the activity before dropping the binding's reference.
      this.phoneView.setOnClickListener(null);
      this.phoneView = null;
    }
  }
}
