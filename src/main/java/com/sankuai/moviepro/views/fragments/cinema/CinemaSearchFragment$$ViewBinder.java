/*
 * Binds the city chooser into a CinemaSearchFragment after the parent binder has bound its own
 * views. The required view is stored as tvCity, and debounced clicks on it call changeCity.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.fragments.movie.NoticeSuggestFragment$$ViewBinder;

public class CinemaSearchFragment$$ViewBinder<T extends CinemaSearchFragment> extends NoticeSuggestFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.choose_btn, "field 'tvCity' and method 'changeCity'");
        target.tvCity = finder.castView(view, R.id.choose_btn, "field 'tvCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeCity();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // This runs after the parent unbind, so the fragment keeps no reference to the city view
        // once unbinding finishes.
        target.tvCity = null;
    }
}
