/*
 * Wires CinemaDetailActivityOld to its layout. The constructor fills ten view fields of the
 * activity; one of them, the header, also gets a debounced click handler that calls infoClick.
 * unbind reverses this: it nulls the activity's fields, removes the header's listener and drops
 * the binding's own copy of the header. Each method defers to a PatchProxy patch when one is
 * registered for its id. In that case the method returns without touching any view.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class CinemaDetailActivityOld_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public CinemaDetailActivityOld target;

  /**
   * Same object as the activity's headerLayout. It is kept here so unbind can still detach the
   * listener after the activity's field is cleared.
   */
  public View headerView;

  /**
   * The activity parameter is final because the header's click listener captures it.
   */
  public CinemaDetailActivityOld_ViewBinding(final CinemaDetailActivityOld t, View view) {
    Object[] objArr = {t, view};
    ChangeQuickRedirect changeQuickRedirect = CinemaDetailActivityOld_ViewBinding.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4348335)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4348335);
      return;
    }

    this.target = t;
    t.tvName = Utils.findRequiredViewAsType(view, R.id.oy, "field 'tvName'", TextView.class);
    t.tvContent = Utils.findRequiredViewAsType(view, R.id.ol, "field 'tvContent'", TextView.class);
    // Custom text view type; the lookup fails if the view at this id is of another class.
    t.tvTagOfPeopleCinema =
        Utils.findRequiredViewAsType(view, R.id.cmt, "field 'tvTagOfPeopleCinema'", APTextView.class);
    t.infoPart = Utils.findRequiredViewAsType(view, R.id.ab3, "field 'infoPart'", RelativeLayout.class);
    // The description names both the field and the click method, and it appears in the error if
    // the id is missing. The lookup is untyped, so any View is accepted.
    this.headerView = Utils.findRequiredView(view, R.id.ab2, "field 'headerLayout' and method 'infoClick'");
    t.headerLayout = this.headerView;
    // Debounced, so clicks arriving before the listener re-enables itself do not call infoClick
    // again.
    this.headerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        t.infoClick();
      }
    });
    t.realTab = Utils.findRequiredViewAsType(view, R.id.ow, "field 'realTab'", PagerSlidingTabStrip.class);
    t.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.ot, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
    t.headerScroller = Utils.findRequiredViewAsType(view, R.id.bev, "field 'headerScroller'", StayOffsetHeader.class);
    t.mContentPager = Utils.findRequiredViewAsType(view, R.id.os, "field 'mContentPager'", ViewPager.class);
    t.mRootLayout = Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = CinemaDetailActivityOld_ViewBinding.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10855599)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10855599);
      return;
    }

    CinemaDetailActivityOld t = this.target;
    // Throws when unbind is called again after target was cleared.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      t.tvName = null;
      t.tvContent = null;
      t.tvTagOfPeopleCinema = null;
      t.infoPart = null;
      // Only the activity's reference is cleared here; the binding's headerView is handled after
      // its listener is removed.
      t.headerLayout = null;
      t.realTab = null;
      t.mPtrFrame = null;
      t.headerScroller = null;
      t.mContentPager = null;
      t.mRootLayout = null;

      // Detaching first stops the listener, which holds the activity, from outliving the binding.
      this.headerView.setOnClickListener(null);
      this.headerView = null;
    }
  }
}
