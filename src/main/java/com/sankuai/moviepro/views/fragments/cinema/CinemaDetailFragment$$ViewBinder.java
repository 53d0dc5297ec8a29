/*
 * Binds CinemaDetailFragment's annotated fields to views in its inflated layout and wires click
 * listeners for the two in-page tabs and the info area. Each view is looked up by id with
 * findRequiredView, so a missing view fails binding, and the quoted description names the field or
 * method in that error. bind runs once the layout exists and unbind reverses it. The business and
 * movie tabs are stored in fields and also get listeners; the info_layout view only gets a
 * listener.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

public class CinemaDetailFragment$$ViewBinder<T extends CinemaDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.cinema_title, "field 'tvName'"), R.id.cinema_title, "field 'tvName'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.cinema_content, "field 'tvContent'"), R.id.cinema_content, "field 'tvContent'");
        View view;
        // The same found view serves both the field cast and the listener, so the id is looked up
        // once.
        view = finder.findRequiredView(source, R.id.businessTab, "field 'businessTab' and method 'busTabClick'");
        target.businessTab = finder.castView(view, R.id.businessTab, "field 'businessTab'");
        view.setOnClickListener(
                new BusinessTabClickListener(this, target));
        view = finder.findRequiredView(source, R.id.movieTab, "field 'movieBoxTab' and method 'movieTabClick'");
        target.movieBoxTab = finder.castView(view, R.id.movieTab, "field 'movieBoxTab'");
        view.setOnClickListener(
                new MovieTabClickListener(this, target));
        target.businessView = finder.castView(finder.findRequiredView(source, R.id.businessView, "field 'businessView'"), R.id.businessView, "field 'businessView'");
        target.movieView = finder.castView(finder.findRequiredView(source, R.id.movieView, "field 'movieView'"), R.id.movieView, "field 'movieView'");
        target.realTab = finder.castView(finder.findRequiredView(source, R.id.real_tab, "field 'realTab'"), R.id.real_tab, "field 'realTab'");
        view = finder.findRequiredView(source, R.id.info_layout, "method 'infoClick'");
        // Each listener gets the binder and the target, so clicks reach the fragment instance that
        // was bound.
        view.setOnClickListener(
                new InfoClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvContent = null;
        target.businessTab = null;
        target.movieBoxTab = null;
        target.businessView = null;
        target.movieView = null;
        target.realTab = null;
    }
}
