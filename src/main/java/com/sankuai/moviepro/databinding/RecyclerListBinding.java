/*
 * Binds a list layout in which an included sub-layout and a RecyclerView sit inside a
 * ConstraintLayout root. Both inflate overloads end in bind: the one-argument form inflates with
 * no parent, and the three-argument form inflates detached and optionally adds the root to parent.
 * bind finds the include's view and hands it to IncludedLayoutBinding.bind, reuses the root as
 * contentLayout, then finds the RecyclerView. It throws with the resource name of the first id it
 * cannot find.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
	
    // Robust hotfix hook; PatchProxy redirects calls when a patch is installed.
    public static ChangeQuickRedirect changeQuickRedirect;
    
	/**
	 * Binding for the included layout, built from the view that carries R.id.jj inside this root.
	 */
	@NonNull
	public IncludedLayoutBinding includedBinding;
	@NonNull
	public ConstraintLayout contentLayout;
	@NonNull
	public RecyclerView recyclerView;
	/**
	 * Holds the same ConstraintLayout as contentLayout, since bind passes the root for both.
	 */
	@NonNull
	public ConstraintLayout rootLayout;
	
	public RecyclerListBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncludedLayoutBinding includedBinding, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
		Object[] objArr = {rootLayout, includedBinding, contentLayout, recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9965064)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9965064);
            return;
        }
		this.includedBinding = includedBinding;
		this.contentLayout = contentLayout;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static RecyclerListBinding bind(@NonNull View rootView) {
		Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7732484)) {
            return (RecyclerListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7732484);
        }
		int id;
		missingId: {
			id = R.id.jj;
			View includedBinding = ViewBindings.findChildViewById(rootView, R.id.jj);
			if (includedBinding == null) {
				break missingId;
			}

			// Called before the RecyclerView lookup; any exception thrown from
			// IncludedLayoutBinding.bind propagates out of this method and does not go through the
			// missing-id message below.
			IncludedLayoutBinding binding = IncludedLayoutBinding.bind(includedBinding);

			// The root itself doubles as the content layout.
			final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

			// A break at this check reports R.id.bdg, and a break at the include check reports
			// R.id.jj.
			id = R.id.bdg;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.bdg);
			if (recyclerView == null) {
				break missingId;
			}

			return new RecyclerListBinding((ConstraintLayout) rootView, binding, contentLayout, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1066241)) {
            return (RecyclerListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1066241);
        }
		// Passing parent while not attaching lets it supply layout params; the attach is left to
		// addView, which needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.b9, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
		Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13607451)) {
            return (RecyclerListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13607451);
        }
		// With no parent, the root's layout attributes from XML are not turned into LayoutParams;
		// the caller has to attach the returned root itself.
		return inflate(inflater, null, false);
	}
}
