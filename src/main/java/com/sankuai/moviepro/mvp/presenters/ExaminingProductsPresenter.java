/*
 * Requests one page of ActorProductsPresenter.PAGE_SIZE works for the signed-in account, using its
 * token and user id. Only the answer's audit list goes to the attached view. A missing or empty
 * list becomes an EmptyDataException, and a failed request goes to the shared error action.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorksData;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

import rx.functions.Action1;

/**
 * Loads the signed-in celebrity's works that are under review (the works list's audit part).
 */
public class ExaminingProductsPresenter<V extends DataView> extends BasePresenter<V> {

    @Override
    public void setLoading(boolean refresh) {
        subscribeTo(commonUseCase.service.getCelebrityWorks(refresh, accountService.getToken(), accountService.getUserId(), -1, 0, ActorProductsPresenter.PAGE_SIZE),
                new Action1<CelebrityWorksData>() {
                    @Override
                    public void call(CelebrityWorksData data) {
                        // The list is read before the attach check, and a null answer counts the
                        // same as an empty list.
                        List<CelebrityWorks> audit = data == null ? null : data.celebrityAuditWorks;
                        if (!isViewAttached()) {
                            return;
                        }
                        if (audit == null || audit.isEmpty()) {
                            getView().showError(new EmptyDataException());
                        } else {
                            getView().setData(audit);
                        }
                    }
                }, createErrorAction());
    }

    /**
     * Only forwards to setLoading, so a refresh and a first load send the same request.
     */
    public void refresh(boolean refresh) {
        setLoading(refresh);
    }
}
