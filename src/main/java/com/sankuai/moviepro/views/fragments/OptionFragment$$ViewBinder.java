/*
 * Copies the views of an inflated OptionFragment layout into the fragment's fields. bind looks up
 * each id through the Finder, casts it to the field's declared type and assigns it. It also puts a
 * click listener on the to_host view. unbind sets the same nine fields back to null, so the fields
 * can be trusted only between a bind and the next unbind.
 */
package com.sankuai.moviepro.views.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.R;

public class OptionFragment$$ViewBinder<T extends OptionFragment> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView is given a description naming the field, so a missing id is reported by
		// the field it was meant for rather than by a raw id.
		view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearItem'");
		// castView gets the target type from the field being assigned: MineItemLayout, CheckBox or
		// ImageButton.
		target.clearItem = finder.castView(view, R.id.clear_cache, "field 'clearItem'");
		view = finder.findRequiredView(source, R.id.to_score, "field 'scoreItem'");
		target.scoreItem = finder.castView(view, R.id.to_score, "field 'scoreItem'");
		view = finder.findRequiredView(source, R.id.version, "field 'versionItem'");
		target.versionItem = finder.castView(view, R.id.version, "field 'versionItem'");
		view = finder.findRequiredView(source, R.id.check_version, "field 'checkItem'");
		target.checkItem = finder.castView(view, R.id.check_version, "field 'checkItem'");
		view = finder.findRequiredView(source, R.id.feedback, "field 'surveyItem'");
		target.surveyItem = finder.castView(view, R.id.feedback, "field 'surveyItem'");
		view = finder.findRequiredView(source, R.id.toast_mge_event, "field 'toast_mge_event'");
		target.toast_mge_event = finder.castView(view, R.id.toast_mge_event, "field 'toast_mge_event'");
		view = finder.findRequiredView(source, R.id.toast_mpt_event, "field 'toast_mpt_event'");
		target.toast_mpt_event = finder.castView(view, R.id.toast_mpt_event, "field 'toast_mpt_event'");
		view = finder.findRequiredView(source, R.id.cinema_notice, "field 'cinemaItem'");
		target.cinemaItem = finder.castView(view, R.id.cinema_notice, "field 'cinemaItem'");
		view = finder.findRequiredView(source, R.id.push_event, "field 'push_event'");
		target.push_event = finder.castView(view, R.id.push_event, "field 'push_event'");
		// The to_host view is never stored; only its listener, built from this binder and the
		// target, keeps a reference to it.
		view = finder.findRequiredView(source, R.id.to_host, "method 'toHost'");
		view.setOnClickListener(new OptionFragmentToHostListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// Only the nine stored fields are cleared; the to_host listener set in bind is left in
		// place.
		target.clearItem = null;
		target.scoreItem = null;
		target.versionItem = null;
		target.checkItem = null;
		target.surveyItem = null;
		target.toast_mge_event = null;
		target.toast_mpt_event = null;
		target.cinemaItem = null;
		target.push_event = null;
	}
}
