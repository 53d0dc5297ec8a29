/*
 * Binds five required child views of one layout to typed fields. inflate adds the layout under a
 * caller's parent and binds that parent, so the binding's root is the parent; bind can also be
 * called on an existing view. Lookups run in a fixed order and stop at the first missing id, which
 * is reported in a NullPointerException. The constructor, bind and inflate each check the patch
 * proxy first and skip their own body when a replacement is installed.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.IcsLinearLayout;

import java.util.Objects;

public final class ViewActorWorksBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Holds bind's argument, which is the parent container when the binding is created through
    * inflate.
    */
   @NonNull
   public View rootView;
   @NonNull
   public AppCompatImageView iconImage;
   @NonNull
   public IcsLinearLayout containerLayout;
   @NonNull
   public LinearLayout labelLayout;
   @NonNull
   public AppCompatTextView infoText;
   @NonNull
   public AppCompatTextView titleText;

   public ViewActorWorksBinding(@NonNull View rootView, @NonNull AppCompatImageView iconImage, @NonNull IcsLinearLayout containerLayout, @NonNull LinearLayout labelLayout, @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView titleText) {
      Object[] objArray = new Object[]{rootView, iconImage, containerLayout, labelLayout, infoText, titleText};
      ChangeQuickRedirect redirect = ViewActorWorksBinding.changeQuickRedirect;
      // A reported replacement runs in place of the field assignments below.
      if (PatchProxy.isSupport(objArray, this, redirect, 3682170)) {
         PatchProxy.accessDispatch(objArray, this, redirect, 3682170);
         return;
      }
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.containerLayout = containerLayout;
      this.labelLayout = labelLayout;
      this.infoText = infoText;
      this.titleText = titleText;
   }

   // Looks up every required child view; the id of the first missing one is reported.
   @NonNull
   public static ViewActorWorksBinding bind(@NonNull View rootView) {
      Object[] object = new Object[]{rootView};
      ChangeQuickRedirect redirect = ViewActorWorksBinding.changeQuickRedirect;
      if (PatchProxy.isSupport(object, null, redirect, 2567711)) {
         return (ViewActorWorksBinding)PatchProxy.accessDispatch(object, null, redirect, 2567711);
      }
      // id names the lookup in progress; for example, if only titleText is missing, every earlier
      // check passes and id is R.id.tv_title when control reaches the throw.
      int id = R.id.ac8;
      AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.ac8);
      if (iconImage != null) {
         id = R.id.aj4;
         IcsLinearLayout containerLayout = (IcsLinearLayout)ViewBindings.findChildViewById(rootView, R.id.aj4);
         if (containerLayout != null) {
            id = R.id.akz;
            LinearLayout labelLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.akz);
            if (labelLayout != null) {
               id = R.id.btm;
               AppCompatTextView infoText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.btm);
               if (infoText != null) {
                  id = R.id.tv_title;
                  AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_title);
                  if (titleText != null) {
                     return new ViewActorWorksBinding(rootView, iconImage, containerLayout, labelLayout, infoText, titleText);
                  }
               }
            }
         }
      }

      // Shared failure path for any null lookup; getResourceName converts the int id to its
      // resource name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ViewActorWorksBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      Object[] objArray = new Object[]{inflater, parent};
      ChangeQuickRedirect redirect = ViewActorWorksBinding.changeQuickRedirect;
      if (PatchProxy.isSupport(objArray, null, redirect, 15765288)) {
         return (ViewActorWorksBinding)PatchProxy.accessDispatch(objArray, null, redirect, 15765288);
      }
      // A null parent is rejected before inflating, since the new views are attached to it and
      // then looked up under it.
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.aa7, parent);
      // bind runs on parent, not on the inflated view, so a parent already holding these ids from
      // an earlier call can yield the earlier copies.
      return bind(parent);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
