/*
 * Keeps typed references to a recycler view and two text views found under a parent view, which
 * itself becomes rootView. inflate requires a non-null parent, inflates R.layout.aeo into it, and
 * binds that parent. bind looks up three IDs in order and throws NullPointerException naming the
 * first one absent. The constructor, bind and inflate each defer to PatchProxy when it reports a
 * redirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class RecyclerSectionBinding2 implements androidx.viewbinding.ViewBinding {

   @NonNull
   public APTextView firstText;

   @NonNull
   public RecyclerView recyclerView;

   @NonNull
   public View rootView;

   @NonNull
   public APTextView secondText;
   public static ChangeQuickRedirect changeQuickRedirect;

   public RecyclerSectionBinding2(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull APTextView firstText, @NonNull APTextView secondText) {
      Object[] objArr = {rootView, recyclerView, firstText, secondText};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 856105)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 856105);
         return;
      }
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @NonNull
   public static RecyclerSectionBinding2 bind(@NonNull View view) {
      Object[] objArr = {view};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2779125)) {
         return (RecyclerSectionBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2779125);
      }
      // id follows each lookup so the message names the child that failed. For example, if the
      // recycler view is found but R.id.c5x is not, id holds R.id.c5x at the throw.
      int id = R.id.cqm;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cqm);
      if (recyclerView != null) {
         id = R.id.c5x;
         APTextView firstText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c5x);
         if (firstText != null) {
            id = R.id.tv_title;
            // R.id.tv_title fills secondText here, not firstText.
            APTextView secondText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
            if (secondText != null) {
               return new RecyclerSectionBinding2(view, recyclerView, firstText, secondText);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static RecyclerSectionBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      Object[] objArr = {layoutInflater, viewGroup};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8783261)) {
         return (RecyclerSectionBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8783261);
      }
      // A null viewGroup throws NullPointerException with the message "parent" before inflation.
      Objects.requireNonNull(viewGroup, "parent");
      // Attaches the new views to viewGroup. The return value is unused because bind searches
      // viewGroup itself, and if bind throws, the views stay attached.
      layoutInflater.inflate(R.layout.aeo, viewGroup);
      return bind(viewGroup);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
