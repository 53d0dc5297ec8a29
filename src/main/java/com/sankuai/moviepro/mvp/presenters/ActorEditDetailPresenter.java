/*
 * Backs an actor edit screen through one ActorDetailRepository. setLoading fetches the edit
 * configuration, loadDetail fetches an existing entry by id, and uploadAvatar sends an edited
 * ActorEditDetail. Each call delivers its result only while a view is attached, and each has its
 * own error route: createErrorAction, showEditError and showLoadError respectively. All three pass
 * the same constant 4 to the repository.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;
import com.sankuai.moviepro.mvp.views.ActorEditView;

import rx.functions.Action1;

public class ActorEditDetailPresenter extends BasePresenter<ActorEditView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorDetailRepository api;

    public ActorEditDetailPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5476759)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5476759);
            return;
        }
        api = new ActorDetailRepository();
    }

    @Override
    public void setLoading(boolean force) {
        Object[] args = {Byte.valueOf(force ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1308995)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1308995);
            return;
        }
        // Unlike ActorEditConfigPresenter, the second argument here is the constant 4 rather than
        // a stored actor id.
        subscribeTo(api.getEditConfig(force, 4), new Action1<ActorEditConfig>() {
            @Override
            public void call(ActorEditConfig configs) {
                if (isViewAttached()) {
                    getView().setData(configs);
                }
            }
        }, createErrorAction());
    }

    public void loadDetail(int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, 7022809)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, 7022809);
            return;
        }
        // force is always true here, and the argument order is force, then 4, then id.
        subscribeTo(api.getEditDetail(true, 4, id), new Action1<ActorEditDetail>() {
            @Override
            public void call(ActorEditDetail detail) {
                if (isViewAttached()) {
                    getView().showActorEditDetail(detail);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    // Failures go to showEditError, which is separate from the showLoadError used
                    // by uploadAvatar.
                    getView().showEditError(throwable);
                }
            }
        });
    }


    public void uploadAvatar(ActorEditDetail detail, int id) {
        if (PatchProxy.isSupport(new Object[]{detail, id}, this, changeQuickRedirect, 4902764)) {
            PatchProxy.accessDispatch(new Object[]{detail, id}, this, changeQuickRedirect, 4902764);
            return;
        }
        // Here the id comes first and the constant 4 second, the reverse of getEditDetail's order.
        // The view receives the UploadResult through showAvatarUpload.
        subscribeTo(api.uploadActorEdit(id, 4, detail), new Action1<UploadResult>() {
            @Override
            public void call(UploadResult uploadResult) {
                if (isViewAttached()) {
                    getView().showAvatarUpload(uploadResult);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showLoadError(throwable);
                }
            }
        });
    }
}
