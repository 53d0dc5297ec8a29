/*
 * Binds MovieSearchFragment's scroll layout after the superclass binder has bound the inherited
 * search views, and clears it again on unbind.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

public class MovieSearchFragment$$ViewBinder<T extends MovieSearchFragment> extends SearchBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        super.bind(finder, t, obj);
        // findRequiredView fails with an error naming scrollLayout if the bound view has no
        // search_scroll_layout.
        t.scrollLayout = (ScrollView) finder.castView((View) finder.findRequiredView(obj, R.id.search_scroll_layout, "field 'scrollLayout'"), R.id.search_scroll_layout, "field 'scrollLayout'");
    }

    @Override
    public void unbind(T t) {
        super.unbind(t);
        t.scrollLayout = null;
    }
}
