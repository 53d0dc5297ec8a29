/*
 * Shows a paged movie list as the hot tab of the movie picker, where tapping toggles the movie in
 * NewMovieSearchActivity's selection and logs the change. The adapter shares selectedIds with the
 * activity, so a redraw after a toggle, or on becoming visible, shows picks made from any tab.
 * Unlike the upcoming tab, onAdapterReady here does not switch on load-more.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.MovieSearchPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.search.NewMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.MovieListAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class MovieHotFragment extends PageRcFragment<Movie, MovieSearchPresenter> {
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The adapter is null before the view exists, so a visibility change that early is
        // skipped.
        if (visible && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    @Override
    public BaseQuickAdapter<Movie, QuickViewHolder> createAdapter() {
        // The host must be a NewMovieSearchActivity, because the adapter is bound to that
        // activity's selectedIds.
        NewMovieSearchActivity activity = (NewMovieSearchActivity) getActivity();
        return new MovieListAdapter(activity.selectedIds);
    }

    @Override
    public void onAdapterReady() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter xadapter, View view, int position) {
                FragmentActivity activity = getActivity();
                // The host is checked first, so under another activity the tap neither changes the
                // selection nor logs an event.
                if (!(activity instanceof NewMovieSearchActivity)) {
                    return;
                }
                Movie movie = (Movie) xadapter.getData().get(position);
                ArrayMap<String, Object> args = new ArrayMap<>();
                args.put("movie_id", movie.id);
                NewMovieSearchActivity searchActivity = (NewMovieSearchActivity) activity;
                // Tapping a selected movie removes it (logged with selected 0); tapping any other
                // movie adds it (logged with 1).
                if (searchActivity.selectedIds.contains(movie.id)) {
                    searchActivity.removeMovie(movie.id);
                    args.put("selected", 0);
                } else {
                    searchActivity.addMovie(movie);
                    args.put("selected", 1);
                }
                EventTracker.writeClick("c_fg2ejr79", "b_n3vi829n", args);
                // A full redraw is needed because the change lives in the shared id set, not in
                // the adapter's data.
                adapter.notifyDataSetChanged();
                searchActivity.updateSelectionCount();
            }
        });
    }

    @NonNull
    @Override
    public MovieSearchPresenter createPresenter() {
        return new MovieSearchPresenter();
    }
}
