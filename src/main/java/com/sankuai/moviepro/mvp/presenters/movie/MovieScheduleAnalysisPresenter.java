/*
 * Loads schedule-analysis data for a movie and type into a ScheduleAnalysisView by two paths.
 * setLoading zips header info with the release-situation summary into a MovieScheduleAnalysisZip
 * and hands it to subscribeDefault, after turning any summary failure into an unsuccessful
 * response. loadReleaseSituation requests the summary alone and passes it to showSituationSummary,
 * or calls showAnalysisEmpty on error. movieId and type are plain public fields, read when each
 * request starts.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MovieScheduleAnalysisZip;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.ScheduleAnalysisView;

import rx.functions.Action1;

public class MovieScheduleAnalysisPresenter extends BasePresenter<ScheduleAnalysisView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public int type;
    public MovieService movieUseCase = new MovieDomainImpl();

    private void onReleaseSituationLoaded(BaseResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14005777)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14005777);
        } else if (isViewAttached()) {
            // The response is passed through whole, including its success flag, without being
            // checked here.
            getView().showSituationSummary(response);
        }
    }

    private void onReleaseSituationError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14954971)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14954971);
        } else if (isViewAttached()) {
            // Every error leads to the empty state rather than an error message, and the throwable
            // itself is not used.
            getView().showAnalysisEmpty();
        }
    }

    // Failed summary request becomes an unsuccessful response so the zipped load still completes
    public static BaseResponse errorResponse(Throwable e) {
        // Because the method is static, it passes null instead of this to the redirect check.
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7815711)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7815711);
        }
        BaseResponse response = new BaseResponse();
        // Only success is set; other fields keep whatever values BaseResponse's constructor gives
        // them.
        response.success = false;
        return response;
    }

    @Override
    public void setLoading(boolean isRefresh) {
        Object[] objArr = {new Byte(isRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15195390)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15195390);
        } else {
            // Only the summary request gets onErrorReturn; a header-info failure is not replaced.
            // For example, if the header loads and the summary fails, the zip still produces a
            // MovieScheduleAnalysisZip whose summary has success set to false.
            subscribeDefault(zip2(movieUseCase.getHotSearchHeaderInfo(this.movieId), movieUseCase.getReleaseSituationSummary(this.movieId, this.type).onErrorReturn(MovieScheduleAnalysisPresenter::errorResponse), MovieScheduleAnalysisZip::new));
        }
    }

    public void loadReleaseSituation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4473979)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4473979);
        } else {
            subscribeTo(movieUseCase.getReleaseSituationSummary(this.movieId, this.type), (Action1<BaseResponse>) this::onReleaseSituationLoaded, (Action1<Throwable>) this::onReleaseSituationError);
        }
    }
}
