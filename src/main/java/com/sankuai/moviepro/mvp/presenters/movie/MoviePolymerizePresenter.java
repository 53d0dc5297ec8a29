/*
 * Drives a screen keyed by movieId and type, fetching header info, tab lists, polymerized data and
 * a follow action from the movie service, and pushes the results into a RefreshFlagView. setParams
 * must run before any loader, because each request reads movieId and type from the fields when it
 * starts; until then both hold 0. Each public method subscribes to one request, with loadTvVariety
 * zipping two, and routes it to a private success/error pair. Every callback does nothing once the
 * view has detached, and every error path except the follow one ends in showFailure.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.model.entities.headline.TvVarietyPolymerizeDataWrap;
import com.sankuai.moviepro.model.entities.headline.WbPolymerizeData;
import com.sankuai.moviepro.model.entities.movie.PolyTabType;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.RefreshFlagView;

import java.util.List;

import rx.functions.Action1;

public class MoviePolymerizePresenter extends BasePresenter<RefreshFlagView<List<PolyTabType>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * movieId is read by each request. type is read by all of them except the header request in
     * setLoading.
     */
    public long movieId;
    public int type;

    private void onHotSearchHeaderLoaded(PolymerizeInfo info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12497876)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12497876);
        } else if (isViewAttached()) {
            // Only showResult is called here, so the tab list shown by the view is left as it was.
            getView().showResult(info);
        }
    }

    private void onHotSearchHeaderError(Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13131497)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13131497);
        } else if (isViewAttached()) {
            getView().showFailure(error);
        }
    }

    private void onTvVarietyLoaded(TvVarietyPolymerizeDataWrap info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15827604)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15827604);
        } else if (isViewAttached()) {
            // The whole zipped wrapper goes to showResult, and its tabs list goes separately to
            // setData.
            getView().showResult(info);
            getView().setData(info.tabs);
        }
    }

    private void onTvVarietyError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9901884)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9901884);
        } else if (isViewAttached()) {
            getView().showFailure(e);
        }
    }

    private void onWbPolymerizeLoaded(WbPolymerizeData info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7031578)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7031578);
        } else if (isViewAttached()) {
            // Same two-step delivery as the TV/variety path, but with the polymerized data alone.
            getView().showResult(info);
            getView().setData(info.tabs);
        }
    }

    private void onWbPolymerizeError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15581969)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15581969);
        } else if (isViewAttached()) {
            getView().showFailure(e);
        }
    }

    private void onPolyTabsLoaded(List<PolyTabType> tabTypeList) {
        Object[] objArr = {tabTypeList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 886889)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 886889);
        } else if (isViewAttached()) {
            getView().setData(tabTypeList);
        }
    }

    private void onPolyTabsError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11330489)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11330489);
        } else if (isViewAttached()) {
            getView().showFailure(e);
        }
    }

    private void onFollowResult(ResultEntity resultEntity) {
        Object[] objArr = {resultEntity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13684238)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13684238);
        } else if (isViewAttached()) {
            // The follow outcome is reported through setRefreshing, which gets true only when the
            // result's success flag is set.
            getView().setRefreshing(resultEntity.success);
        }
    }

    private void onFollowError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9239913)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9239913);
        } else if (!AuthErrorUtils.isAuthError(e) && isViewAttached()) {
            getView().setRefreshing(false);
        }
    }

    public void loadTvVariety() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3352827)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3352827);
            return;
        }
        // zip2 pairs the polymerized-data request with the honor-moment request and builds a
        // TvVarietyPolymerizeDataWrap from the two results through its constructor, so
        // onTvVarietyLoaded receives both at once.
        subscribeTo(zip2(movieUseCase.getWbPolymerizeData(this.movieId, this.type), movieUseCase.getHonorMoment(this.movieId), TvVarietyPolymerizeDataWrap::new), (Action1<TvVarietyPolymerizeDataWrap>) this::onTvVarietyLoaded, (Action1<Throwable>) this::onTvVarietyError);
    }

    public void follow(int showId) {
        Object[] objArr = {Integer.valueOf(showId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6602728)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6602728);
        } else {
            // showId picks the item to follow, while type and movieId come from the values stored
            // by setParams.
            subscribeTo(movieUseCase.postSingleFollow(this.type, this.movieId, showId), (Action1<ResultEntity>) this::onFollowResult, (Action1<Throwable>) this::onFollowError);
        }
    }

    @Override
    public void setLoading(boolean isRefresh) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, only to build the redirect
        // arguments.
        Object[] objArr = {new Byte(isRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5972350)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5972350);
        } else {
            // isRefresh is not used, so a refresh and a first load send the same header request
            // for the current movieId.
            subscribeTo(movieUseCase.getHotSearchHeaderInfo(this.movieId), (Action1<PolymerizeInfo>) this::onHotSearchHeaderLoaded, (Action1<Throwable>) this::onHotSearchHeaderError);
        }
    }

    public void loadPolyTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2679489)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2679489);
        } else {
            // Tabs loaded on their own go straight to setData, with no showResult call.
            subscribeTo(movieUseCase.getPolyTabs(this.movieId, this.type), (Action1<List<PolyTabType>>) this::onPolyTabsLoaded, (Action1<Throwable>) this::onPolyTabsError);
        }
    }

    public void loadWbPolymerize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7338814)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7338814);
        } else {
            // Same request as the first half of loadTvVariety, but without the honor-moment data.
            subscribeTo(movieUseCase.getWbPolymerizeData(this.movieId, this.type), (Action1<WbPolymerizeData>) this::onWbPolymerizeLoaded, (Action1<Throwable>) this::onWbPolymerizeError);
        }
    }

    public void setParams(long movieId, int type) {
        Object[] objArr = {Long.valueOf(movieId), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2609585)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2609585);
            return;
        }
        // Plain assignment with no checks. Calling it again only affects requests started
        // afterwards; requests already in flight keep the old values.
        this.movieId = movieId;
        this.type = type;
    }
}
