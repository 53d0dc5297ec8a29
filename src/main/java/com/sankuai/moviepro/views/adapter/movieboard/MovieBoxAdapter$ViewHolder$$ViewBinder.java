/*
 * Binds MovieBoxAdapter$ViewHolder fields to views: bind looks up tv_name and tv_label as required
 * views under source and casts them into tvName and tvLable, and unbind sets both to null so the
 * holder stops referencing the row's views.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import com.sankuai.moviepro.R;

public class MovieBoxAdapter$ViewHolder$$ViewBinder<T extends MovieBoxAdapter$ViewHolder> implements ButterKnife$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife$Finder finder, final T target, Object source) {

        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLable'"), R.id.tv_label, "field 'tvLable'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvLable = null;
    }
}
