/*
 * Shows a single-page list of movies loaded by a workbench presenter and lets the user toggle
 * movies in and out of the hosting activity's selection. onViewCreated points the adapter at the
 * activity's shared selectedMovies list, installs a click handler, then starts the first load;
 * onRetry repeats that load. The click handler logs an analytics click, then branches on the
 * movie's itemType, a selection cap of 10 and the release date. Each toggle is followed by
 * refreshSelection so the rows match the activity's state. Most methods first offer the call to a
 * patch dispatcher and return early when it takes it.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.workbench.MonitorWorkbenchPresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.MonitorMovieActivity;
import com.sankuai.moviepro.views.adapter.MonitorMovieAdapter2;
import com.sankuai.moviepro.views.custom_views.dialog.ConfirmDialog;

import java.util.List;

public class FollowMovieFragment extends PageRcFragment<Movie, MonitorWorkbenchPresenter> implements MovieListView<List<Movie>> {
    /**
     * Static hook checked by every PatchProxy.isSupport call; when it supports a call, the patched
     * code runs instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses which analytics event id a click logs. The constructor sets it to 1, and nothing in
     * this class changes it.
     */
    public int listType;

    public FollowMovieFragment(){
        // When the dispatcher takes the call, the constructor returns before listType is assigned,
        // so it keeps its default of 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c284945ad5fe4536e66dfbb3c8b89854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c284945ad5fe4536e66dfbb3c8b89854");
            return;
        }
        this.listType = 1;
    }

    /**
     * Returning false turns off paging, so one load fills the whole list.
     */
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public MonitorWorkbenchPresenter createPresenter() {
        return createWorkbenchPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d061b28c0d52b7497574a74197623658", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d061b28c0d52b7497574a74197623658");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Text shown when the presenter delivers no movies.
        viewHelper.emptyText = "还没有关注的影片";
        ((MonitorMovieAdapter2) adapter).setSelectedMovies(((MonitorMovieActivity) getActivity()).selectedMovies);
        ((MonitorMovieAdapter2) adapter).setItemClickAction(new rx.functions.Action1() {
            // Patch hook for this anonymous listener.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void call(Object movie) {
                handleMovieClick((Movie) movie);
            }

            // Cases are tried in order. Type 3 only shows a toast. Type 2 is stopped at the cap,
            // then may need confirmation. Any other type toggles at once.
            public void handleMovieClick(Movie movie) {
                if(listType==1){
                    AnalyseTracker.logClick("c_moviepro_pi37sh2s", "b_moviepro_fjl29p1e_mc");
                }else{
                    AnalyseTracker.logClick("c_moviepro_pi37sh2s", "b_moviepro_gl1drq1z_mc");
                }
                // Type 3 is reported as already added and is never toggled.
                if (movie.itemType == 3) {
                    ToastUtils.show(getActivity(), getString(R.string.have_add_movie));
                    return;
                }
                // The check only counts entries. With 10 already selected, a type-2 click shows a
                // centred toast and leaves the selection unchanged.
                if (movie.itemType == 2 && ((MonitorMovieActivity) getActivity()).selectedMovies.size() >= 10) {
                    Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.movie_max), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if (movie.itemType == 2) {
                    String releaseTime = movie.releaseTime;
                    if (!TextUtils.isEmpty(releaseTime)) {
                        // A release string of 8 characters or fewer skips date parsing and toggles
                        // at once. Longer strings are parsed with DATE_FORMAT. If daysBetween
                        // gives 15 or less, the movie toggles; if it gives 20, the confirmation
                        // dialog opens. An empty releaseTime also toggles directly.
                        if (releaseTime.length() <= 8 || DateUtils.daysBetween(DateUtils.parseCalendar(releaseTime, DateUtils.DATE_FORMAT), DateUtils.getNowCalendar()) <= 15) {
                            ((MonitorMovieActivity) getActivity()).toggleMovieSelection(movie);
                            ((MonitorMovieAdapter2) adapter).refreshSelection();
                        } else {
                            // Released more than 15 days ago: ask before selecting it
                            ConfirmDialog dialog = new ConfirmDialog(getActivity());
                            // The dialog can't be cancelled, so the user must press one of its
                            // buttons. The negative button dismisses it with no change; the
                            // positive button toggles and refreshes.
                            dialog.init().setTitle("该影片已经不在热映了").setMessage("还要继续选择吗？")
                                    .setCancelable(false)
                                    .setNegativeButton("再想想", new View.OnClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("继续选择", new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;
                                @Override
                                public void onClick(View v) {
                                    ((MonitorMovieActivity) getActivity()).toggleMovieSelection(movie);
                                    ((MonitorMovieAdapter2) adapter).refreshSelection();
                                }
                            });
                            // The selection changes only from the positive button's handler, never
                            // at this point.
                            dialog.show();
                        }
                    } else {
                        ((MonitorMovieActivity) getActivity()).toggleMovieSelection(movie);
                        ((MonitorMovieAdapter2) adapter).refreshSelection();
                    }
                } else {
                    ((MonitorMovieActivity) getActivity()).toggleMovieSelection(movie);
                    ((MonitorMovieAdapter2) adapter).refreshSelection();
                }
            }
        });
        // Loading starts after the adapter and click handler are wired, so the rows that arrive
        // are already bound to the shared selection. The true flag requests a fresh first load.
        presenter.loadData(true);
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b2f006ee1cc052097340a944da9de9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b2f006ee1cc052097340a944da9de9d");
            return;
        }
        super.onRetry();
        // Guards against retry being called when no presenter exists.
        if (presenter != null) {
            presenter.loadData(true);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2c02e7306e728aa3a495ac52698dc65", 4611686018427387904L)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2c02e7306e728aa3a495ac52698dc65");
        }
        // onViewCreated casts the adapter to MonitorMovieAdapter2, so this must keep returning
        // that type.
        return new MonitorMovieAdapter2(getActivity());
    }

    /**
     * createPresenter delegates here, which lets the dispatcher replace the presenter that gets
     * built.
     */
    public MonitorWorkbenchPresenter createWorkbenchPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5519297f36e6d2cb518b012e496e1629", 4611686018427387904L)) {
            return (MonitorWorkbenchPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5519297f36e6d2cb518b012e496e1629");
        }
        return new MonitorWorkbenchPresenter();
    }

    @Override
    public void onError(Throwable throwable) {
        // Load failures go to the base class's error view, from which onRetry can reload.
        showError(throwable);
    }
}
