/*
 * Binds a layout that is merged directly into a parent supplied by the caller, so that parent
 * becomes the binding's root and the four child views are looked up beneath it. inflate requires a
 * non-null parent, inflates the layout into it and delegates to bind. bind resolves the title,
 * subtitle, action and icon views in that order and throws on the first one it cannot find. As in
 * the other bindings, each method first gives PatchProxy the chance to handle the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class AgaBinding implements androidx.viewbinding.ViewBinding {
	
    // Robust hotfix hook; PatchProxy redirects calls when a patch is installed.
    public static ChangeQuickRedirect changeQuickRedirect;
    
	/**
	 * Holds the view that bind was given; when the binding comes from inflate, this is the parent
	 * rather than a view from the layout.
	 */
	@NonNull
	public View rootView;
	@NonNull
	public APTextView titleText;
	@NonNull
	public APTextView subtitleText;
	@NonNull
	public APTextView actionText;
	@NonNull
	public AppCompatImageView iconImage;
	
	public AgaBinding(@NonNull View rootView, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView actionText, @NonNull AppCompatImageView iconImage) {
		Object[] objArr = {rootView, titleText, subtitleText, actionText, iconImage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8692461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8692461);
            return;
        }
		this.rootView = rootView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.actionText = actionText;
		this.iconImage = iconImage;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static AgaBinding bind(@NonNull View rootView) {
		Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4530160)) {
            return (AgaBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4530160);
        }
		int id;
		// id is set before each lookup, so a break out of this labeled block leaves id naming the
		// view that was not found. For example, if titleText resolves but R.id.cp does not, id
		// still holds R.id.cp when the message is built.
		missingId: {
			id = R.id.cn;
			// findChildViewById returns null when no descendant has the id; a match of a different
			// class fails at this assignment with ClassCastException.
			APTextView titleText = ViewBindings.findChildViewById(rootView, R.id.cn);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.cp;
			APTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.cp);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.cq;
			APTextView actionText = ViewBindings.findChildViewById(rootView, R.id.cq);
			if (actionText == null) {
				break missingId;
			}

			id = R.id.cm7;
			AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.cm7);
			if (iconImage == null) {
				break missingId;
			}

			return new AgaBinding(rootView, titleText, subtitleText, actionText, iconImage);
		}
		// Reached only through a break; getResourceName turns the numeric id into its
		// package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static AgaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		Object[] objArr = {inflater, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 596453)) {
            return (AgaBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 596453);
        }
		// The layout's views become children of parent and bind then searches parent, so a null
		// parent fails here with the message "parent".
		Objects.requireNonNull(parent, "parent");
		// With a non-null root, this inflate overload attaches the inflated views to parent; the
		// returned view is ignored because bind works on parent.
		inflater.inflate(R.layout.aga, parent);
		return bind(parent);
	}
}
