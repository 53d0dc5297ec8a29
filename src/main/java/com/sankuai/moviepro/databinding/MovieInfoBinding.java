/*
 * Holds typed references to twelve children of a parent view, plus the parent itself as rootView.
 * inflate requires a non-null parent, inflates R.layout.xv directly into it, and then calls bind
 * on that parent. bind searches the parent's children for twelve IDs in a fixed order, calls the
 * constructor when all are present and throws NullPointerException otherwise. The constructor,
 * bind and inflate each check PatchProxy for a redirect first, and return its result when one is
 * reported.
 */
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

public final class MovieInfoBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Typed as a plain View because bind stores whatever view it gets without a cast; through
    * inflate this is the parent passed in.
    */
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
    * The argument order differs from the field order. Many parameters share APTextView or TextView
    * types, so a swapped pair still compiles and binds the wrong views.
    */
   public MovieInfoBinding(@NonNull View rootView, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull TextView labelText, @NonNull ConstraintLayout infoLayout, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull LinearLayout tagsLayout, @NonNull TextView valueText, @NonNull APTextView leftText, @NonNull APTextView rightText, @NonNull TextView footerText, @NonNull View divider) {
      Object[] objArr = {rootView, titleText, subtitleText, labelText, infoLayout, iconOne, iconTwo, tagsLayout, valueText, leftText, rightText, footerText, divider};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      // On a redirect the body returns before any field is assigned.
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2349369)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2349369);
         return;
      }
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.labelText = labelText;
      this.infoLayout = infoLayout;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.tagsLayout = tagsLayout;
      this.valueText = valueText;
      this.leftText = leftText;
      this.rightText = rightText;
      this.footerText = footerText;
      this.divider = divider;
   }

   @NonNull
   public static MovieInfoBinding bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9865078)) {
         return (MovieInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9865078);
      }
      // id holds the ID being looked up, so the exception names only the first missing child in
      // this order of eleven.
      int id = R.id.dy;
      // findChildViewById returns the first match among the children's subtrees, in child order.
      // Through inflate, views the parent held before inflation are searched as well as the new
      // ones.
      APTextView titleText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dy);
      if (titleText != null) {
         id = R.id.dz;
         APTextView subtitleText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dz);
         if (subtitleText != null) {
            id = R.id.e0;
            TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.e0);
            if (labelText != null) {
               id = R.id.cjb;
               ConstraintLayout infoLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cjb);
               if (infoLayout != null) {
                  id = R.id.ac9;
                  AppCompatImageView iconOne = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ac9);
                  if (iconOne != null) {
                     id = R.id.cm4;
                     AppCompatImageView iconTwo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cm4);
                     if (iconTwo != null) {
                        id = R.id.cms;
                        LinearLayout tagsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cms);
                        if (tagsLayout != null) {
                           id = R.id.btm;
                           TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btm);
                           if (valueText != null) {
                              id = R.id.bwk;
                              APTextView leftText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bwk);
                              if (leftText != null) {
                                 id = R.id.c63;
                                 APTextView rightText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c63);
                                 if (rightText != null) {
                                    id = R.id.tv_title;
                                    // Here R.id.tv_title fills footerText; titleText comes from
                                    // the first lookup.
                                    TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (footerText != null) {
                                       id = R.id.c_y;
                                       View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c_y);
                                       if (dividerView != null) {
                                          // view itself becomes rootView with no cast, so any View
                                          // type is accepted as root.
                                          return new MovieInfoBinding(view, titleText, subtitleText, labelText, infoLayout, iconOne, iconTwo, tagsLayout, valueText, leftText, rightText, footerText, dividerView);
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
      // getResourceName turns the int ID that failed back into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static MovieInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      Object[] objArr = {layoutInflater, viewGroup};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8066793)) {
         return (MovieInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8066793);
      }
      // A null viewGroup throws NullPointerException with the message "parent" before any
      // inflation happens.
      Objects.requireNonNull(viewGroup, "parent");
      // This two-argument inflate attaches the new views to the non-null viewGroup. Its return
      // value is unused because bind works on viewGroup itself.
      layoutInflater.inflate(R.layout.xv, viewGroup);
      // If bind throws, the newly inflated views stay attached to viewGroup.
      return bind(viewGroup);
   }

   @Override
   @NonNull
   public View getRoot() {
      // Through inflate this is the parent, not a view from the layout file.
      return this.rootView;
   }
}
