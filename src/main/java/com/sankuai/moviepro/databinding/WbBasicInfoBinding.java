/*
 * Binds a detail layout whose ConstraintLayout root holds an info block, an image, a scroll view,
 * a linear container and a text view. inflate builds the layout detached, adds it to parent only
 * on request, and passes the root to bind; the one-argument inflate does the same with no parent.
 * bind looks up the five children by id in order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it casts the root and calls the constructor. Every method
 * first lets PatchProxy take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.wbdetail.WbBasicInfoBlock;

public final class WbBasicInfoBinding implements androidx.viewbinding.ViewBinding {
	
    // Robust hotfix hook; PatchProxy redirects calls when a patch is installed.
    public static ChangeQuickRedirect changeQuickRedirect;
    
	/**
	 * Resolved from R.id.a7o; because the lookup result is typed as WbBasicInfoBlock, a view of
	 * another class under that id fails at the assignment.
	 */
	@NonNull
	public WbBasicInfoBlock basicInfoBlock;
	@NonNull
	public ImageView image;
	@NonNull
	public NestedScrollView scrollView;
	@NonNull
	public LinearLayout container;
	@NonNull
	public TextView text;
	/**
	 * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
	 */
	@NonNull
	public ConstraintLayout rootLayout;
	
	public WbBasicInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull WbBasicInfoBlock basicInfoBlock, @NonNull ImageView image, @NonNull NestedScrollView scrollView, @NonNull LinearLayout container, @NonNull TextView text) {
		Object[] objArr = {rootLayout, basicInfoBlock, image, scrollView, container, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched constructor returns before any assignment, leaving every field null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15804473)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15804473);
            return;
        }
		this.basicInfoBlock = basicInfoBlock;
		this.image = image;
		this.scrollView = scrollView;
		this.container = container;
		this.text = text;
		this.rootLayout = rootLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static WbBasicInfoBinding bind(@NonNull View rootView) {
		Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6223873)) {
            return (WbBasicInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6223873);
        }
		int id;
		// id tracks the lookup in progress. For example, if R.id.a7o and R.id.af2 resolve but
		// R.id.bew does not, the break leaves id at R.id.bew and the two views already found are
		// discarded.
		missingId: {
			id = R.id.a7o;
			WbBasicInfoBlock basicInfoBlock = ViewBindings.findChildViewById(rootView, R.id.a7o);
			if (basicInfoBlock == null) {
				break missingId;
			}

			id = R.id.af2;
			ImageView image = ViewBindings.findChildViewById(rootView, R.id.af2);
			if (image == null) {
				break missingId;
			}

			id = R.id.bew;
			NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.bew);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.bgr;
			// findChildViewById calls findViewById on each direct child of the root, so a view
			// nested inside the scroll view is still found.
			LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.bgr);
			if (container == null) {
				break missingId;
			}

			id = R.id.c4n;
			TextView text = ViewBindings.findChildViewById(rootView, R.id.c4n);
			if (text == null) {
				break missingId;
			}

			// The root is cast only after all five lookups succeed, so a wrong root type shows up
			// as ClassCastException rather than the missing-view message.
			return new WbBasicInfoBinding((ConstraintLayout) rootView, basicInfoBlock, image, scrollView, container, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static WbBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3916214)) {
            return (WbBasicInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3916214);
        }
		// Passing parent while not attaching lets it supply layout params; addView below does the
		// attach and needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.ac3, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WbBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
		Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10797006)) {
            return (WbBasicInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10797006);
        }
		// Delegates with a null parent and no attach; the caller must add the returned root to a
		// view hierarchy.
		return inflate(inflater, null, false);
	}
}
