/*
 * Extends the calendar view contract with a response-result callback and a separate init-data
 * callback, each with its own error method.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectInit;

public interface MovieSelectView<D> extends MovieCalendarView<D> {
    void onResponseError(Throwable throwable);

    void showResponse(ResponseResult responseResult);

    void showSelectInit(MovieSelectInit movieSelectInit);

    void onSelectInitError(Throwable throwable);
}
