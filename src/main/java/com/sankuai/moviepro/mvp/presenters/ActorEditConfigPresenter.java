/*
 * Loads the edit configuration for one actor and delivers it to a DataView. setLoading requests it
 * with the actorId stored at construction and shows the result only while a view is attached.
 * Failures are left to the action that createErrorAction builds.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.mvp.views.DataView;

import rx.functions.Action1;

public class ActorEditConfigPresenter extends BasePresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int actorId;
    public ActorDetailRepository api;

    public ActorEditConfigPresenter(int actorId) {
        if (PatchProxy.isSupport(new Object[]{actorId}, this, changeQuickRedirect, 11126329)) {
            PatchProxy.accessDispatch(new Object[]{actorId}, this, changeQuickRedirect, 11126329);
            return;
        }
        api = new ActorDetailRepository();
        this.actorId = actorId;
    }

    @Override
    public void setLoading(boolean force) {
        // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        Object[] args = {Byte.valueOf(force ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13387237)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13387237);
            return;
        }
        // force goes straight to getEditConfig together with the actorId given to the constructor,
        // and the cast lets the view receive the ActorEditConfig through setData.
        subscribeTo(api.getEditConfig(force, actorId), new Action1<ActorEditConfig>() {
            @Override
            public void call(ActorEditConfig configs) {
                if (isViewAttached()) {
                    ((DataView<ActorEditConfig>) getView()).setData(configs);
                }
            }
        }, createErrorAction());
    }


}
