package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

/**
 * Binds a layout inflated straight into a caller's parent, so the parent itself is rootView. Ten
 * of its fields are looked up by ID; divider is the eleventh.
 */
public final class MovieInfoBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public View rootView;

   @NonNull

   public AppCompatImageView iconOne;

   @NonNull
   public AppCompatImageView iconTwo;

   @NonNull
   public ConstraintLayout infoLayout;

   @NonNull
   public APTextView leftText;

   @NonNull
   public APTextView rightText;

   @NonNull
   public APTextView subtitleText;

   @NonNull
   public TextView labelText;

   @NonNull
   public TextView valueText;

   @NonNull
   public LinearLayout tagsLayout;

   @NonNull
   public View divider;

   @NonNull
   public TextView footerText;

   @NonNull
   public APTextView titleText;
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Thirteen arguments are stored by position, and their order matches neither field declaration
    * order nor the names below.
    */
   public MovieInfoBinding(@NonNull View view, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull APTextView aPTextView3, @NonNull APTextView aPTextView4, @NonNull TextView textView3, @NonNull View view2) {
      Object[] objArr = {view, aPTextView, aPTextView2, textView, constraintLayout, appCompatImageView, appCompatImageView2, linearLayout, textView2, aPTextView3, aPTextView4, textView3, view2};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2349369)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2349369);
         return;
      }
      this.rootView = view;
      this.titleText = aPTextView;
      this.subtitleText = aPTextView2;
      this.labelText = textView;
      this.infoLayout = constraintLayout;
      this.iconOne = appCompatImageView;
      this.iconTwo = appCompatImageView2;
      this.tagsLayout = linearLayout;
      this.valueText = textView2;
      this.leftText = aPTextView3;
      this.rightText = aPTextView4;
      this.footerText = textView3;
      this.divider = view2;
   }

   @NonNull
   public static MovieInfoBinding bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9865078)) {
         return (MovieInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9865078);
      }
      // i holds the ID being looked up, so the exception names only the first missing child in
      // this order of eleven.
      int i = R.id.dy;
      // The view with ID dy becomes titleText and the one with ID dz becomes subtitleText.
      APTextView aPTextView = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dy);
      if (aPTextView != null) {
         i = R.id.dz;
         APTextView aPTextView2 = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dz);
         if (aPTextView2 != null) {
            i = R.id.e0;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.e0);
            if (textView != null) {
               i = R.id.cjb;
               ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cjb);
               if (constraintLayout != null) {
                  i = R.id.ac9;
                  AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ac9);
                  if (appCompatImageView != null) {
                     i = R.id.cm4;
                     AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cm4);
                     if (appCompatImageView2 != null) {
                        i = R.id.cms;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cms);
                        if (linearLayout != null) {
                           i = R.id.btm;
                           TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btm);
                           if (textView2 != null) {
                              i = R.id.bwk;
                              APTextView aPTextView3 = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bwk);
                              if (aPTextView3 != null) {
                                 i = R.id.c63;
                                 APTextView aPTextView4 = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c63);
                                 if (aPTextView4 != null) {
                                    i = R.id.tv_title;
                                    // The view with ID tv_title is a plain TextView here and is
                                    // stored in footerText, not titleText.
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (textView3 != null) {
                                       i = R.id.c_y;
                                       // divider comes from ID c_y and is the last lookup. Adding
                                       // a required child means extending this chain and the
                                       // constructor together.
                                       View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c_y);
                                       if (dividerView != null) {
                                          return new MovieInfoBinding(view, aPTextView, aPTextView2, textView, constraintLayout, appCompatImageView, appCompatImageView2, linearLayout, textView2, aPTextView3, aPTextView4, textView3, dividerView);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   @NonNull
   public static MovieInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      Object[] objArr = {layoutInflater, viewGroup};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8066793)) {
         return (MovieInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8066793);
      }
      // A null parent fails here with the message "parent", before any inflation.
      Objects.requireNonNull(viewGroup, "parent");
      // Without an attach flag, a non-null root means the children are added to viewGroup
      // directly.
      layoutInflater.inflate(R.layout.xv, viewGroup);
      // The lookups search every child of viewGroup, including ones present before this call. An
      // earlier child with a matching ID is the one bound.
      return bind(viewGroup);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
