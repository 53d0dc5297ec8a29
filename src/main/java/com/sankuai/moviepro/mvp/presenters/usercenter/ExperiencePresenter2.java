/*
 * Keeps one growing list of a user's experiences across pages. Each response is appended to items,
 * and offset and hasMore are advanced from the server's paging, so the next loadNextPage asks for
 * the following block. setLoading and loadNextPage both go through load. reload clears that state
 * first, so the list restarts at offset 0. The view always gets a fresh copy of items, and a
 * delete result goes to the view without changing the list here.
 */
package com.sankuai.moviepro.mvp.presenters.usercenter;

import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.usercenter.Experience;
import com.sankuai.moviepro.model.entities.usercenter.ExperienceListResult;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.usercenter.ExperienceView2;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Pages the work experiences of one user (ExperienceListFragment) and deletes one of them.
 */
public class ExperiencePresenter2 extends PagePresenter<ExperienceView2> {
    /**
     * This is only the requested size. The next offset comes from the response's paging, not from
     * this constant.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Created once per presenter and used by both the page and delete requests.
     */
    public final UserAPI service = YsqApiProvider.create(UserAPI.class);
    public final int userId;
    public int offset;

    public ExperiencePresenter2(int userId) {
        this.userId = userId;
    }

    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void reset() {
        // items is emptied in place rather than replaced, so later pages keep appending to the
        // same list.
        super.reset();
        offset = 0;
        hasMore = false;
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void setLoading(boolean refresh) {
        load(refresh);
    }

    @Override
    public void loadNextPage(boolean footerShowing) {
        load(false);
    }

    /** Loads the first page again, after the list was changed. */
    public void reload() {
        reset();
        load(true);
    }

    private void load(boolean refresh) {
        subscribeTo(service.getExperiences(refresh, userId, offset, PAGE_SIZE), new Action1<ExperienceListResult>() {
            @Override
            public void call(ExperienceListResult result) {
                if (items == null) {
                    items = new ArrayList<Experience>();
                }
                if (result != null && result.getData() != null) {
                    items.addAll(result.getData());
                    hasMore = result.paging != null && result.hasMore();
                    // With paging the next offset is offset plus limit, so 20 + 20 gives 40 for
                    // the next request. Without paging it falls back to the number of items loaded
                    // so far.
                    offset = result.paging != null ? result.getOffset() + result.getLimit() : items.size();
                } else {
                    // A missing result or missing data ends paging but keeps what was already
                    // loaded.
                    hasMore = false;
                }
                if (isViewAttached() && getView() != null) {
                    // A copy is passed, so later appends don't change the list the view holds.
                    getView().setData(new ArrayList<Experience>(items));
                }
            }
        }, createErrorAction());
    }

    public void deleteExperience(long id) {
        subscribeTo(service.deleteExperience(id), new Action1<ResponseResult>() {
            @Override
            public void call(ResponseResult result) {
                if (!isViewAttached() || getView() == null) {
                    return;
                }
                // A null response, or one without success, is reported the same way as a network
                // error.
                if (result != null && result.success) {
                    getView().onDeleteSuccess();
                } else {
                    getView().showSubmitError();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached() && getView() != null) {
                    getView().showSubmitError();
                }
            }
        });
    }
}
