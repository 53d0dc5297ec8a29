package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * This class offers only bind, with no inflate. The view passed in must already be a
 * ConstraintLayout holding all ten looked-up children.
 */
public final class ImageGridCardBinding implements androidx.viewbinding.ViewBinding {

   @NonNull
   public ImageView imageOne;

   @NonNull
   public ImageView imageTwo;

   @NonNull
   public ConstraintLayout rootLayout;

   @NonNull
   public View dividerOne;

   @NonNull
   public View dividerThree;

   @NonNull
   public View dividerTwo;

   @NonNull
   public ConstraintLayout containerLayout;

   @NonNull
   public ImageView imageThree;

   @NonNull
   public ConstraintLayout innerLayout;

   @NonNull
   public View dividerFive;

   @NonNull
   public View dividerFour;

   @NonNull
   public View dividerSix;
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Arguments are stored by position. The first and seventh are both the root in bind.
    */
   public ImageGridCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView2, @NonNull View view5, @NonNull View view6, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView3) {
      Object[] objArr = {constraintLayout, view, view2, view3, view4, imageView, constraintLayout2, imageView2, view5, view6, constraintLayout3, imageView3};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 699448)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 699448);
         return;
      }
      this.rootLayout = constraintLayout;
      this.dividerOne = view;
      this.dividerTwo = view2;
      this.dividerThree = view3;
      this.dividerFour = view4;
      this.imageOne = imageView;
      this.containerLayout = constraintLayout2;
      this.imageTwo = imageView2;
      this.dividerFive = view5;
      this.dividerSix = view6;
      this.innerLayout = constraintLayout3;
      this.imageThree = imageView3;
   }

   @NonNull
   public static ImageGridCardBinding bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3578558)) {
         return (ImageGridCardBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3578558);
      }
      // i tracks the ID being looked up, so the exception reports only the first missing one in
      // this order.
      int i = R.id.y8;
      View dividerOne = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.y8);
      if (dividerOne != null) {
         i = R.id.y9;
         View dividerTwo = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.y9);
         if (dividerTwo != null) {
            i = R.id.y_;
            View dividerThree = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.y_);
            if (dividerThree != null) {
               i = R.id.ya;
               View dividerFour = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ya);
               if (dividerFour != null) {
                  i = R.id.a74;
                  ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a74);
                  if (imageView != null) {
                     // The root is cast after only five lookups. A root of the wrong type throws
                     // ClassCastException before the remaining five IDs are checked.
                     ConstraintLayout constraintLayout = (ConstraintLayout) view;
                     i = R.id.a9m;
                     ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a9m);
                     if (imageView2 != null) {
                        i = R.id.ark;
                        View dividerFive = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ark);
                        if (dividerFive != null) {
                           i = R.id.arl;
                           View dividerSix = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.arl);
                           if (dividerSix != null) {
                              i = R.id.b6s;
                              // innerLayout is a separate child found by ID, unlike
                              // containerLayout.
                              ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b6s);
                              if (constraintLayout2 != null) {
                                 i = R.id.bo_;
                                 ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bo_);
                                 if (imageView3 != null) {
                                    // The root is passed twice, so rootLayout and containerLayout
                                    // refer to the same view; changes through one show through the
                                    // other.
                                    return new ImageGridCardBinding(constraintLayout, dividerOne, dividerTwo, dividerThree, dividerFour, imageView, constraintLayout, imageView2, dividerFive, dividerSix, constraintLayout2, imageView3);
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

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
