/*
 * Movie search screen that turns a submitted query into a child results fragment. onSearch records
 * non-empty queries in history and calls onSuggestQuery, which strips the keyword. The first time,
 * it adds a MovieSearchResultFragment into search_content with the arguments; once that child
 * exists, it hands it the new arguments to refresh. onReset removes the child and clears the
 * reference, so the next query creates a fresh one. resetSearch uses the same reference to choose
 * between clearing the text and closing the activity.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.sankuai.moviepro.R;

public class MovieSearchFragment extends SuggestSearchBaseFragment {
    @BindView(R.id.search_scroll_layout)
    ScrollView scrollLayout;
    MovieSearchResultFragment resultFragment = null;

    @Override
    protected void onReset() {
        if (this.resultFragment != null) {
            getChildFragmentManager().beginTransaction().remove(this.resultFragment).commit();
            this.resultFragment = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getAppCompatActivity().getSupportActionBar().hide();
    }

    @Override
    protected void onSearch(String query, boolean fromHistory) {
        super.onSearch(query, fromHistory);
        if (query != null && !query.equals("")) {
            addHistory(query);
            // The page is always 1. The source code is 2 for a query picked from history and 7 for
            // a typed one.
            onSuggestQuery(query, 1, fromHistory ? 2 : 7);
            hideKeyboard();
        }
    }

    @Override
    protected void onSuggestQuery(String query, int page, int source) {
        String keyword = stripSpecialChars(query);
        super.onSuggestQuery(keyword, page, source);
        Bundle bundle = new Bundle();
        // These keys must match the ones read in MovieSearchResultFragment.handleArguments. Only
        // when "sourch_source" is present does the keyword reach the presenter.
        bundle.putString("_extra_keyword", keyword);
        bundle.putInt("_extra_tp", 1);
        bundle.putInt("sourch_source", source);
        // The first query creates and adds the child with the arguments. After that, the same
        // child is reused and refreshed.
        if (this.resultFragment == null) {
            this.resultFragment = new MovieSearchResultFragment();
            this.resultFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.search_content, this.resultFragment).commitAllowingStateLoss();
            return;
        }
        this.resultFragment.refreshWithArguments(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages so that none of them run after the fragment is destroyed.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void resetSearch() {
        if (this.resultFragment == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } else {
            this.etSearch.setText(null);
        }
    }
}
