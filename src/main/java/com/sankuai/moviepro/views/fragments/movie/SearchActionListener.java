package com.sankuai.moviepro.views.fragments.movie;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The search box's action key of NoticeSuggestFragment: a non-blank, trimmed keyword goes to
 * onKeywordSubmitted as typed (not from the history). The action is always consumed.
 */
public class SearchActionListener implements TextView.OnEditorActionListener {
    private final NoticeSuggestFragment fragment;

    public SearchActionListener(NoticeSuggestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = v.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            fragment.onKeywordSubmitted(keyword, false);
        }
        return true;
    }
}
