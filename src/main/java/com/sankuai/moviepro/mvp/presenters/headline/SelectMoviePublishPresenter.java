/*
 * Builds a sectioned movie list for a publish picker from paged responses and keeps it in the
 * shared items list. The first response lays out the frame: recent movies or a notice row (type
 * 100), a row of type 101 if more pages exist, a row of type 102 if invalid entries exist, and a
 * closing row of type 103. Every response then tags recent items 105 and remote items 106, inserts
 * remote items in front of the 101 row (or the last 102 row, the last 103 row, or the end), and
 * puts invalid items before the last 103 row. Paging uses cursorId, which is set from outside
 * through setCursorId.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.headline.publish.SelectMoviePublish;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class SelectMoviePublishPresenter extends AbstractListPresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Changed only by setCursorId and reset; the response handler never moves it forward.
     */
    public long cursorId;
    /**
     * True until the first usable response has been laid out, and set back to true by reset.
     */
    public boolean firstPage;

    public SelectMoviePublishPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1561318)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1561318);
            return;
        }
        this.firstPage = true;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10017742)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10017742);
            return;
        }
        Action1<? super SelectMoviePublish> action1 = new Action1<SelectMoviePublish>() {
            @Override
            public void call(SelectMoviePublish selectMoviePublish) {
                // A null body or null data shows EmptyDataException, but only if the view is
                // attached; if it is detached, nothing happens and items is left alone.
                if (selectMoviePublish != null && selectMoviePublish.data != null && SelectMoviePublishPresenter.this.isViewAttached()) {
                    SelectMoviePublish.MoviePublishList selectMoviePublishList = selectMoviePublish.data;
                    // Types are set on the response objects before they go into items, so the list
                    // rows carry 105 or 106.
                    if (selectMoviePublishList.recent != null && selectMoviePublishList.recent.size() > 0) {
                        for (int i = 0; i < selectMoviePublishList.recent.size(); i++) {
                            selectMoviePublishList.recent.get(i).type = 105;
                        }
                    }
                    if (selectMoviePublishList.remote != null && selectMoviePublishList.remote.size() > 0) {
                        for (int i2 = 0; i2 < selectMoviePublishList.remote.size(); i2++) {
                            selectMoviePublishList.remote.get(i2).type = 106;
                        }
                    }
                    if (SelectMoviePublishPresenter.this.items == null) {
                        SelectMoviePublishPresenter.this.items = new ArrayList();
                    }
                    // Only the first page lays out the frame. For example, with 2 recent, 1
                    // invalid and hasMore, items becomes [r1, r2, 101, 102, 103].
                    if (SelectMoviePublishPresenter.this.firstPage) {
                        if (selectMoviePublishList.recent == null || selectMoviePublishList.recent.size() == 0) {
                            SelectMoviePublish.MoviePublish moviePublish = new SelectMoviePublish.MoviePublish();
                            moviePublish.type = 100;
                            moviePublish.name = "所有影片都已下映很久，用户更关注这类影片的获奖、重映等比较重要的内容。";
                            SelectMoviePublishPresenter.this.items.add(moviePublish);
                        } else {
                            SelectMoviePublishPresenter.this.items.addAll(selectMoviePublishList.recent);
                        }
                        // paging is read without a null check here and again below, so every
                        // response must carry it.
                        if (selectMoviePublish.paging.hasMore) {
                            SelectMoviePublish.MoviePublish moviePublish2 = new SelectMoviePublish.MoviePublish();
                            moviePublish2.type = 101;
                            moviePublish2.name = "点击查看180天以前的影片";
                            SelectMoviePublishPresenter.this.items.add(moviePublish2);
                        }
                        if (selectMoviePublishList.invalid != null && selectMoviePublishList.invalid.size() > 0) {
                            SelectMoviePublish.MoviePublish moviePublish3 = new SelectMoviePublish.MoviePublish();
                            moviePublish3.type = 102;
                            // If sumCount is 0 or less, this row keeps whatever name a new
                            // MoviePublish has.
                            if (selectMoviePublish.data.sumCount > 0) {
                                moviePublish3.name = "(今天已经发布" + selectMoviePublish.data.sumCount + "条)";
                            }
                            SelectMoviePublishPresenter.this.items.add(moviePublish3);
                        }
                        // The 103 row is always added, so later pages can find it with indexOfType
                        // and put invalid items in front of it.
                        SelectMoviePublish.MoviePublish moviePublish4 = new SelectMoviePublish.MoviePublish();
                        moviePublish4.type = 103;
                        SelectMoviePublishPresenter.this.items.add(moviePublish4);
                    }
                    // Find the "more" entry (type 101); remote items are inserted before it
                    int i3 = -1;
                    int i4 = 0;
                    // Linear scan for the first 101 row, which is relabelled: later pages get one
                    // label, and a page without more data gets another. Because that second
                    // assignment comes last, it wins when both apply.
                    while (true) {
                        if (i4 >= SelectMoviePublishPresenter.this.items.size()) {
                            break;
                        } else if (((SelectMoviePublish.MoviePublish) SelectMoviePublishPresenter.this.items.get(i4)).type == 101) {
                            if (!SelectMoviePublishPresenter.this.firstPage) {
                                ((SelectMoviePublish.MoviePublish) SelectMoviePublishPresenter.this.items.get(i4)).name = "下一页";
                            }
                            if (!selectMoviePublish.paging.hasMore) {
                                ((SelectMoviePublish.MoviePublish) SelectMoviePublishPresenter.this.items.get(i4)).name = "没有更多数据";
                            }
                            i3 = i4;
                            break;
                        } else {
                            i4++;
                        }
                    }
                    // Continuing the example with 3 remote items, 101 is at index 2, so they go
                    // there: [r1, r2, m1, m2, m3, 101, 102, 103].
                    if (selectMoviePublishList.remote != null && selectMoviePublishList.remote.size() > 0) {
                        if (i3 != -1) {
                            SelectMoviePublishPresenter.this.items.addAll(i3, selectMoviePublishList.remote);
                        } else {
                            // indexOfType scans from the end, so this falls back to the last 102
                            // row, then the last 103 row, and appends at the end only if neither
                            // exists.
                            int intExtra = SelectMoviePublishPresenter.this.indexOfType(102);
                            if (intExtra == -1) {
                                int intExtra2 = SelectMoviePublishPresenter.this.indexOfType(103);
                                if (intExtra2 == -1) {
                                    SelectMoviePublishPresenter.this.items.addAll(selectMoviePublishList.remote);
                                } else {
                                    SelectMoviePublishPresenter.this.items.addAll(intExtra2, selectMoviePublishList.remote);
                                }
                            } else {
                                SelectMoviePublishPresenter.this.items.addAll(intExtra, selectMoviePublishList.remote);
                            }
                        }
                    }
                    // In the example, 103 is now at index 7, so the invalid item goes there: [...,
                    // 102, i1, 103]. With no 103 row, invalid items are dropped.
                    int intExtra3 = SelectMoviePublishPresenter.this.indexOfType(103);
                    if (intExtra3 != -1 && selectMoviePublishList.invalid != null && selectMoviePublishList.invalid.size() > 0) {
                        SelectMoviePublishPresenter.this.items.addAll(intExtra3, selectMoviePublishList.invalid);
                    }
                    if (SelectMoviePublishPresenter.this.firstPage) {
                        SelectMoviePublishPresenter.this.firstPage = false;
                    }
                    // The view always gets the full rebuilt list, not just the new page.
                    SelectMoviePublishPresenter.this.getView().setData(SelectMoviePublishPresenter.this.items);
                } else if (SelectMoviePublishPresenter.this.isViewAttached()) {
                    SelectMoviePublishPresenter.this.getView().showError(new EmptyDataException());
                }
            }
        };
        Action1<Throwable> action12 = new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                if (SelectMoviePublishPresenter.this.isViewAttached()) {
                    SelectMoviePublishPresenter.this.getView().showError(th);
                }
            }
        };
        // The second argument is always 0L; only cursorId varies between requests.
        Observable<SelectMoviePublish> selectMoviePublishList = this.movieUseCase.getSelectMoviePublishList(pullToRefresh, 0L, this.cursorId);
        subscribeTo(selectMoviePublishList, action1, action12);
    }

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14055313)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14055313);
            return;
        }
        super.reset();
        // Clearing items makes the next response lay out a fresh frame, since firstPage is true
        // again.
        this.items = null;
        this.firstPage = true;
        this.cursorId = 0L;
    }

    /**
     * Returns the index of the last row with the given type, or -1. items must be non-null; the
     * handler makes sure of that before calling it.
     */
    public final int indexOfType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, 7511733)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, 7511733)).intValue();
        }
        for (int size = this.items.size() - 1; size >= 0; size--) {
            if (((SelectMoviePublish.MoviePublish) this.items.get(size)).type == i) {
                return size;
            }
        }
        return -1;
    }

    /**
     * The only way to move paging forward; callers set it before calling setLoading for the next
     * page.
     */
    public void setCursorId(long cursorId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cursorId)}, this, changeQuickRedirect, 8941753)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cursorId)}, this, changeQuickRedirect, 8941753);
            return;
        }
        this.cursorId = cursorId;
    }
}
