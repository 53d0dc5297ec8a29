/*
 * Looks up movies with sessions for a keyword, shows them in a DataView, and reports the
 * response's buried point for search analytics. The constructor clears the inherited needLoad flag
 * and fixes searchId. setLoading requests by keyword, and the data action transforms the list
 * before handing it to the view.
 */
package com.sankuai.moviepro.mvp.presenters.search;

import com.sankuai.moviepro.common.utils.DateUtils2;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieWrap;
import com.sankuai.moviepro.modules.analyse.SearchReporter;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import rx.functions.Action1;

public class MovieSessionSearchPresenter extends AbstractListPresenter<DataView> {
    public String keyword = "";
    public String searchId;

    public MovieSessionSearchPresenter() {
        needLoad = false;
        // Created once here, so every load from this presenter reports the same id.
        searchId = DateUtils2.format(System.currentTimeMillis(), AppConfig.loadUuid());
    }

    @Override
    public void setLoading(boolean loading) {
        // Only keyword is sent, with no offset or page size.
        subscribeDefault(movieUseCase.getMovieSessionMovies(keyword));
    }

    @Override
    public Action1 createDataAction() {
        return new Action1<MovieSessionMovieWrap>() {
            @Override
            public void call(MovieSessionMovieWrap movieSessionMovieWrap) {
                // Responses that arrive after detach, and null responses, are dropped. The page
                // number is always reported as 0.
                if (isViewAttached() && movieSessionMovieWrap != null) {
                    if (movieSessionMovieWrap.buriedPoint != null) {
                        SearchReporter.reportSearchCorrection("c_541ffzcy", "b_8ebhj5b5", keyword, searchId, "", "0", movieSessionMovieWrap.buriedPoint.requestStypes, movieSessionMovieWrap.buriedPoint.returnList, 0);
                    }
                    getView().setData(transformData(movieSessionMovieWrap.list));
                }
            }
        };
    }
}
