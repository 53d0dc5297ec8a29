/*
 * Shows movie search results as a selectable list for the hosting MonitorMovieSearchActivity,
 * which owns the shared selectedMovies collection. readArguments takes each new keyword, clears
 * old results where needed and hands the keyword to both the adapter and the MovieSearchPresenter.
 * onViewCreated gives the adapter the activity's selection and installs a tap handler. The tap
 * handler caps the selection at 10, may ask for confirmation on older releases, and calls
 * selectMovie. selectMovie flips the movie's itemType and then asks the activity and the adapter
 * to refresh, in that order.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.MovieSearchPresenter;
import com.sankuai.moviepro.views.activities.search.MonitorMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.MonitorMovieAdapter2;
import com.sankuai.moviepro.views.custom_views.dialog.ConfirmDialog;

import rx.functions.Action1;

/**
 * Every method first asks PatchProxy whether a replacement is registered on changeQuickRedirect;
 * if so, the call is dispatched there and the body below is skipped.
 */
public class MonitorMovieSearchReusltFragment extends BaseSearchResultFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the latest search keyword from the arguments. It is copied into the adapter and the
     * presenter so both work on the same term.
     */
    public String keyword;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The args array packs the parameters for PatchProxy in declaration order.
        Object[] args = {arguments};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "34a23177952d22a38e83c14ff62407a1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "34a23177952d22a38e83c14ff62407a1");
            return;
        }
        ((MovieSearchPresenter) presenter).searchStarted = false;
        if (arguments == null) {
            return;
        }

        // If created is false, old results are cleared and the empty view is rebuilt. If it is
        // true, the list is left alone and the flag is consumed, so only later calls clear the
        // list.
        if (!created) {
            addData(null);
            if (adapter != null && recyclerView != null) {
                adapter.setEmptyView(createEmptyView(null));
            }
        } else {
            created = false;
        }
        keyword = arguments.getString("_extra_keyword");
        // Either target may not exist yet. Each is updated only if present, so the keyword can
        // reach the presenter before the adapter exists.
        if (adapter != null)
            ((MonitorMovieAdapter2) adapter).keyword = keyword;
        if (getPresenter() != null)
            ((MovieSearchPresenter) getPresenter()).keyword = keyword;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] args = {view, savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5d3142cd4cad0fccedd984c3cef65e0e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5d3142cd4cad0fccedd984c3cef65e0e");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off; results change only through new keywords.
        ptrFrameLayout.setEnabled(false);
        viewHelper.emptyText = getString(R.string.empty_search);
        viewHelper.emptyIcon = R.drawable.component_new_empty_statue;
        ((MonitorMovieAdapter2) adapter).setSelectedMovies(((MonitorMovieSearchActivity) getActivity()).selectedMovies);
        ((MonitorMovieAdapter2) adapter).setItemClickAction(new Action1<Movie>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(final Movie movie) {
                Object[] callArgs = {movie};
                if (PatchProxy.isSupport(callArgs, this, changeQuickRedirect, false, "6951ed6cc8ee02d817019b13e021ab38",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(callArgs, this, changeQuickRedirect, false,
                            "6951ed6cc8ee02d817019b13e021ab38");
                    return;
                }
                // itemType 3 shows a toast and returns, so the movie does not go through the
                // checks below.
                if (movie.itemType == 3) {
                    ToastUtils.showToast(getActivity(), getString(R.string.have_add_movie));
                    return;
                }
                // The cap counts what the activity already holds, not what this page shows. With
                // 10 selected, an itemType 2 tap is refused with a toast, while any other type is
                // removed and set to 2.
                int selectedMoviesSize = ((MonitorMovieSearchActivity) getActivity()).selectedMovies.size();
                if (selectedMoviesSize >= 10) {
                    // The full-list branch below updates the button itself. It does not go through
                    // selectMovie.
                    if (movie.itemType == 2) {
                        ToastUtils.showToastRes(getActivity(), R.string.movie_max);
                        return;
                    }
                    ((MonitorMovieSearchActivity) getActivity()).selectedMovies.remove(movie);
                    movie.itemType = 2;
                    ((MonitorMovieSearchActivity) getActivity()).updateAddButton();
                } else {
                    if (movie.itemType == 2) {
                        // A release time of 8 characters or fewer skips the age check and is
                        // selected at once. For example, a movie parsed as released 20 days ago
                        // gives 20 > 15, so the dialog is shown.
                        if (!TextUtils.isEmpty(movie.releaseTime)) {
                            // confirm before picking a movie that is no longer showing
                            if (movie.releaseTime.length() > 8 && DateUtils.daysBetween(DateUtils.parseCalendar(movie.releaseTime, DateUtils.DATE_FORMAT), DateUtils.getNowCalendar()) > 15) {
                                final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                                // The dialog cannot be cancelled by tapping outside. The negative
                                // button only dismisses it, and the positive button selects the
                                // movie.
                                dialog.init().setTitle("该影片已经不在热映了").setMessage("还要继续选择吗？").setCancelable(false).setNegativeButton("再想想", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("继续选择", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectMovie(movie);
                                    }
                                });
                                dialog.show();
                                // This return keeps the movie unselected until the user confirms
                                // in the dialog.
                                return;
                            }
                        }
                        selectMovie(movie);
                    } else {
                        selectMovie(movie);
                    }
                }
            }
        });
    }

    private void selectMovie(Movie movie) {
        Object[] args = {movie};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e3f12acfb87d60e5984c3c8cdb60b790",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e3f12acfb87d60e5984c3c8cdb60b790");
            return;
        }
        // The toggle turns 1 into 2 and any other value into 1; for example, 2 becomes 1 and 3
        // becomes 1. The activity is told before the adapter redraws, so the adapter reads the
        // updated shared selection.
        movie.itemType = movie.itemType == 1 ? 2 : 1;
        ((MonitorMovieSearchActivity) getActivity()).updateSelectedMovie(movie);
        ((MonitorMovieAdapter2) adapter).refreshSelection();
    }

    public MovieSearchPresenter newPresenter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8a20b414156e81dea9227f3a6406c65e",
                4611686018427387904L)) {
            return (MovieSearchPresenter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8a20b414156e81dea9227f3a6406c65e");
        }
        return new MovieSearchPresenter();
    }

    public MonitorMovieAdapter2 newAdapter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "13def3770755292106c6d47044669bc1",
                4611686018427387904L)) {
            return (MonitorMovieAdapter2) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "13def3770755292106c6d47044669bc1");
        }
        // The adapter is built from getActivity(), so createAdapter must run while the fragment is
        // attached.
        return new MonitorMovieAdapter2(getActivity());
    }
}
