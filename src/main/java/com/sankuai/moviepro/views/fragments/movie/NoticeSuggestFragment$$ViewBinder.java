/*
 * Binds NoticeSuggestFragment's search field and cancel button by view id on bind, and sets both
 * to null on unbind.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

public class NoticeSuggestFragment$$ViewBinder<T extends NoticeSuggestFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field if an id is missing.
        // NoticeSuggestFragment binds the root inflated from notice_search, so that layout must
        // contain et_search and search_cancel.
        target.etSearch = (ClearButtonEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.cancelButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.search_cancel, "field 'cancelButton'"), R.id.search_cancel, "field 'cancelButton'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.cancelButton = null;
    }
}
