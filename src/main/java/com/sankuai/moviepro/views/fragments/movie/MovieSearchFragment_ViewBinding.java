/*
 * Binds MovieSearchFragment after the base binder has bound its five views; scrollLayout is looked
 * up by the same id as the base's searchScrollLayout, so both fields point at one ScrollView.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.sankuai.moviepro.R;

/**
 * ButterKnife 10 binder of MovieSearchFragment (the field of its older $$ViewBinder): the base's
 * search views, then the scroll layout.
 */
public class MovieSearchFragment_ViewBinding extends SearchBaseFragment_ViewBinding {
    private MovieSearchFragment target;

    public MovieSearchFragment_ViewBinding(MovieSearchFragment target, View source) {
        super(target, source);
        this.target = target;
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.search_scroll_layout, "field 'scrollLayout'", ScrollView.class);
    }

    @Override
    public void unbind() {
        MovieSearchFragment target = this.target;
        // Nulling target before super.unbind makes a second call fail here, before the base clears
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollLayout = null;
        super.unbind();
    }
}
