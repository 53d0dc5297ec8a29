/*
 * Declares a generic search view with callbacks for a create entrance, search lists, an actor
 * authentication status, an empty result and search errors, and a formatter for suggestions.
 */
package com.sankuai.moviepro.mvp.views.search;

import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.bigsearch.SearchList;
import com.sankuai.moviepro.model.entities.bigsearch.Suggest;
import com.sankuai.moviepro.mvp.views.DataView;

public interface BigSearchView<D> extends DataView<D> {
    //创建入口
    void showCreateEntrance(BigSearchResult.CreateEntrance data, int classify);

    /**
     * Shows a SearchList result, while showSearchEmpty covers the case with nothing to show.
     */
    void showSearchList(SearchList data);

    void showAuthStatus(ActorAuthStatus authStatus);

    void showSearchEmpty();

    /**
     * The only method that returns a value, so the implementer decides how a Suggest turns into
     * display text.
     */
    String formatSuggest(Suggest suggest);

    void onSearchError(Throwable throwable);
}
