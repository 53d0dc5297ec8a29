/*
 * Loads the follow list and sends batch follow requests on behalf of a ResultView. setLoading
 * hands getAllFollows to subscribeDefault and leaves delivery to the base presenter. batchFollow
 * packs the device id and both id strings into one FollowBody and reports the outcome itself: a
 * success only while a view is attached, a failure straight to getView().showFailure without that
 * check.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.headline.FollowBody;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.ResultView;

import rx.functions.Action1;

public class FollowPresenter extends BasePresenter<ResultView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setLoading(boolean isLoadMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isLoadMore ? 1 : 0))}, this, changeQuickRedirect, 13134528)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isLoadMore ? 1 : 0))}, this, changeQuickRedirect, 13134528);
        } else {
            this.subscribeDefault(movieUseCase.getAllFollows(isLoadMore));
        }
    }

    /**
     * followUserIds and followBizIds are placed in FollowBody as given; nothing here splits or
     * checks them.
     */
    public void batchFollow(String deviceId, String followUserIds, String followBizIds) {
        if (PatchProxy.isSupport(new Object[]{deviceId, followUserIds, followBizIds}, this, changeQuickRedirect, 10167952)) {
            PatchProxy.accessDispatch(new Object[]{deviceId, followUserIds, followBizIds}, this, changeQuickRedirect, 10167952);
        } else {
            this.subscribeTo(movieUseCase.postBatchFollow(new FollowBody(deviceId, followUserIds, followBizIds)), new Action1<ResultEntity>() {
                public void call(ResultEntity resultEntity) {
                    if (FollowPresenter.this.isViewAttached()) {
                        FollowPresenter.this.getView().showResult(resultEntity);
                    }

                }
            }, new Action1<Throwable>() {
                public void call(Throwable throwable) {
                    FollowPresenter.this.getView().showFailure(throwable);
                }
            });
        }
    }

}
