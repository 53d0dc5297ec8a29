/*
 * Holds typed references to the children of one inflated layout: a ConstraintLayout root with a
 * trend block, a date view and a divider. inflate builds R.layout.of, optionally adds it to a
 * parent, and passes the new view to bind. bind looks up each child by ID and calls the
 * constructor, or throws NullPointerException when a child is absent. The constructor, bind and
 * both inflate methods first ask PatchProxy about a redirect for their numeric key, and use its
 * result instead of running the body when one is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.moviecompare.AttendanceCompareTrendBlock;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;

public final class AttendanceTrendBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public ConstraintLayout rootLayout;

   @NonNull

   public DateView dateView;

   @NonNull
   public View divider;

   @NonNull
   public AttendanceCompareTrendBlock trendBlock;
   /**
    * Static, so one value serves every instance; each guarded method reads it once into a local
    * and passes that same value to both PatchProxy calls.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   public AttendanceTrendBinding(@NonNull ConstraintLayout rootLayout, @NonNull AttendanceCompareTrendBlock trendBlock, @NonNull DateView dateView, @NonNull View divider) {
      Object[] objArr = {rootLayout, trendBlock, dateView, divider};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      // When a redirect is taken the constructor returns at once, so this body assigns none of the
      // four fields below.
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2334075)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2334075);
         return;
      }
      this.rootLayout = rootLayout;
      this.trendBlock = trendBlock;
      this.dateView = dateView;
      this.divider = divider;
   }

   @NonNull
   public static AttendanceTrendBinding bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11380968)) {
         return (AttendanceTrendBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11380968);
      }
      // id holds the ID being looked up, so the exception names the first missing child. The root
      // is cast only after all three are found.
      int id = R.id.rn;
      AttendanceCompareTrendBlock trendBlock = (AttendanceCompareTrendBlock) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rn);
      if (trendBlock != null) {
         id = R.id.vb;
         DateView dateView = (DateView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vb);
         if (dateView != null) {
            id = R.id.y7;
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.y7);
            if (dividerView != null) {
               // The root is cast to ConstraintLayout only here; a root of another type fails with
               // ClassCastException, not the NullPointerException below.
               return new AttendanceTrendBinding((ConstraintLayout) view, trendBlock, dateView, dividerView);
            }
         }
      }
      // getResourceName turns the int ID back into its resource name for the message; id holds
      // whichever lookup returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static AttendanceTrendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // The boolean is boxed as a Byte so it can travel in the Object array: true becomes 1, false
      // becomes 0.
      Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5359425)) {
         return (AttendanceTrendBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5359425);
      }
      // attachToRoot is false, so a non-null viewGroup only supplies layout params, and the
      // layout's own root is returned, which is the view bind needs.
      View view = layoutInflater.inflate(R.layout.of, viewGroup, false);
      if (attachToParent) {
         // If attachToParent is true with a null viewGroup, this throws NullPointerException
         // before bind runs.
         viewGroup.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static AttendanceTrendBinding inflate(@NonNull LayoutInflater layoutInflater) {
      Object[] objArr = {layoutInflater};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      // Passes no parent and false, so the result is detached and built without parent layout
      // params.
      return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3023735) ? (AttendanceTrendBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3023735) : inflate(layoutInflater, null, false);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
