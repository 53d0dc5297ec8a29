/*
 * Wraps an item layout whose root is an ActorDetailVideoItemView and exposes that one view through
 * two fields that hold the same instance. inflate builds the layout detached from any parent, adds
 * it to the parent if asked, and hands the root to bind. bind checks the root for null, casts it
 * and constructs the binding. Each entry point first offers the call to PatchProxy and returns the
 * patch's result when a patch claims it.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailVideoItemView;

public final class ActorDetailVideoItemBinding implements androidx.viewbinding.ViewBinding {
	
    // Robust hotfix hook; PatchProxy redirects calls when a patch is installed.
    public static ChangeQuickRedirect changeQuickRedirect;
    
	/**
	 * Root returned by getRoot; bind passes the same object here and to itemView.
	 */
	@NonNull
	public ActorDetailVideoItemView rootItemView;
	@NonNull
	public ActorDetailVideoItemView itemView;
	
	public ActorDetailVideoItemBinding(@NonNull ActorDetailVideoItemView rootItemView, @NonNull ActorDetailVideoItemView itemView) {
		Object[] objArr = {rootItemView, itemView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the constructor, the method returns before either field is
        // assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8150011)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8150011);
            return;
        }
		this.rootItemView = rootItemView;
		this.itemView = itemView;
	}

	@Override
	@NonNull
	public ActorDetailVideoItemView getRoot() {
		return rootItemView;
	}

	@NonNull
	public static ActorDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The boolean is boxed as a Byte, 1 for true and 0 for false, so the patch hook receives
		// every argument as an object.
		Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11399545)) {
            return (ActorDetailVideoItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11399545);
        }
		// Passing parent while not attaching lets it supply layout params; the attach is left to
		// addView below, which needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.dd, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActorDetailVideoItemBinding bind(@NonNull View rootView) {
		Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7479737)) {
            return (ActorDetailVideoItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7479737);
        }
		// A null root fails here with a message naming the argument, before the cast; a root of
		// another view class fails at the cast with ClassCastException.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The layout's root is the item view itself.
		ActorDetailVideoItemView itemView = (ActorDetailVideoItemView) rootView;
		return new ActorDetailVideoItemBinding(itemView, itemView);
	}
}
