/*
 * Binds the children of an already inflated ConstraintLayout to typed fields: three images, six
 * divider views and one inner ConstraintLayout. Only bind builds instances. It checks ten child
 * IDs in a fixed order and calls the constructor once all are found; otherwise it throws
 * NullPointerException naming the ID that failed. The class has no inflate method, so callers
 * inflate the layout themselves and pass its root to bind. The constructor and bind both offer
 * their arguments to PatchProxy first, and use its result when a redirect is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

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

   /**
    * bind passes the same root view for this field and for rootLayout, so when built through bind
    * the two refer to one object.
    */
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
    * The parameter order differs from the field order. Swapping two View arguments, such as two
    * dividers, still compiles and binds the wrong views, so direct callers must follow this list
    * exactly.
    */
   public ImageGridCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour, @NonNull ImageView imageOne, @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageTwo, @NonNull View dividerFive, @NonNull View dividerSix, @NonNull ConstraintLayout innerLayout, @NonNull ImageView imageThree) {
      Object[] objArr = {rootLayout, dividerOne, dividerTwo, dividerThree, dividerFour, imageOne, containerLayout, imageTwo, dividerFive, dividerSix, innerLayout, imageThree};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      // On a redirect the body returns before any field is assigned.
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 699448)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 699448);
         return;
      }
      this.rootLayout = rootLayout;
      this.dividerOne = dividerOne;
      this.dividerTwo = dividerTwo;
      this.dividerThree = dividerThree;
      this.dividerFour = dividerFour;
      this.imageOne = imageOne;
      this.containerLayout = containerLayout;
      this.imageTwo = imageTwo;
      this.dividerFive = dividerFive;
      this.dividerSix = dividerSix;
      this.innerLayout = innerLayout;
      this.imageThree = imageThree;
   }

   @NonNull
   public static ImageGridCardBinding bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3578558)) {
         return (ImageGridCardBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3578558);
      }
      // id tracks the ID being looked up, so the exception reports only the first missing one in
      // this order.
      int id = R.id.y8;
      // findChildViewById searches the descendants of view, not view itself, so the root's own ID
      // never matches here.
      View dividerOne = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.y8);
      if (dividerOne != null) {
         id = R.id.y9;
         View dividerTwo = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.y9);
         if (dividerTwo != null) {
            id = R.id.y_;
            View dividerThree = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.y_);
            if (dividerThree != null) {
               id = R.id.ya;
               View dividerFour = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ya);
               if (dividerFour != null) {
                  id = R.id.a74;
                  ImageView imageOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a74);
                  if (imageOne != null) {
                     // The cast runs only after the fifth lookup succeeds. A root that is not a
                     // ConstraintLayout therefore throws ClassCastException here, even if later
                     // children would also be missing.
                     ConstraintLayout root = (ConstraintLayout) view;
                     id = R.id.a9m;
                     ImageView imageTwo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a9m);
                     if (imageTwo != null) {
                        id = R.id.ark;
                        View dividerFive = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ark);
                        if (dividerFive != null) {
                           id = R.id.arl;
                           View dividerSix = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.arl);
                           if (dividerSix != null) {
                              id = R.id.b6s;
                              ConstraintLayout innerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b6s);
                              if (innerLayout != null) {
                                 id = R.id.bo_;
                                 ImageView imageThree = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bo_);
                                 if (imageThree != null) {
                                    // root is passed twice, filling both rootLayout and
                                    // containerLayout.
                                    return new ImageGridCardBinding(root, dividerOne, dividerTwo, dividerThree, dividerFour, imageOne, root, imageTwo, dividerFive, dividerSix, innerLayout, imageThree);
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

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // This is the view given to bind, held as rootLayout.
      return this.rootLayout;
   }
}
