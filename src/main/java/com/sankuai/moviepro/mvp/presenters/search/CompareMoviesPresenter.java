/*
 * Loads movies that match a keyword and search type in pages of 20 for comparison, and shows the
 * growing list in a DataView. setSearchParams sets the keyword and type, and reset clears items,
 * manageMovieIds and offset. Each setLoading fetches the page at the current offset and appends it
 * to items.
 */
package com.sankuai.moviepro.mvp.presenters.search;

import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.movieboard.MovieBoardRepository;
import com.sankuai.moviepro.domain.movieboard.MovieBoardService;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.MovieSchResult;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CompareMoviesPresenter extends AbstractListPresenter<DataView<List<MYComingMovie>>> {
    public MovieBoardService movieSearchApi = new MovieBoardRepository();
    public String keyword;
    public int searchType;
    /**
     * Taken from the first page that returns it and kept until reset.
     */
    public Long[] manageMovieIds;
    public int offset;

    @Override
    public void setLoading(boolean loading) {
        Action1<MovieSchResult> action1 = new Action1<MovieSchResult>() {
            @Override
            public void call(MovieSchResult movieSchResult) {
                if (!isViewAttached()) {
                    return;
                }
                // Missing data or paging shows the empty state, even when earlier pages are
                // already loaded.
                if (movieSchResult == null || movieSchResult.data == null || movieSchResult.paging == null) {
                    getView().showError(new EmptyDataException());
                    return;
                }
                // An empty page stops paging, and any previously loaded items stay on screen.
                if (ListUtils.isEmpty(movieSchResult.data.compareMovies)) {
                    if (ListUtils.isEmpty(items)) {
                        getView().showError(new EmptyDataException());
                    } else {
                        getView().setData(items);
                    }
                    hasMore = false;
                    return;
                }
                // offset advances by the fixed page size of 20 only when the server reports more
                // pages. For example, 0 becomes 20 after a first page with hasMore true.
                if (hasMore = movieSchResult.paging.hasMore) {
                    offset += 20;
                }
                if (items == null) {
                    items = movieSchResult.data.compareMovies;
                } else {
                    items.addAll(movieSchResult.data.compareMovies);
                }
                if (manageMovieIds == null) {
                    manageMovieIds = movieSchResult.data.manageMovieIds;
                }
                getView().setData(items);
            }
        };

        Action1<Throwable> action2 = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(throwable);
            }
        };

        // Always sends true as the first argument and 20 as the page size. Each call adds a new
        // subscription, and earlier ones are not removed here.
        Subscription subscription = subscribeWithDefaults(movieSearchApi.searchMovie(true, keyword, searchType, 20, offset), action1,
                action2);
        addSubscription(subscription);
    }

    @Override
    public void reset() {
        super.reset();
        items = null;
        manageMovieIds = null;
        offset = 0;
    }

    /**
     * Does not reset paging, so call reset before loading with new parameters to start offset and
     * items over.
     */
    public void setSearchParams(String keyword, int searchType) {
        this.keyword = keyword;
        this.searchType = searchType;
    }
}
