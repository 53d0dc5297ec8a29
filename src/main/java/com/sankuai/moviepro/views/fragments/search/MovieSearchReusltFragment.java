/*
 * Shows movie results for a search keyword and lets a tap toggle that movie in whichever host
 * keeps the picks: a NewMovieSearchActivity, or else a parent MovieSearchFragment. Each argument
 * bundle sets the keyword on the MovieSearchPresenter. Every bundle except the first one after
 * creation also clears the list and restores the empty view, so old results do not show. The
 * adapter is built over the same host's selectedIds, so a redraw after a toggle shows the change.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.mvp.presenters.search.MovieSearchPresenter;
import com.sankuai.moviepro.views.activities.search.NewMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.search.MovieAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class MovieSearchReusltFragment extends BaseSearchResultFragment<Movie, MovieSearchPresenter> {

    public String keyword;

    @Override
    public void readArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The created flag marks the first bundle after the fragment was built. That bundle only
        // clears the flag, while later bundles drop the old results.
        if (!created) {
            setData(null);
            // The empty view needs both an adapter and a context, so before attachment only the
            // data is cleared.
            if (adapter != null && getContext() != null) {
                adapter.setEmptyView(viewHelper.createContainer(getActivity(), recyclerView));
            }
        } else {
            created = false;
        }

        keyword = bundle.getString("_extra_keyword");
        // If the presenter does not exist yet, the keyword is only stored in the field.
        if (getPresenter() != null) {
            getPresenter().setKeyword(keyword);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ptrFrameLayout.setEnabled(false);
        viewHelper.emptyText = getString(R.string.oy);
        viewHelper.emptyIcon = R.drawable.zw;

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item ends the tap without any change.
                Movie movie = (Movie) adapter.getItem(position);
                if (movie == null) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity instanceof NewMovieSearchActivity) {
                    NewMovieSearchActivity searchActivity = (NewMovieSearchActivity) activity;
                    // The activity decides whether to add or remove the movie, and also receives
                    // the keyword, the presenter's search id and the row position.
                    searchActivity.toggleSelection(movie, keyword, presenter.searchId, position);
                    adapter.notifyDataSetChanged();
                    searchActivity.updateSelectionCount();
                } else if (getParentFragment() instanceof MovieSearchFragment) {
                    // Under the older compare picker the picks live in the parent search fragment.
                    MovieSearchFragment searchFragment = (MovieSearchFragment) getParentFragment();
                    searchFragment.toggleMovie(movie);
                    adapter.notifyDataSetChanged();
                    searchFragment.updateOkButton();
                }
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "c_bwpcmo8";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    @Override
    public BaseQuickAdapter<Movie, QuickViewHolder> createAdapter() {
        // A MovieSearchFragment parent is checked first here, while the click handler checks the
        // activity first. Both paths must bind to the same selectedIds that the toggles change.
        if (getParentFragment() instanceof MovieSearchFragment) {
            return new MovieAdapter(-1, ((MovieSearchFragment) getParentFragment()).selectedIds);
        }
        // Any other case assumes a NewMovieSearchActivity host. The cast is unchecked.
        NewMovieSearchActivity activity = (NewMovieSearchActivity) getActivity();
        return new MovieAdapter(-1, activity.selectedIds);
    }

    @Override
    public MovieSearchPresenter createPresenter() {
        return new MovieSearchPresenter();
    }
}
