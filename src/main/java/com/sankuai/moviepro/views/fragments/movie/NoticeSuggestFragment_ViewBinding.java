/*
 * Binds the search box and cancel button of NoticeSuggestFragment from the given root view and
 * clears both on unbind; it stands alone rather than extending SearchBaseFragment_ViewBinding,
 * though it uses the same two ids.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

/**
 * ButterKnife 10 binder of NoticeSuggestFragment (the ids and fields of its older $$ViewBinder): binds
 * et_search and search_cancel; unbind clears both fields.
 */
public class NoticeSuggestFragment_ViewBinding implements Unbinder {
    private NoticeSuggestFragment target;

    public NoticeSuggestFragment_ViewBinding(NoticeSuggestFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or has another type, so the fragment's layout must hold both views.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearButtonEditText.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'cancelButton'", Button.class);
    }

    @Override
    public void unbind() {
        NoticeSuggestFragment target = this.target;
        // The binder is single use: target is dropped before the fields, so a second unbind throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSearch = null;
        target.cancelButton = null;
    }
}
