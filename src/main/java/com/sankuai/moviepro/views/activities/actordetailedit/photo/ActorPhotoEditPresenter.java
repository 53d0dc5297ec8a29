/*
 * Loads an actor's photo edit configuration and current edit detail together, merges them into one
 * ActorPhotoDataWrapper for the view, and sends the photos the user changed back to the
 * repository. setLoading zips the two repository observables and turns their results into the
 * wrapper through buildPhotoData. transformData keeps that wrapper in photoData, which
 * uploadPhotos later reads to build the upload payload. Upload results reach the view through
 * onUploaded or onUploadFailed, and only while the view is still attached.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.data.ActorPhotoDataWrapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ActorPhotoEditPresenter extends BasePresenter<ActorPhotoEditPresenter.ActorPhotoEditView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Actor whose photos are loaded and uploaded; it is set once in the constructor and used by
     * both the detail request and the upload.
     */
    public int actorId;

    public ActorDetailRepository repository;

    /**
     * Last wrapper received by transformData; it is null until a load has delivered data, so
     * uploadPhotos must only run after that.
     */
    public ActorPhotoDataWrapper photoData;
    public ActorPhotoEditPresenter(int actorId) {
        // When PatchProxy reports a redirect for this member, the call is handed to it and the
        // body below is skipped; each method body in this class starts with the same check.
        if (PatchProxy.isSupport(new Object[]{new Integer(actorId)}, this, changeQuickRedirect, 7832519)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(actorId)}, this, changeQuickRedirect, 7832519);
            return;
        }
        this.actorId = actorId;
        repository = new ActorDetailRepository();
    }
    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4623486)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4623486);
            return;
        }
        List<Observable<?>> dataObservables = new ArrayList<>();
        Observable<ActorEditConfig> configObservable = repository.getEditConfig(pullToRefresh, 5);
        Observable<ActorEditDetail> detailObservable = repository.getEditDetail(pullToRefresh, 5, actorId);
        // Order matters: buildPhotoData reads the config from index 0 and the detail from index 1,
        // so swapping these two adds would break its casts.
        dataObservables.add(configObservable);
        dataObservables.add(detailObservable);
        // The zipped observable emits once both requests have emitted, passing their values to
        // buildPhotoData in list order.
        subscribeTo(zipIterable(dataObservables, args -> buildPhotoData(args)),
                createDataAction(),
                createErrorAction());
    }

    public void uploadPhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 436316)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 436316);
            return;
        }
        // The upload payload carries only the photo section, filled with a copy of the changed
        // photos taken from the loaded wrapper.
        ActorEditDetail detail = new ActorEditDetail();
        detail.photo = new ActorEditPhoto();
        detail.photo.list = new ArrayList<>(photoData.getChangedPhotos());
        subscribeTo(repository.uploadActorEdit(actorId, 5, detail),
                (Action1<UploadResult>) result -> onUploadSuccess(result),
                (Action1<Throwable>) err -> onUploadError(err));
    }

    @Override
    public Object transformData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1319862)) {
            return PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1319862);
        }
        // The cast assumes the data is the wrapper built by buildPhotoData.
        photoData = (ActorPhotoDataWrapper) data;
        return super.transformData(data);
    }

    private void onUploadSuccess(UploadResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 3226397)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 3226397);
            return;
        }
        // The upload finishes asynchronously, so the view may have been detached in the meantime;
        // in that case the result is dropped.
        if (!isViewAttached()) {
            return;
        }
        getView().onUploaded(result);
    }

    private void onUploadError(Throwable err) {
        if (PatchProxy.isSupport(new Object[]{err}, this, changeQuickRedirect, 9636658)) {
            PatchProxy.accessDispatch(new Object[]{err}, this, changeQuickRedirect, 9636658);
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        getView().onUploadFailed(err);
    }

    // args holds the zipped results: the edit config first, then the edit detail
    public static ActorPhotoDataWrapper buildPhotoData(Object[] args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, 1528535)) {
            return (ActorPhotoDataWrapper) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, 1528535);
        }
        // Only the photo sections of the config and the detail are kept.
        return new ActorPhotoDataWrapper(((ActorEditConfig) args[0]).photo, ((ActorEditDetail) args[1]).photo);
    }

    /**
     * Contract for the screen: DataView receives the loaded wrapper, and the two callbacks report
     * the outcome of an upload.
     */
    public interface ActorPhotoEditView extends DataView<ActorPhotoDataWrapper> {
        void onUploaded(UploadResult result);
        void onUploadFailed(Throwable err);
    }
}
