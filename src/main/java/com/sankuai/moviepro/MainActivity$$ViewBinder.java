/*
 * Binds android.R.id.tabhost to MainActivity.fragmentTabHost, failing through findRequiredView if
 * the view is missing, and clears the field again on unbind.
 */
package com.sankuai.moviepro;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.views.custom_views.FragmentTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity>  implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, android.R.id.tabhost, "field 'fragmentTabHost'");
        // castView assigns the found view to the field's FragmentTabHost type.
        target.fragmentTabHost = finder.castView(view, android.R.id.tabhost, "field 'fragmentTabHost'");
    }

    @Override
    public void unbind(T target) {
        target.fragmentTabHost = null;
    }
}
