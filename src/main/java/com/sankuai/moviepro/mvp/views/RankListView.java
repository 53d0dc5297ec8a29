/*
 * Rank list contract whose setData takes List<RankListInfo>, adding callbacks for the selected tab
 * index, hot-search data, a toggle result, push info and an empty state, plus separate load and
 * refresh errors.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.movie.PolyHotSearchDataZip;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.movie.RankListInfo;

import java.util.List;

public interface RankListView extends DataView<List<RankListInfo>> {
    void showTabIndex(int index);

    void showHotSearch(PolyHotSearchDataZip polyHotSearchDataZip);

    void showToggleResult(Boolean b);

    void showPushInfo(PolyHotSearchRealTimeData.PushInfo pushInfo);

    void showLoadError(Throwable throwable);

    void showRefreshError(Throwable throwable);

    void showEmptyState();
}
