/*
 * Binds five views of SearchBaseFragment from its root: the search box, the search and history
 * layouts, the cancel button and the scroll view. Subclass binders such as
 * MovieSearchFragment_ViewBinding run this constructor first and call unbind last, after clearing
 * their own fields. Unbinding is allowed once; the target is dropped before the fields are
 * cleared.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

/**
 * ButterKnife 10 binder of SearchBaseFragment (the ids and fields of its older $$ViewBinder): binds the
 * five search views; unbind clears them.
 */
public class SearchBaseFragment_ViewBinding implements Unbinder {
    private SearchBaseFragment target;

    public SearchBaseFragment_ViewBinding(SearchBaseFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if the id is absent or of another type, so any
        // layout a subclass uses needs all five ids.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearButtonEditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.search_history_content, "field 'contentLayout'", LinearLayout.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'cancelButton'", Button.class);
        // search_scroll_layout is also bound by MovieSearchFragment_ViewBinding, to its own field.
        target.searchScrollLayout = Utils.findRequiredViewAsType(source, R.id.search_scroll_layout, "field 'searchScrollLayout'", ScrollView.class);
    }

    @Override
    public void unbind() {
        SearchBaseFragment target = this.target;
        // A second call throws here, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSearch = null;
        target.searchLayout = null;
        target.contentLayout = null;
        target.cancelButton = null;
        target.searchScrollLayout = null;
    }
}
