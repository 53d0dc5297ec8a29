/*
 * Loads one region's num board for a given year and month page by page, and accumulates the rows
 * in the inherited items list for the view. The constructor fixes the board keys. Each setLoading
 * call requests the page at the current offset; a non-empty reply is appended and offset advances,
 * and reset rewinds to the first page. Every method first asks PatchProxy whether to forward the
 * call with its arguments, and returns early when it does.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.model.entities.movieboard.BANumBoard;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Pages the BA num board. items always starts with one fixed row (movieId -1) named from the
 * response's fixedItem, followed by every loaded page in order.
 */
public class NumBoardPresenter extends AbstractListPresenter<ResultView> {
    /**
     * Static hook handed to each PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int boardYear;
    public int boardMonth;
    public int boardRegion;
    /**
     * Start index of the next page to request. With pageSize 15 the requests go 0, 15, 30 while
     * the server keeps reporting more data.
     */
    public int offset;
    public int pageSize;

    public NumBoardPresenter(int year, int month, int region) {
        Object[] params = {new Integer(year), new Integer(month), new Integer(region)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 10069147)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 10069147);
            return;
        }
        pageSize = 15;
        boardYear = year;
        boardMonth = month;
        boardRegion = region;
    }

    @Override
    public void setLoading(boolean isLoading) {
        Object[] params = {new Byte(isLoading ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 15527860)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 15527860);
            return;
        }
        // isLoading goes straight to the use case together with the board keys, offset and
        // pageSize; request failures go to the shared error action.
        subscribeTo(movieBoardUseCase.requestBANum(isLoading, boardYear, boardMonth, boardRegion, offset, pageSize), new Action1<BANumBoard>() {
            @Override
            public void call(BANumBoard bANumBoard) {
                if (isViewAttached()) {
                    // A missing or empty page shows an error and leaves items, offset and hasMore
                    // as they were.
                    if (bANumBoard.data == null || ListUtils.isEmpty(bANumBoard.data.movieList)) {
                        getView().showError(new EmptyDataException());
                        return;
                    }
                    // The fixed row is seeded only while items is null or empty. After a first
                    // page of 15 movies, items holds 16 entries, and later pages add no second
                    // fixed row.
                    if (ListUtils.isEmpty(items)) {
                        items = new ArrayList<>();
                        BAMovie baMovie = new BAMovie();
                        baMovie.movieId = -1L;
                        baMovie.movieName = bANumBoard.data.fixedItem;
                        items.add(baMovie);
                    }
                    List<BAMovie> movieList = transformData(bANumBoard);
                    if (!ListUtils.isEmpty(movieList)) {
                        items.addAll(movieList);
                    }
                    // When no more data is reported, offset stays put, so another call would ask
                    // for the same page again.
                    if (bANumBoard.paging.hasMore) {
                        hasMore = true;
                        offset += pageSize;
                    } else {
                        hasMore = false;
                    }
                    // The result is passed to the view only after items and the paging state are
                    // updated.
                    getView().showResult(bANumBoard.data);
                    getView().setData(items);
                }
            }
        }, createErrorAction());
    }

    @Override
    public void reset() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 16159037)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 16159037);
            return;
        }
        // Base reset runs first, and this class's paging fields are cleared after it.
        super.reset();
        // Clearing items makes the next page re-seed the fixed row; offset returns to the first
        // page.
        items = null;
        offset = 0;
        // hasMore starts true so that the first page may be requested again.
        hasMore = true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<BAMovie> transformData(Object data) {
        Object[] params = {data};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 1026136)) {
            return (List<BAMovie>) PatchProxy.accessDispatch(params, this, changeQuickRedirect, 1026136);
        }
        // For a board it returns the response's movieList, which setLoading has already checked is
        // present and non-empty. Any other argument yields a new empty list.
        if (data instanceof BANumBoard) {
            return ((BANumBoard) data).data.movieList;
        }
        return new ArrayList<>();
    }
}
