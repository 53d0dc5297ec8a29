/*
 * Shows upcoming-movie search results and lets the user add or remove movies from the
 * selectedMovies list held by SchComingMovieSearchActivity. readArguments passes the keyword to
 * MovieSessionSearchPresenter. onViewCreated binds the adapter to the activity's list and, only
 * when hosted by that activity, installs a click handler. The handler logs a tracking event,
 * toggles each movie's itemType, and enforces a cap of 10 selected movies.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.search.MovieSessionSearchPresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.activities.search.SchComingMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.schedule.MovieSessionMovieAdapter;

public class SchComingMovieSearchReusltFragment extends BaseSearchResultFragment<Movie, MovieSessionSearchPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // search
    public String keyword;

    @Override
    public void readArguments(Bundle arguments) {
        if (PatchProxy.isSupport(new Object[]{arguments}, this, changeQuickRedirect, 7279305)) {
            PatchProxy.accessDispatch(new Object[]{arguments}, this, changeQuickRedirect, 7279305);
            return;
        }
        if (arguments != null) {
            // As in the cinema result screen, the first call after creation only clears the flag.
            // Later calls reset the list and empty view before a new keyword is applied.
            if (!created) {
                setData(null);
                if (adapter != null && getContext() != null) {
                    adapter.setEmptyView(viewHelper.createContainer(getActivity(), recyclerView));
                }
            } else {
                created = false;
            }
            keyword = arguments.getString("_extra_keyword");
            if (getPresenter() != null) {
                // The keyword reaches the presenter only if the presenter already exists. The
                // field keeps it otherwise.
                getPresenter().keyword = keyword;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8149267)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8149267);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Load-more is switched off, so the list shows a single page of results.
        adapter.setEnableLoadMore(false);
        viewHelper.emptyText = getString(R.string.oy);
        viewHelper.emptyIcon = R.drawable.zw;
        FragmentActivity activity = getActivity();
        // Under any other host the fragment shows results but installs no click handler, so taps
        // do nothing.
        if (!(activity instanceof SchComingMovieSearchActivity)) {
            return;
        }

        SchComingMovieSearchActivity comingActivity = (SchComingMovieSearchActivity) activity;
        MovieSessionMovieAdapter movieAdapter = (MovieSessionMovieAdapter) adapter;
        // The adapter is given the activity's own selectedMovies list, so selection changes made
        // through the activity show up on the next notifyDataSetChanged.
        movieAdapter.setMovies(comingActivity.selectedMovies);
        this.adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (PatchProxy.isSupport(new Object[]{comingActivity, activity, adapter, view1, position}, this, changeQuickRedirect, 16559938)) {
                PatchProxy.accessDispatch(new Object[]{comingActivity, activity, adapter, view1, position}, this, changeQuickRedirect, 16559938);
                return;
            }

            MovieSessionMovieVO movie = (MovieSessionMovieVO) adapter.getData().get(position);
            // itemType 3 is rejected before tracking, so these taps are never logged.
            if (movie.itemType == 3) {
                ToastUtils.showShort(getActivity(), "已经添加了该影片");
                return;
            }
            // position and all_position are logged with the same value.
            ArrayMap<String, Object> values = new ArrayMap<>();
            values.put("keyword", keyword);
            values.put("search_id", presenter.searchId);
            values.put("stype", movie.stype);
            values.put("item_id", movie.movieId);
            values.put("position", position);
            values.put("all_position", position);
            EventTracker.logEvent("c_541ffzcy", "b_bu95i31s", values);
            // At 10 or more selected movies, a type-2 tap is refused with a toast. Any other tap
            // removes the movie and sets it to 2, so the user can still deselect at the cap. For
            // example, with 10 selected, tapping a type-1 movie leaves 9.
            if (comingActivity.selectedMovies.size() >= 10) {
                if (movie.itemType == 2) {
                    ToastUtils.showShortRes(activity, R.string.ym);
                    return;
                } else {
                    comingActivity.selectedMovies.remove(movie);
                    movie.itemType = 2;
                    comingActivity.refreshConfirmButton();
                }
            } else {
                // Below the cap, type 1 becomes 2 and any other type becomes 1. The activity's
                // updateSelection then applies the change.
                movie.itemType = movie.itemType == 1 ? 2 : 1;
                comingActivity.updateSelection(movie);
            }
            // The whole list is redrawn so every row reflects the updated itemType values.
            this.adapter.notifyDataSetChanged();
        });
    }

    @Override
    public PtrBaseAdapter<MovieSessionMovieVO> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7640392)) {
            return (PtrBaseAdapter<MovieSessionMovieVO>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7640392);
        }
        return new MovieSessionMovieAdapter();
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7285280)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7285280);
        }
        return "c_541ffzcy";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public MovieSessionSearchPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13429293)) {
            return (MovieSessionSearchPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13429293);
        }
        return new MovieSessionSearchPresenter();
    }
}
