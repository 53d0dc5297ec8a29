/*
 * Loads an award's detail and its share data for an AwardShareView, keyed by the awardId and
 * awardType given to the constructor. Each public method builds a success callback and an error
 * callback, asks movieUseCase for an Observable using both keys, and hands all three to
 * subscribeTo. Every callback checks isViewAttached first, so a result that arrives after the view
 * detaches is dropped. setLoading ends in setData or showError, while loadShareDetail ends in
 * showAwardShare or, on failure, onAwardShareDone.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.headline.AwardShareView;

import rx.Observable;
import rx.functions.Action1;

public class AwardDetailPresenter extends BasePresenter<AwardShareView<AwardDetail>> {
    /**
     * When a patch is registered here, PatchProxy.isSupport returns true and each guarded method
     * dispatches to it and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and read again at every request, so changing either key affects the next load or
     * share call.
     */
    public long awardId;
    public int awardType;

    public AwardDetailPresenter(long awardId, int awardType) {
        // If this guard dispatches, the assignments below are skipped and both keys stay at 0.
        if (PatchProxy.isSupport(new Object[]{new Long(awardId), new Integer(awardType)}, this, changeQuickRedirect, 13978892)) {
            PatchProxy.accessDispatch(new Object[]{new Long(awardId), new Integer(awardType)}, this, changeQuickRedirect, 13978892);
            return;
        }
        this.awardId = awardId;
        this.awardType = awardType;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11694606)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11694606);
            return;
        }
        Action1<? super AwardDetail> action1 = new Action1<AwardDetail>() {
            @Override
            public void call(AwardDetail awardDetail) {
                if (AwardDetailPresenter.this.isViewAttached()) {
                    ((AwardShareView) AwardDetailPresenter.this.getView()).setData(awardDetail);
                }
            }
        };
        Action1<Throwable> action12 = new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                if (AwardDetailPresenter.this.isViewAttached()) {
                    AwardDetailPresenter.this.getView().showError(th);
                }
            }
        };
        // pullToRefresh is passed to the use case unchanged, together with both keys.
        Observable<AwardDetail> achievementDetail = this.movieUseCase.getAchievementDetail(pullToRefresh, this.awardId, this.awardType);
        subscribeTo(achievementDetail, action1, action12);
    }

    public void loadShareDetail(boolean needLogin) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2826744)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2826744);
            return;
        }
        Action1<? super AwardDetailShare> action1 = new Action1<AwardDetailShare>() {
            @Override
            public void call(AwardDetailShare awardDetailShare) {
                if (AwardDetailPresenter.this.isViewAttached()) {
                    AwardDetailPresenter.this.getView().showAwardShare(awardDetailShare);
                }
            }
        };
        // A failed share request only signals completion: the Throwable is not passed to the view,
        // which must end any share progress in onAwardShareDone.
        Action1<Throwable> action12 = new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                if (AwardDetailPresenter.this.isViewAttached()) {
                    AwardDetailPresenter.this.getView().onAwardShareDone();
                }
            }
        };
        // needLogin is forwarded as given, and the same two keys as the detail request select the
        // share data.
        Observable<AwardDetailShare> movieShareDetail = this.movieUseCase.getMovieShareDetail(needLogin, this.awardId, this.awardType);
        subscribeTo(movieShareDetail, action1, action12);
    }
}
