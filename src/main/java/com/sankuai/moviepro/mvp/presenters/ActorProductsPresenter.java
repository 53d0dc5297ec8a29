package com.sankuai.moviepro.mvp.presenters;

import android.text.TextUtils;

import com.sankuai.moviepro.model.entities.zyfw.CandeleteCelebrityWorksData;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorksData;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.views.ActorProductsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Loads the signed-in celebrity's works: a paged list filtered by category for the works page,
 * or the deletable works for the delete page, and deletes works. Both lists hold the works with
 * a year string before each year's first work (the adapter shows strings as section headers).
 */
public class ActorProductsPresenter extends AbstractListPresenter<ActorProductsView> {
    public static final int PAGE_SIZE = 20;
    public int offset;
    public String token;
    public long userId;
    public int categoryId = -1;
    /** Set by the delete page's load; the base's load requests are then left to that page. */
    public boolean deletable;
    private final List<CelebrityWorks> works = new ArrayList<>();

    @Override
    public void setLoading(boolean refresh) {
        // The delete page asks for its loads itself (on start, on pull and after a delete).
        if (!deletable) {
            if (refresh) {
                resetPaging();
            }
            loadWorks(accountService.getToken(), accountService.getUserId(), categoryId);
        }
    }

    /** The next page is requested from the first one again. */
    public void resetPaging() {
        reset();
        offset = 0;
        works.clear();
        hasMore = false;
    }

    /** Loads the next page of the works in categoryId (-1 for all). */
    public void loadWorks(String token, long userId, int categoryId) {
        this.token = token;
        this.userId = userId;
        this.categoryId = categoryId;
        final boolean firstPage = offset == 0;
        subscribeTo(commonUseCase.service.getCelebrityWorks(firstPage, token, userId, categoryId, offset, PAGE_SIZE), new Action1<CelebrityWorksData>() {
            @Override
            public void call(CelebrityWorksData data) {
                List<CelebrityWorks> page = data == null || data.celebrityWorks == null ? new ArrayList<CelebrityWorks>() : data.celebrityWorks;
                if (firstPage) {
                    works.clear();
                }
                works.addAll(page);
                offset = works.size();
                hasMore = page.size() >= PAGE_SIZE;
                items = withYearHeaders(works);
                if (!isViewAttached()) {
                    return;
                }
                if (data != null && firstPage) {
                    getView().setWorksCount(works.size());
                    if (data.worksStat != null && data.worksStat.categoryStat != null) {
                        getView().showCategories(data.worksStat.categoryStat);
                    }
                    List<CelebrityWorks> audit = data.celebrityAuditWorks;
                    getView().updateHeader(audit == null ? 0 : audit.size(), data.incompleteWorksDocumentsCount,
                            audit == null || audit.isEmpty() ? null : audit.get(0).imageUrl);
                }
                if (works.isEmpty()) {
                    getView().showError(new EmptyDataException());
                } else {
                    getView().setData(items);
                }
            }
        }, createErrorAction());
    }

    /** Loads the works that may be deleted; afterDelete tells the page the load follows a delete. */
    public void loadWorks(long userId, final boolean afterDelete) {
        this.userId = userId;
        deletable = true;
        subscribeTo(commonUseCase.service.getDeletableWorks(true, accountService.getToken(), userId), new Action1<CandeleteCelebrityWorksData>() {
            @Override
            public void call(CandeleteCelebrityWorksData data) {
                List<CelebrityWorks> list = data == null || data.data == null ? new ArrayList<CelebrityWorks>() : data.data;
                if (isViewAttached()) {
                    getView().setCount(list.size());
                    getView().onItemsLoaded(withYearHeaders(list), afterDelete);
                }
            }
        }, createErrorAction());
    }

    /** Deletes the works whose uniqueIds are given, joined by commas. */
    public void deleteWorks(boolean refresh, long userId, String uniqueIds) {
        subscribeTo(commonUseCase.service.deleteCelebrityWorks(refresh, accountService.getToken(), userId, uniqueIds), new Action1<ZfNoDataBean>() {
            @Override
            public void call(ZfNoDataBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.success) {
                    getView().onDeleteSuccess();
                } else {
                    getView().onDeleteError(new IllegalStateException(result == null ? null : result.errMsg));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onDeleteError(e);
                }
            }
        });
    }

    /** The works in their order, with the year (the first four characters of time) before each year's first work. */
    private static List<Object> withYearHeaders(List<CelebrityWorks> list) {
        List<Object> result = new ArrayList<>();
        String year = null;
        for (CelebrityWorks works : list) {
            String y = works.time != null && works.time.length() >= 4 ? works.time.substring(0, 4) : "";
            if (!TextUtils.isEmpty(y) && !y.equals(year)) {
                result.add(y);
            }
            year = y;
            result.add(works);
        }
        return result;
    }
}
