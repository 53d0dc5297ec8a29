/*
 * Loads the list of programme title categories and passes it to a generic data view. setLoading
 * issues one request, forced or not as the caller asks. A non-empty list goes to setData, a list
 * ListUtils.isEmpty judges empty becomes an EmptyDataException error, and a failed request is
 * passed to showError. Both callbacks do nothing once the view is detached.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsTitleCategory;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

import rx.functions.Action1;

public class TvProgramsTitleCategoryPresenter extends BasePresenter<DataView> {
    /**
     * Checked before the body of setLoading; when PatchProxy handles this method id, the call is
     * dispatched there instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setLoading(boolean isForced) {
        Object[] objArr = {new Byte(isForced ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4956315)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4956315);
            return;
        }
        addSubscription(subscribeWithDefaults(netcastingUseCase.requestProgramsTitleCategories(isForced), new Action1<List<TvProgramsTitleCategory>>() {
            public void call(List<TvProgramsTitleCategory> titleCategories) {
                if (!TvProgramsTitleCategoryPresenter.this.isViewAttached()) {
                    return;
                }
                // An empty result is shown as an error state rather than passed to setData as an
                // empty list.
                if (ListUtils.isEmpty(titleCategories)) {
                    TvProgramsTitleCategoryPresenter.this.getView().showError(new EmptyDataException());
                } else {
                    TvProgramsTitleCategoryPresenter.this.getView().setData(titleCategories);
                }
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                if (TvProgramsTitleCategoryPresenter.this.isViewAttached()) {
                    TvProgramsTitleCategoryPresenter.this.getView().showError(throwable);
                }
            }
        }));
    }
}
