/*
 * View for a FeedDetail that also receives suggestion results and submission results. Each of
 * these two requests has its own error callback, apart from the DataView ones.
 */
package com.sankuai.moviepro.mvp.views.headline;

import com.sankuai.moviepro.model.entities.headline.FeedDetail;
import com.sankuai.moviepro.model.entities.headline.SubmitResult;
import com.sankuai.moviepro.model.entities.movie.SuggestResult;
import com.sankuai.moviepro.mvp.views.DataView;

public interface FeedDetailView extends DataView<FeedDetail> {

    void showSuggestResult(SuggestResult suggestResult);
    void showSubmitResult(SubmitResult submitResult);

    void onSuggestError(Throwable e);

    void onSubmitError(Throwable e);
}
