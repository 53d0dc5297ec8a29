/*
 * Binds the child views of one inflated layout to typed public fields, so callers reach them
 * without repeated lookups. Callers either pass an already inflated view to bind, or let inflate
 * add the layout under a parent and then bind that parent. bind checks twenty-three child ids in a
 * fixed order and builds an instance only when every one is present; otherwise it throws with the
 * missing id's resource name. The constructor, bind and inflate first ask the patch proxy, through
 * the shared static changeQuickRedirect, whether a replacement is installed, and if so run it
 * instead of their own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ActorEditBlockBinding implements ViewBinding {
   /**
    * Shared by every instance and by the static methods, and read by each proxy check below;
    * nothing in this class assigns it, so any value it holds is set from outside.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set from bind's argument, so for instances made by inflate this is the parent passed in, not
    * a view created by the inflation.
    */
   @NonNull
   public View rootView;
   @NonNull
   public RoundImageView avatarImage;
   @NonNull
   public APTextView firstText;
   @NonNull
   public LinearLayout firstLayout;
   @NonNull
   public AppCompatImageView firstIcon;
   @NonNull
   public APTextView secondText;
   @NonNull
   public LinearLayout secondLayout;
   @NonNull
   public AppCompatImageView secondIcon;
   @NonNull
   public APTextView thirdText;
   @NonNull
   public LinearLayout thirdLayout;
   @NonNull
   public AppCompatImageView thirdIcon;
   @NonNull
   public APTextView fourthText;
   @NonNull
   public ConstraintLayout fourthLayout;
   @NonNull
   public ConstraintLayout fourthContainer;
   @NonNull
   public AppCompatImageView fourthIcon;
   @NonNull
   public RealtimeBlurView blurView;
   @NonNull
   public ConstraintLayout contentLayout;
   @NonNull
   public FlexboxLayout tagsLayout;
   @NonNull
   public RoundImageView coverImage;
   @NonNull
   public AppCompatImageView badgeImage;
   @NonNull
   public APTextView nameText;
   @NonNull
   public APTextView subtitleText;
   @NonNull
   public APTextView infoText1;
   @NonNull
   public APTextView infoText2;

   /**
    * Only stores the given views and does no lookup or null check of its own, so bind is the path
    * that ensures each argument is non-null.
    */
   public ActorEditBlockBinding(@NonNull View rootView, @NonNull RoundImageView avatarImage, @NonNull APTextView firstText, @NonNull LinearLayout firstLayout, @NonNull AppCompatImageView firstIcon, @NonNull APTextView secondText, @NonNull LinearLayout secondLayout, @NonNull AppCompatImageView secondIcon, @NonNull APTextView thirdText, @NonNull LinearLayout thirdLayout, @NonNull AppCompatImageView thirdIcon, @NonNull APTextView fourthText, @NonNull ConstraintLayout fourthLayout, @NonNull ConstraintLayout fourthContainer, @NonNull AppCompatImageView fourthIcon, @NonNull RealtimeBlurView blurView, @NonNull ConstraintLayout contentLayout, @NonNull FlexboxLayout tagsLayout, @NonNull RoundImageView coverImage, @NonNull AppCompatImageView badgeImage, @NonNull APTextView nameText, @NonNull APTextView subtitleText, @NonNull APTextView infoText1, @NonNull APTextView infoText2) {
      // Arguments are boxed in parameter order so that a replacement receives them exactly as this
      // constructor would.
      Object[] objArray = new Object[]{rootView, avatarImage, firstText, firstLayout, firstIcon, secondText, secondLayout, secondIcon, thirdText, thirdLayout, thirdIcon, fourthText, fourthLayout, fourthContainer, fourthIcon, blurView, contentLayout, tagsLayout, coverImage, badgeImage, nameText, subtitleText, infoText1, infoText2};
      ChangeQuickRedirect redirect = ActorEditBlockBinding.changeQuickRedirect;
      // When a replacement is reported for this constructor's key, it is dispatched instead and
      // none of the field assignments below run, so the fields stay as the replacement leaves
      // them.
      if (PatchProxy.isSupport(objArray, this, redirect, 13838176)) {
         PatchProxy.accessDispatch(objArray, this, redirect, 13838176);
         return;
      }
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.firstText = firstText;
      this.firstLayout = firstLayout;
      this.firstIcon = firstIcon;
      this.secondText = secondText;
      this.secondLayout = secondLayout;
      this.secondIcon = secondIcon;
      this.thirdText = thirdText;
      this.thirdLayout = thirdLayout;
      this.thirdIcon = thirdIcon;
      this.fourthText = fourthText;
      this.fourthLayout = fourthLayout;
      this.fourthContainer = fourthContainer;
      this.fourthIcon = fourthIcon;
      this.blurView = blurView;
      this.contentLayout = contentLayout;
      this.tagsLayout = tagsLayout;
      this.coverImage = coverImage;
      this.badgeImage = badgeImage;
      this.nameText = nameText;
      this.subtitleText = subtitleText;
      this.infoText1 = infoText1;
      this.infoText2 = infoText2;
   }

   // Looks up every required child view; the id of the first missing one is reported.
   @NonNull
   public static ActorEditBlockBinding bind(@NonNull View rootView) {
      // Same dispatch pattern as the constructor, but with a null target because the method is
      // static; the replacement's result is returned as is.
      Object[] object = new Object[]{rootView};
      ChangeQuickRedirect redirect = ActorEditBlockBinding.changeQuickRedirect;
      if (PatchProxy.isSupport(object, null, redirect, 15898812)) {
         return (ActorEditBlockBinding)PatchProxy.accessDispatch(object, null, redirect, 15898812);
      }
      // id always holds the id being looked up next, so when a check fails the code after the
      // nested blocks can report which view was missing; for example, if the first three views are
      // found and firstIcon is not, id is still R.id.ct when control falls through.
      int id = R.id.cc;
      // findChildViewById searches the descendants of rootView; a null result ends the chain,
      // while a view of another class under this id fails the cast with ClassCastException instead
      // of reaching the message below.
      RoundImageView avatarImage = (RoundImageView)ViewBindings.findChildViewById(rootView, R.id.cc);
      if (avatarImage != null) {
         id = R.id.cr;
         APTextView firstText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.cr);
         if (firstText != null) {
            id = R.id.cs;
            LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.cs);
            if (firstLayout != null) {
               id = R.id.ct;
               AppCompatImageView firstIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.ct);
               if (firstIcon != null) {
                  id = R.id.d9;
                  APTextView secondText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.d9);
                  if (secondText != null) {
                     id = R.id.d_;
                     LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.d_);
                     if (secondLayout != null) {
                        id = R.id.da;
                        AppCompatImageView secondIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.da);
                        if (secondIcon != null) {
                           id = R.id.e1;
                           APTextView thirdText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.e1);
                           if (thirdText != null) {
                              id = R.id.e2;
                              LinearLayout thirdLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.e2);
                              if (thirdLayout != null) {
                                 id = R.id.e3;
                                 AppCompatImageView thirdIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.e3);
                                 if (thirdIcon != null) {
                                    id = R.id.e4;
                                    APTextView fourthText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.e4);
                                    if (fourthText != null) {
                                       id = R.id.e5;
                                       ConstraintLayout fourthLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.e5);
                                       if (fourthLayout != null) {
                                          id = R.id.e6;
                                          ConstraintLayout fourthContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.e6);
                                          if (fourthContainer != null) {
                                             id = R.id.e7;
                                             AppCompatImageView fourthIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.e7);
                                             if (fourthIcon != null) {
                                                // The order of checks only decides which id is
                                                // reported when several views are missing; all
                                                // twenty-three must exist for a binding to be built.
                                                id = R.id.ch4;
                                                RealtimeBlurView blurView = (RealtimeBlurView)ViewBindings.findChildViewById(rootView, R.id.ch4);
                                                if (blurView != null) {
                                                   id = R.id.gc;
                                                   ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.gc);
                                                   if (contentLayout != null) {
                                                      id = R.id.a5_;
                                                      FlexboxLayout tagsLayout = (FlexboxLayout)ViewBindings.findChildViewById(rootView, R.id.a5_);
                                                      if (tagsLayout != null) {
                                                         id = R.id.cly;
                                                         RoundImageView coverImage = (RoundImageView)ViewBindings.findChildViewById(rootView, R.id.cly);
                                                         if (coverImage != null) {
                                                            id = R.id.cm1;
                                                            AppCompatImageView badgeImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.cm1);
                                                            if (badgeImage != null) {
                                                               id = R.id.btu;
                                                               APTextView nameText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.btu);
                                                               if (nameText != null) {
                                                                  id = R.id.c03;
                                                                  APTextView subtitleText = (APTextView)ViewBindings.findChildViewById(rootView, R.id.c03);
                                                                  if (subtitleText != null) {
                                                                     id = R.id.c04;
                                                                     APTextView infoText1 = (APTextView)ViewBindings.findChildViewById(rootView, R.id.c04);
                                                                     if (infoText1 != null) {
                                                                        id = R.id.c05;
                                                                        APTextView infoText2 = (APTextView)ViewBindings.findChildViewById(rootView, R.id.c05);
                                                                        if (infoText2 != null) {
                                                                           // Reached only when every lookup succeeded; the
                                                                           // views go to the constructor in the same order as
                                                                           // its parameters.
                                                                           return new ActorEditBlockBinding(rootView, avatarImage, firstText, firstLayout, firstIcon, secondText, secondLayout, secondIcon, thirdText, thirdLayout, thirdIcon, fourthText, fourthLayout, fourthContainer, fourthIcon, blurView, contentLayout, tagsLayout, coverImage, badgeImage, nameText, subtitleText, infoText1, infoText2);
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

      // Runs whenever any lookup returned null; getResourceName turns the stored int into the full
      // package:type/entry name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      // A missing view is signalled as NullPointerException, so callers catching that type also
      // catch this mismatch between layout and binding.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Adds the layout's views to parent and binds against parent itself, so the returned binding's
    * root is the caller's container.
    */
   @NonNull
   public static ActorEditBlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      Object[] objArray = new Object[]{inflater, parent};
      ChangeQuickRedirect redirect = ActorEditBlockBinding.changeQuickRedirect;
      if (PatchProxy.isSupport(objArray, null, redirect, 14816846)) {
         return (ActorEditBlockBinding)PatchProxy.accessDispatch(objArray, null, redirect, 14816846);
      }
      // Checked before inflating because the two-argument inflate attaches the new views to this
      // parent; a null parent fails here with the message "parent".
      Objects.requireNonNull(parent, "parent");
      // Passing parent as root attaches the result to it; the returned view is ignored because the
      // lookups below start from parent.
      inflater.inflate(R.layout.agd, parent);
      // If parent already holds views with the same ids, for example from an earlier call, the
      // lookups return the first match found in the search, which may not be the copy just added.
      return bind(parent);
   }

   /**
    * Returns the view that was passed to bind; for inflate this is the parent container.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
