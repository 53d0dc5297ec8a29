/*
 * Loads a paged filing board into a list whose first row is a placeholder movie holding the
 * board's fixedItem text. It also turns a filing tab's areas into the data used by the city
 * filter. setLoading sends the filter fields and offset with each request, appends the page to
 * items and moves offset forward. reset puts paging back at the start and sets items to null, so
 * the next load inserts the placeholder again.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AreaData;
import com.sankuai.moviepro.model.entities.cinemabox.CityData;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.city.Cities;
import com.sankuai.moviepro.model.entities.city.SimpleCity;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.model.entities.movieboard.FilingBoard;
import com.sankuai.moviepro.model.entities.movieboard.FilingsTab;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FilingListPresenter extends AbstractListPresenter<ResultView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filter values sent unchanged with every page request.
     */
    public int cityId;
    public int boardType;
    public int tabType;
    /**
     * Start of the next page. It grows by limit only while the server reports more pages.
     */
    public int offset;
    public int sortType;
    /**
     * Page size, set to 15 by the constructor.
     */
    public int limit;

    public List<IndexItems> indexItems; // 筛选面板：字母索引数据

    public FilingListPresenter() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7589330)) {
            this.limit = 15;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7589330);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (!PatchProxy.isSupport(new Object[]{Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13897618)) {
            // Every page, including later ones, reports an EmptyDataException when data or its
            // list is missing or empty. In that case items and offset are left as they were.
            subscribeTo(movieBoardUseCase.requestFilingList(pullToRefresh, cityId, boardType, tabType, offset, limit, sortType), new Action1<FilingBoard>() {
                @Override
                public void call(FilingBoard board) {
                    if (isViewAttached()) {
                        if (board.data == null || ListUtils.isEmpty(board.data.list)) {
                            getView().showError(new EmptyDataException());
                            return;
                        }
                        getView().showResult(board.data);

                        // 插入固定item内容
                        if (ListUtils.isEmpty(items)) {
                            // Only on the first page, or after reset, a synthetic BAMovie with
                            // movieId -1 is put first. Its name is fixedItem, so it shows as a
                            // fixed leading row.
                            items = new ArrayList<>();
                            BAMovie movie = new BAMovie();
                            movie.movieId = -1L;
                            movie.movieName = board.data.fixedItem;
                            items.add(movie);
                        }

                        List<BAMovie> movies = board.data.list;
                        if (!ListUtils.isEmpty(movies)) {
                            items.addAll(movies);
                        }

                        hasMore = board.paging.hasMore;
                        // Offset advances only while hasMore is true. With limit 15 it goes 0, 15,
                        // 30, so the final page does not move it past the end.
                        if (hasMore) {
                            offset = offset + limit;
                        }

                        // Replaced on every page, so it holds the letter index from the latest
                        // response.
                        indexItems = board.data.indexItems;

                        getView().setData(items);
                    }
                }
            }, createErrorAction());
        } else {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13897618);
        }
    }

    @Override
    public void reset() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14006742)) {
            // Sets items to null so the next load inserts the placeholder row again, and sets
            // hasMore back to true so loading can resume.
            super.reset();
            offset = 0;
            items = null;
            hasMore = true;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14006742);
        }
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.LIBRARY;
    }

    /**
     * 把城市数据中的地区放入地区筛选中
     */
    public AreaData buildAreaData(FilingsTab tab) {
        if (!PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, 4009849)) {

            AreaData areaData = new AreaData();
            CityData cityData = new CityData();
            areaData.cityData = cityData;
            cityData.cityList = new ArrayList<>();
            cityData.tierCityList = new ArrayList<>();
            if (tab == null) {
                return areaData;
            }

            SimpleCity simpleCity = new SimpleCity();
            simpleCity.key = tab.allAreaId;
            simpleCity.value = tab.areaExternalDesc;
            cityData.tierCityList.add(simpleCity);

            if (ListUtils.isEmpty(tab.groupAreaItems)) {
                return areaData;
            }
            for (FilingsTab.GroupAreaItem item : tab.groupAreaItems) {
                Cities cities = new Cities();
                cities.letter = item.initial;
                cities.cityList = item.areas;

                cityData.cityList.add(cities);
            }

            return areaData;
        } else {
            return (AreaData) PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, 4009849);
        }
    }
}
