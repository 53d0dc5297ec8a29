/*
 * Drives a headline detail view: it loads one headline by id, fetches default suggestions and
 * submits a new headline. The detail load relies on the base class's default subscription.
 * Suggestions and submission each wire their own success and error callbacks, which reach the view
 * only while it is attached. Each operation has its own pair of view methods, so a failed
 * suggestion or submit never goes through the detail's error path. headlineId is the only state,
 * and it must be set before setLoading is called.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.headline.PostHeadlineBody;
import com.sankuai.moviepro.model.entities.headline.SubmitResult;
import com.sankuai.moviepro.model.entities.movie.SuggestResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.headline.FeedDetailView;

import rx.Observable;
import rx.functions.Action1;

public class HeadlinePresenter extends BasePresenter<FeedDetailView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and set by callers; setLoading reads it at call time, so it must hold the target id
     * first, or the request goes out with 0.
     */
    public long headlineId;

    public HeadlinePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11193238)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11193238);
            return;
        }
        // Skipped when the PatchProxy guard above dispatches to a patch, though 0 is also the
        // field's default value.
        this.headlineId = 0;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7434129)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7434129);
            return;
        }
        // No callbacks are built here, so what reaches the view, and how errors are shown, is
        // whatever subscribeDefault in BasePresenter does.
        subscribeDefault(this.movieUseCase.getHeadlineDetail(pullToRefresh, this.headlineId));
    }

    public void loadSuggestions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4879742)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4879742);
            return;
        }
        // The request takes no arguments and no pull-to-refresh flag, unlike the detail load.
        Observable<SuggestResult> suggestions = this.movieUseCase.getDefaultSuggest();
        Action1<SuggestResult> action1 = new Action1<SuggestResult>() {
            public void call(SuggestResult suggestResult) {
                if (HeadlinePresenter.this.isViewAttached()) {
                    HeadlinePresenter.this.getView().showSuggestResult(suggestResult);
                }
            }
        };
        Action1<Throwable> action12 = new Action1<Throwable>() {
            public void call(Throwable th) {
                if (HeadlinePresenter.this.isViewAttached()) {
                    HeadlinePresenter.this.getView().onSuggestError(th);
                }
            }
        };
        subscribeTo(suggestions, action1, action12);
    }

    public void submitHeadline(PostHeadlineBody postHeadlineBody) {
        if (PatchProxy.isSupport(new Object[]{postHeadlineBody}, this, changeQuickRedirect, 1326841)) {
            PatchProxy.accessDispatch(new Object[]{postHeadlineBody}, this, changeQuickRedirect, 1326841);
            return;
        }
        // The body is passed through as given, with no checks in this class.
        Observable<SubmitResult> postHeadline = this.movieUseCase.postHeadline(postHeadlineBody);
        Action1<SubmitResult> action1 = new Action1<SubmitResult>() {
            public void call(SubmitResult submitResult) {
                if (HeadlinePresenter.this.isViewAttached()) {
                    HeadlinePresenter.this.getView().showSubmitResult(submitResult);
                }
            }
        };
        // Submit failures go to onSubmitError rather than showError, so the view can handle them
        // apart from load errors.
        Action1<Throwable> action12 = new Action1<Throwable>() {
            public void call(Throwable th) {
                if (HeadlinePresenter.this.isViewAttached()) {
                    HeadlinePresenter.this.getView().onSubmitError(th);
                }
            }
        };
        subscribeTo(postHeadline, action1, action12);
    }
}
