/*
 * Loads the query tags for the movie board tag view and separately requests a count of updated
 * filings. A tag result goes to setData, while a null tag or a failure goes to showError. A count
 * result passes newCount and curTimestamp to showTagSelected. Every view call is guarded by
 * isViewAttached.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.model.entities.movieboard.FilingsUpdateCount;
import com.sankuai.moviepro.model.entities.movieboard.QueryTag;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.QueryTagView;

import javax.annotation.Nullable;

import rx.functions.Action1;

public class QueryTagPresenter extends BasePresenter<QueryTagView> {

    @Override
    public void setLoading(boolean forceUpdate) {
        // The forceUpdate argument is not forwarded; getQueryTag is always called with false.
        subscribeWithDefaults(movieBoardUseCase.getQueryTag(false), new Action1<QueryTag>() {
            @Override
            public void call(QueryTag queryTag) {
                if (isViewAttached()) {
                    if (queryTag != null) {
                        getView().setData(queryTag);
                    } else {
                        getView().showError(new EmptyDataException());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        });
    }

    /**
     * curTimestamp may be null and is handed to the use case unchanged.
     */
    public void requestFilingsUpdateCount(boolean forceUpdate, @Nullable Long curTimestamp) {
        subscribeTo(movieBoardUseCase.requestFilingsUpdateCount(forceUpdate, curTimestamp), (Action1<FilingsUpdateCount>) filingsUpdateCount -> {
            onFilingsUpdateCount(filingsUpdateCount);
        }, (Action1<Throwable>) e -> onFilingsUpdateCountError(e));
    }

    private void onFilingsUpdateCount(FilingsUpdateCount filingsUpdateCount) {
        if (isViewAttached()) {
            getView().showTagSelected(filingsUpdateCount.newCount, filingsUpdateCount.curTimestamp);
        }
    }

    /**
     * The body is empty, so a failed count request leaves the view unchanged.
     */
    public static void onFilingsUpdateCountError(Throwable e) {
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.LIBRARY;
    }
}
