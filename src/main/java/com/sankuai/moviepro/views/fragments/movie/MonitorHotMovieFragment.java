/*
 * Shows a paged list of movies in which the user can pick movies to monitor. createPresenter
 * supplies a new HotMoviePresenter and createAdapter a MonitorMovieAdapter2. onViewCreated gives
 * that adapter the host MonitorMovieActivity's selectedMovies, so the activity and the list share
 * one selection. A row click records a tracking event chosen by monitorType, toggles the movie in
 * the activity and redraws the list. Load errors reach onError and are shown through showError.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.HotMoviePresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.MonitorMovieActivity;
import com.sankuai.moviepro.views.adapter.MonitorMovieAdapter2;

import java.util.List;

import rx.functions.Action1;

public class MonitorHotMovieFragment extends PageRcFragment<Movie, HotMoviePresenter> implements MovieListView<List<Movie>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tracking mode for row clicks: 1 uses the first click-event pair and any other value uses the
     * second. The constructor sets it to 1 and the field is public, so a caller may change it
     * after construction.
     */
    public int monitorType;

    public MonitorHotMovieFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // PatchProxy checks the static changeQuickRedirect; when it reports a patch for this
        // method, accessDispatch runs in its place and the normal body is skipped. Most methods in
        // these files open with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "977f91cca513938d73c8d9ead90132cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "977f91cca513938d73c8d9ead90132cc");
        } else {
            this.monitorType = 1;
        }
    }

    @Override
    public HotMoviePresenter createPresenter() {
        return createMoviePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24847fa5b9d4560b1d4850b3ba522482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24847fa5b9d4560b1d4850b3ba522482");
            return;
        }
        // The casts below need the host activity to be a MonitorMovieActivity and this.adapter to
        // be the MonitorMovieAdapter2 from createAdapter; otherwise they throw ClassCastException.
        super.onViewCreated(view, bundle);
        ((MonitorMovieAdapter2) this.adapter).setSelectedMovies(((MonitorMovieActivity) getActivity()).selectedMovies);
        ((MonitorMovieAdapter2) this.adapter).setItemClickAction(new Action1<Movie>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onMovieClick(Movie movie) {
                // For example, monitorType 1 sends the first tracking pair and 2 sends the second.
                if (MonitorHotMovieFragment.this.monitorType == 1) {
                    AnalyseTracker.trackClick("c_moviepro_pi37sh2s", "b_moviepro_gvbbc8s3_mc");
                } else {
                    AnalyseTracker.trackClick("c_moviepro_cedss3tc", "b_moviepro_so6mpi9e_mc");
                }
                ((MonitorMovieActivity) MonitorHotMovieFragment.this.getActivity()).toggleMovieSelection(movie);
                // The selection state lives in the activity's set that the adapter was given, so
                // every row is redrawn to show the new checked state.
                MonitorHotMovieFragment.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void call(Movie movie) {
                // The Action1 callback only forwards to onMovieClick.
                onMovieClick(movie);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20bb0d88a674bebf4f115f07a1607251", 4611686018427387904L)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20bb0d88a674bebf4f115f07a1607251");
        }
        return new MonitorMovieAdapter2(getActivity());
    }

    /**
     * Each call builds a fresh presenter; createPresenter relies on it.
     */
    public HotMoviePresenter createMoviePresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f170b8e6ba51161e265ad03d9436423", 4611686018427387904L) ? (HotMoviePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f170b8e6ba51161e265ad03d9436423") : new HotMoviePresenter();
    }

    @Override
    public void onError(Throwable throwable) {
        showError(throwable);
    }
}
