/*
 * setLoading first asks PatchProxy whether a redirect is registered for it in the static
 * changeQuickRedirect. If one is, the call is dispatched there and the normal request is skipped.
 * Otherwise it requests the header for newsId, passing extraInfo along and null for the third
 * argument.
 */
package com.sankuai.moviepro.mvp.presenters.moviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.HashMap;

/**
 * Loads one news item (ActorNewsDetail) by id and hands it to the view through setData.
 */
public class ActorNewsPresenter extends BasePresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorDetailRepository repository;
    public long newsId;
    /**
     * Passed through untouched with each request.
     */
    public HashMap<String, String> extraInfo;

    public ActorNewsPresenter(long newsId, HashMap<String, String> extraInfo) {
        this.repository = new ActorDetailRepository();
        this.newsId = newsId;
        this.extraInfo = extraInfo;
    }

    @Override
    public void setLoading(boolean force) {
        // The force flag travels to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {Byte.valueOf(force ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5009961)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5009961);
            return;
        }
        // Data goes to the view's setData, failures to its showError.
        subscribeDefault(this.repository.service.getNewsDetailHeader(force, this.newsId, null, this.extraInfo));
    }
}
