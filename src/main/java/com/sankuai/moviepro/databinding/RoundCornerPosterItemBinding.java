/*
 * Gives typed access to the views of a card whose root is a RoundCornerFrameLayout: a content
 * ConstraintLayout, a cover image, four Space views, three text views and a divider. inflate
 * builds R.layout.db detached, adds it to the parent only when asked, and passes the new root to
 * bind. bind looks up ten child IDs in a fixed order, then builds the binding or throws
 * NullPointerException. The root stored here is the inflated view itself, cast to
 * RoundCornerFrameLayout, not the parent. The constructor, bind and inflate each check PatchProxy
 * for a redirect first.
 */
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

   /**
    * The parameter order differs from the field order. The four Space and three APTextView
    * parameters share types, so swapping two of them still compiles and binds the wrong views.
    */
   public RoundCornerPosterItemBinding(@NonNull RoundCornerFrameLayout rootFrame, @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView coverImage, @NonNull Space spaceTop, @NonNull Space spaceMiddle, @NonNull Space spaceBottom, @NonNull Space spaceEnd, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView actionText, @NonNull View divider) {
      Object[] objArr = {rootFrame, contentLayout, coverImage, spaceTop, spaceMiddle, spaceBottom, spaceEnd, titleText, subtitleText, actionText, divider};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      // On a redirect the body returns before any field is assigned.
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14921591)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14921591);
         return;
      }
      this.rootFrame = rootFrame;
      this.contentLayout = contentLayout;
      this.coverImage = coverImage;
      this.spaceTop = spaceTop;
      this.spaceMiddle = spaceMiddle;
      this.spaceBottom = spaceBottom;
      this.spaceEnd = spaceEnd;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
      this.divider = divider;
   }

   @NonNull
   public static RoundCornerPosterItemBinding bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7478380)) {
         return (RoundCornerPosterItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7478380);
      }
      // id always holds the ID currently being looked up. The exception therefore names only the
      // first missing child in this order; later children go unchecked.
      int id = R.id.aak;
      // findChildViewById searches view's descendants only, so the root frame itself is never one
      // of these matches.
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aak);
      if (contentLayout != null) {
         id = R.id.aei;
         RoundImageView coverImage = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aei);
         if (coverImage != null) {
            id = R.id.cs6;
            Space spaceTop = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs6);
            if (spaceTop != null) {
               id = R.id.cs7;
               Space spaceMiddle = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs7);
               if (spaceMiddle != null) {
                  id = R.id.cs8;
                  Space spaceBottom = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs8);
                  if (spaceBottom != null) {
                     id = R.id.cs9;
                     Space spaceEnd = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cs9);
                     if (spaceEnd != null) {
                        id = R.id.c6d;
                        APTextView titleText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c6d);
                        if (titleText != null) {
                           id = R.id.tv_title;
                           // R.id.tv_title fills subtitleText here; titleText comes from R.id.c6d.
                           APTextView subtitleText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                           if (subtitleText != null) {
                              id = R.id.c7b;
                              APTextView actionText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c7b);
                              if (actionText != null) {
                                 id = R.id.cbv;
                                 View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cbv);
                                 if (dividerView != null) {
                                    // The root is cast only after all ten children are found; a
                                    // root of another type throws ClassCastException instead of
                                    // NullPointerException.
                                    return new RoundCornerPosterItemBinding((RoundCornerFrameLayout) view, contentLayout, coverImage, spaceTop, spaceMiddle, spaceBottom, spaceEnd, titleText, subtitleText, actionText, dividerView);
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
   public static RoundCornerPosterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // attachToParent is boxed as a Byte for the Object array: true gives 1 and false gives 0.
      Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8682500)) {
         return (RoundCornerPosterItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8682500);
      }
      // With attachToRoot false, a non-null viewGroup supplies layout params only, and the
      // returned view is the layout's root, which bind expects.
      View view = layoutInflater.inflate(R.layout.db, viewGroup, false);
      if (attachToParent) {
         // If attachToParent is true and viewGroup is null, this throws NullPointerException. If bind then
         // fails, the view stays attached to viewGroup.
         viewGroup.addView(view);
      }
      // bind receives the inflated root, not viewGroup, whether or not it was attached.
      return bind(view);
   }

   @Override
   @NonNull
   public RoundCornerFrameLayout getRoot() {
      // This is the view passed to bind, cast to RoundCornerFrameLayout.
      return this.rootFrame;
   }
}
