/*
 * Binds the six required children of a row layout whose root is a ConstraintLayout to typed
 * fields. There is no inflate here: callers inflate the row elsewhere and pass its root to bind.
 * bind checks each child id in order, casts the root only once all of them are found, and throws
 * naming the first missing id. The constructor and bind first defer to the patch proxy through the
 * shared changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RowItemBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Typed as ConstraintLayout, so getRoot needs no cast; bind supplies it by casting its
    * argument.
    */
   @NonNull
   public ConstraintLayout rootView;
   @NonNull
   public ImageView iconImage;
   @NonNull
   public LinearLayout contentLayout;
   @NonNull
   public APTextView primaryText;
   @NonNull
   public APTextView secondaryText;
   @NonNull
   public TextView tagText;
   @NonNull
   public APTextView footerText;

   public RowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout, @NonNull APTextView primaryText, @NonNull APTextView secondaryText, @NonNull TextView tagText, @NonNull APTextView footerText) {
      Object[] objArray = new Object[]{rootView, iconImage, contentLayout, primaryText, secondaryText, tagText, footerText};
      ChangeQuickRedirect redirect = RowItemBinding.changeQuickRedirect;
      // If a replacement is reported, it runs instead, and this constructor leaves the fields
      // below unassigned.
      if (PatchProxy.isSupport(objArray, this, redirect, 1697148)) {
         PatchProxy.accessDispatch(objArray, this, redirect, 1697148);
         return;
      }
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tagText = tagText;
      this.footerText = footerText;
   }

   // Looks up every required child view; the id of the first missing one is reported.
   @NonNull
   public static RowItemBinding bind(@NonNull View rootView) {
      Object[] object = new Object[]{rootView};
      ChangeQuickRedirect redirect = RowItemBinding.changeQuickRedirect;
      if (PatchProxy.isSupport(object, null, redirect, 7807638)) {
         return (RowItemBinding)PatchProxy.accessDispatch(object, null, redirect, 7807638);
      }
      // id tracks the view being looked up, so a failed check leaves it naming the missing child;
      // for example, with the icon and content layout present but primaryText absent, the reported
      // id is R.id.bur.
      int id = R.id.adq;
      ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.adq);
      if (iconImage != null) {
         id = R.id.alo;
         LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.alo);
         if (contentLayout != null) {
            id = R.id.bur;
            APTextView primaryText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.bur);
            if (primaryText != null) {
               id = R.id.bvi;
               APTextView secondaryText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.bvi);
               if (secondaryText != null) {
                  id = R.id.bvj;
                  TextView tagText = (TextView)ViewBindings.findChildViewById(rootView, R.id.bvj);
                  if (tagText != null) {
                     id = R.id.c70;
                     APTextView footerText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.c70);
                     if (footerText != null) {
                        // The root cast happens only here, after all children exist, so a root
                        // that is not a ConstraintLayout raises ClassCastException instead of the
                        // missing-view error.
                        return new RowItemBinding((ConstraintLayout)rootView, iconImage, contentLayout, primaryText, secondaryText, tagText, footerText);
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null; the resource name makes the message readable.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
