/*
 * Resolves the twelve views of a card layout whose root is a ConstraintLayout and holds them in
 * public fields for callers to fill in. bind is the only factory here. It looks up eleven children
 * by id in a fixed order and stops at the first one that is absent, reporting that view's resource
 * name in a NullPointerException. Otherwise it casts the root and passes everything to the
 * constructor. Both the constructor and bind defer to PatchProxy first.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ConstraintCardBinding3 implements androidx.viewbinding.ViewBinding {
	
    // Robust hotfix hook; PatchProxy redirects calls when a patch is installed.
    public static ChangeQuickRedirect changeQuickRedirect;
    
	/**
	 * Field order differs from the constructor's parameter order, which takes rootLayout first;
	 * anyone constructing a binding directly must follow the parameter order.
	 */
	@NonNull
	public ConstraintLayout contentLayout;
	@NonNull
	public View divider;
	@NonNull
	public APTextView titleText;
	@NonNull
	public APTextView subtitleText;
	@NonNull
	public APTextView timeText;
	@NonNull
	public APTextView countText;
	@NonNull
	public APTextView scoreText;
	@NonNull
	public ConstraintLayout footerLayout;
	@NonNull
	public APTextView actionText;
	@NonNull
	public RoundImageView coverImage;
	@NonNull
	public ImageView badgeImage;
	/**
	 * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
	 */
	@NonNull
	public ConstraintLayout rootLayout;
	
	public ConstraintCardBinding3(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView timeText, @NonNull APTextView countText, @NonNull APTextView scoreText, @NonNull ConstraintLayout footerLayout, @NonNull APTextView actionText, @NonNull RoundImageView coverImage, @NonNull ImageView badgeImage) {
		Object[] objArr = {rootLayout, contentLayout, divider, titleText, subtitleText, timeText, countText, scoreText, footerLayout, actionText, coverImage, badgeImage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch handles construction, the method returns before any field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6738193)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6738193);
            return;
        }
		this.contentLayout = contentLayout;
		this.divider = divider;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.timeText = timeText;
		this.countText = countText;
		this.scoreText = scoreText;
		this.footerLayout = footerLayout;
		this.actionText = actionText;
		this.coverImage = coverImage;
		this.badgeImage = badgeImage;
		this.rootLayout = rootLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ConstraintCardBinding3 bind(@NonNull View rootView) {
		Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4504452)) {
            return (ConstraintCardBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4504452);
        }
		int id;
		// Each lookup records its id first, so on a break id names the first missing view. For
		// example, if the first six children are found but R.id.b0a is not, the message names
		// R.id.b0a and none of the later ids are looked up.
		missingId: {
			id = R.id.vn;
			ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.vn);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.y7;
			// divider is typed as a plain View, so any view class under this id is accepted; the
			// other lookups need the declared class or a subclass.
			View divider = ViewBindings.findChildViewById(rootView, R.id.y7);
			if (divider == null) {
				break missingId;
			}

			id = R.id.a9q;
			APTextView titleText = ViewBindings.findChildViewById(rootView, R.id.a9q);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.a9w;
			APTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.a9w);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.axh;
			APTextView timeText = ViewBindings.findChildViewById(rootView, R.id.axh);
			if (timeText == null) {
				break missingId;
			}

			id = R.id.b0_;
			APTextView countText = ViewBindings.findChildViewById(rootView, R.id.b0_);
			if (countText == null) {
				break missingId;
			}

			id = R.id.b0a;
			APTextView scoreText = ViewBindings.findChildViewById(rootView, R.id.b0a);
			if (scoreText == null) {
				break missingId;
			}

			id = R.id.b5_;
			ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.b5_);
			if (footerLayout == null) {
				break missingId;
			}

			id = R.id.b5a;
			APTextView actionText = ViewBindings.findChildViewById(rootView, R.id.b5a);
			if (actionText == null) {
				break missingId;
			}

			id = R.id.brl;
			RoundImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.brl);
			if (coverImage == null) {
				break missingId;
			}

			id = R.id.brt;
			ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.brt);
			if (badgeImage == null) {
				break missingId;
			}

			// The root cast runs only after all eleven children are found, so a root that is not a
			// ConstraintLayout surfaces as ClassCastException rather than the missing-view
			// message.
			return new ConstraintCardBinding3((ConstraintLayout) rootView, contentLayout, divider, titleText, subtitleText, timeText, countText, scoreText, footerLayout, actionText, coverImage, badgeImage);
		}
		// Only a break reaches here; the id that is reported is the one set just before the failed
		// lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
