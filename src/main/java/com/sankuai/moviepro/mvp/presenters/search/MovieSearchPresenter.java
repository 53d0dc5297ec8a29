/*
 * Searches movies by keyword through the inherited page presenter and reports each response's
 * buried-point fields for search analytics. setLoading renews searchId and requests the page at
 * the inherited offset. The data action passes results to handleResult before reporting.
 */
package com.sankuai.moviepro.mvp.presenters.search;

import com.sankuai.moviepro.common.utils.DateUtils2;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResultWrap;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.SearchReporter;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

import rx.functions.Action1;

public class MovieSearchPresenter extends AbstractPagePresenter<Movie, MovieSearchResultWrap, DataView<List<Movie>>> {
    public String keyword;
    public String searchId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    /**
     * Set to 20 by the constructor and used both as the request size and to derive the reported
     * page number.
     */
    public int pageSize;

    public MovieSearchPresenter() {
        pageSize = 20;
    }

    @Override
    public Action1 createDataAction() {
        return new Action1<MovieSearchResultWrap>() {
            @Override
            public void call(MovieSearchResultWrap data) {
                if (data != null) {
                    handleResult(data);
                }

                // Reported only when the wrapped data carries a buried point. The correction is
                // always empty with level "0", and the page number is offset / pageSize, so 40 /
                // 20 gives 2.
                if (data != null && data.data != null && data.data.buriedPoint != null) {
                    SearchReporter.reportSearchCorrection("c_bwpcmo8", "b_8ebhj5b5", keyword, searchId, "", "0", data.data.buriedPoint.requestStypes, data.data.buriedPoint.returnList,
                            offset / pageSize);
                }

            }
        };
    }

    @Override
    public void setLoading(boolean loading) {
        // A new id is made for each load, so each page is reported under its own id.
        searchId = DateUtils2.format(System.currentTimeMillis(), AppConfig.loadUuid());
        subscribeDefault(movieUseCase.searchMovieWrap(loading, keyword, offset, pageSize));
    }
}
