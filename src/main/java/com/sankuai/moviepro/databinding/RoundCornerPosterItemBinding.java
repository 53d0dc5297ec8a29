package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundCornerFrameLayout;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Holds the child views of the poster item layout. Every field is set once in the constructor, and
 * getRoot returns rootFrame.
 */
public final class RoundCornerPosterItemBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public RoundCornerFrameLayout rootFrame;

   @NonNull

   public RoundImageView coverImage;

   @NonNull
   public View divider;

   @NonNull
   public APTextView actionText;

   @NonNull
   public ConstraintLayout contentLayout;

   @NonNull
   public Space spaceBottom;

   @NonNull
   public Space spaceEnd;

   @NonNull
   public Space spaceMiddle;

   @NonNull
   public Space spaceTop;

   @NonNull
   public APTextView subtitleText;

   @NonNull
   public APTextView titleText;
   public static ChangeQuickRedirect changeQuickRedirect;

   public RoundCornerPosterItemBinding(@NonNull RoundCornerFrameLayout roundCornerFrameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull RoundImageView roundImageView, @NonNull Space space, @NonNull Space space2, @NonNull Space space3, @NonNull Space space4, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull APTextView aPTextView3, @NonNull View view) {
      Object[] objArr = {roundCornerFrameLayout, constraintLayout, roundImageView, space, space2, space3, space4, aPTextView, aPTextView2, aPTextView3, view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14921591)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14921591);
         return;
      }
      this.rootFrame = roundCornerFrameLayout;
      this.contentLayout = constraintLayout;
      this.coverImage = roundImageView;
      this.spaceTop = space;
      this.spaceMiddle = space2;
      this.spaceBottom = space3;
      this.spaceEnd = space4;
      this.titleText = aPTextView;
      this.subtitleText = aPTextView2;
      this.actionText = aPTextView3;
      this.divider = view;
   }

   @NonNull
   public static RoundCornerPosterItemBinding bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7478380)) {
         return (RoundCornerPosterItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7478380);
      }
      // i always holds the ID currently being looked up. The exception therefore names only the
      // first missing child in this order; later children go unchecked.
      int i = R.id.aak;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing carries the ID.
      ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aak);
      if (constraintLayout != null) {
         i = R.id.aei;
         RoundImageView roundImageView = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aei);
         if (roundImageView != null) {
            i = R.id.cs6;
            Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs6);
            if (space != null) {
               i = R.id.cs7;
               Space space2 = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs7);
               if (space2 != null) {
                  i = R.id.cs8;
                  Space space3 = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs8);
                  if (space3 != null) {
                     i = R.id.cs9;
                     Space space4 = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs9);
                     if (space4 != null) {
                        i = R.id.c6d;
                        APTextView aPTextView = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c6d);
                        if (aPTextView != null) {
                           // The view with ID tv_title goes into subtitleText, and the one with ID
                           // c6d goes into titleText. The constructor's argument order sets this
                           // wiring.
                           i = R.id.tv_title;
                           APTextView aPTextView2 = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                           if (aPTextView2 != null) {
                              i = R.id.c7b;
                              APTextView aPTextView3 = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c7b);
                              if (aPTextView3 != null) {
                                 i = R.id.cbv;
                                 View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cbv);
                                 if (dividerView != null) {
                                    // The root is cast only after all ten children are found. A
                                    // root that is not a RoundCornerFrameLayout throws
                                    // ClassCastException here, not the NullPointerException below.
                                    return new RoundCornerPosterItemBinding((RoundCornerFrameLayout) view, constraintLayout, roundImageView, space, space2, space3, space4, aPTextView, aPTextView2, aPTextView3, dividerView);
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
   public static RoundCornerPosterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
      // The flag is boxed as a Byte, 1 for true and 0 for false, so it fits in the Object array
      // the redirect receives.
      Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8682500)) {
         return (RoundCornerPosterItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8682500);
      }
      // The parent supplies layout params, but attachToRoot is false; attaching happens separately
      // below.
      View view = layoutInflater.inflate(R.layout.db, viewGroup, false);
      if (z) {
         // If z is true and viewGroup is null, this throws NullPointerException. If bind then
         // fails, the view stays attached to viewGroup.
         viewGroup.addView(view);
      }
      return bind(view);
   }

   @Override
   @NonNull
   public RoundCornerFrameLayout getRoot() {
      return this.rootFrame;
   }
}
