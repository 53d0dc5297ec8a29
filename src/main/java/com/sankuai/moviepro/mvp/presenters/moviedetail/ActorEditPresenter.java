/*
 * Drives the actor edit screen through four independent repository requests, each keyed by the
 * actorId fixed at construction. setLoading fetches the edit detail. updateStatus and updateRating
 * fetch detail for a type number i, and submitResult submits the edit with i. Each request is
 * subscribed through subscribeWithDefaults and registered with addSubscription, and each has its
 * own success and error handlers that forward to different ActorEditView methods. All four success
 * handlers drop the result once the view has detached.
 */
package com.sankuai.moviepro.mvp.presenters.moviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.ActorResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.actor.ActorEditView;

import rx.functions.Action1;

public class ActorEditPresenter extends BasePresenter<ActorEditView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int actorId;
    public ActorDetailRepository repository;

    public ActorEditPresenter(int actorId) {
        Object[] objArr = {Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12206404)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12206404);
            return;
        }
        this.actorId = actorId;
        this.repository = new ActorDetailRepository();
    }

    /**
     * pullToRefresh is ignored. The load always passes true and 0 to getEditDetail2, whether or not this is a
     * refresh.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 916463)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 916463);
        } else {
            addSubscription(subscribeWithDefaults(this.repository.getEditDetail(true, 0, this.actorId), new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onDetailLoaded((ActorEditDetail) obj);
                }
            }, new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onDetailError((Throwable) obj);
                }
            }));
        }
    }

    /**
     * Forwards the loaded detail unchanged to the view's setData.
     */
    private void onDetailLoaded(ActorEditDetail actorEditDetail) {
        Object[] objArr = {actorEditDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8379879)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8379879);
        } else if (!isViewAttached()) {
        } else {
            getView().setData(actorEditDetail);
        }
    }

    /**
     * Load failures go to showError with the throwable exactly as received.
     */
    private void onDetailError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6830632)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6830632);
        } else {
            getView().showError(th);
        }
    }

    /**
     * i is passed unchanged to getEditPhotoByType. The result is delivered through showSavedDetail
     * rather than setData.
     */
    public void updateStatus(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7050765)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7050765);
        } else {
            // Calls are not de-duplicated: two quick calls start two requests, and each result
            // reaches the view in whatever order the responses arrive.
            addSubscription(subscribeWithDefaults(this.repository.getEditPhotoByType(this.actorId, i), new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onDetailUpdated((ActorEditDetail) obj);
                }
            }, new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onUpdateError((Throwable) obj);
                }
            }));
        }
    }

    /**
     * Forwards the detail returned by getEditPhotoByType to showSavedDetail only while the view is
     * attached.
     */
    private void onDetailUpdated(ActorEditDetail actorEditDetail) {
        Object[] objArr = {actorEditDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13014723)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13014723);
        } else if (!isViewAttached()) {
        } else {
            getView().showSavedDetail(actorEditDetail);
        }
    }

    /**
     * Failures from updateStatus go to showError, the same view method used for load failures.
     */
    private void onUpdateError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8042835)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8042835);
        } else {
            getView().showError(th);
        }
    }

    /**
     * Works like updateStatus but requests getEditVideoByType with actorId and i and delivers the
     * result through showEditDetail.
     */
    public void updateRating(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3775638)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3775638);
        } else {
            addSubscription(subscribeWithDefaults(this.repository.getEditVideoByType(this.actorId, i), new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onDetailSaved((ActorEditDetail) obj);
                }
            }, new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onSaveError((Throwable) obj);
                }
            }));
        }
    }

    /**
     * Forwards the detail returned by getEditVideoByType to showEditDetail only while the view is
     * attached.
     */
    private void onDetailSaved(ActorEditDetail actorEditDetail) {
        Object[] objArr = {actorEditDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10050683)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10050683);
        } else if (!isViewAttached()) {
        } else {
            getView().showEditDetail(actorEditDetail);
        }
    }

    /**
     * Failures from updateRating also end at showError with the throwable as received.
     */
    private void onSaveError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1723953)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1723953);
        } else {
            getView().showError(th);
        }
    }

    /**
     * Submits the actor's edit with code i through submitActorEdit; the answer comes back as an
     * ActorResult.
     */
    public void submitResult(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10335008)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10335008);
        } else {
            addSubscription(subscribeWithDefaults(this.repository.submitActorEdit(this.actorId, i), new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onResultReceived((ActorResult) obj);
                }
            }, new Action1() {
                @Override
                public final void call(Object obj) {
                    ActorEditPresenter.this.onResultError((Throwable) obj);
                }
            }));
        }
    }

    /**
     * actorResult.data must be non-null. Its success flag and message are passed unchanged to
     * showEditResult.
     */
    private void onResultReceived(ActorResult actorResult) {
        Object[] objArr = {actorResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7545236)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7545236);
        } else if (!isViewAttached()) {
        } else {
            getView().showEditResult(actorResult.data.success, actorResult.data.message);
        }
    }

    /**
     * A failed submission calls showEditLoading on an attached view rather than showError, which
     * the other three requests use.
     */
    private void onResultError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3144401)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3144401);
        } else if (!isViewAttached()) {
        } else {
            getView().showEditLoading();
        }
    }
}
