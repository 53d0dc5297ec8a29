package com.sankuai.moviepro.views.fragments.movie;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The search box's action key of SearchBaseFragment: a non-blank, trimmed query goes to onSearch
 * as typed (not from the history). The action is always consumed.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {
    private final SearchBaseFragment fragment;

    public EditorActionListener(SearchBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String query = v.getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            fragment.onSearch(query, false);
        }
        return true;
    }
}
