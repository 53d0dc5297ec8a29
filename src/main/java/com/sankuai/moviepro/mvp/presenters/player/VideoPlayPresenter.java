/*
 * Presents a video-play view. When dataSource is 1, setLoading pushes a video play supplied
 * earlier through setVideoPlay; otherwise it requests one by videoId through subscribeDefault.
 * setVideoPlay or videoId, together with dataSource, must therefore be set before setLoading runs.
 * updateFollowStatus posts a follow change and hands the result or error to the view. Every view
 * call here is skipped once the view is detached.
 */
package com.sankuai.moviepro.mvp.presenters.player;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movie.MovieVideoPlay;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.headline.MovieVideoPlayView;

import rx.functions.Action1;

public class VideoPlayPresenter extends BasePresenter<MovieVideoPlayView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieVideoPlay videoPlay;
    public long videoId;
    public int dataSource; // 1: show the video play set through setVideoPlay

    private void onFollowSuccess(PostSuccessEntity postSuccessEntity) {
        if (PatchProxy.isSupport(new Object[]{postSuccessEntity}, this, changeQuickRedirect, 14535833)) {
            PatchProxy.accessDispatch(new Object[]{postSuccessEntity}, this, changeQuickRedirect, 14535833);
        } else if (isViewAttached()) {
            getView().showPostSuccess(postSuccessEntity);
        }
    }

    private void onFollowError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 2257777)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 2257777);
        } else if (isViewAttached()) {
            // Follow failures go to the view's onVideoError.
            getView().onVideoError(th);
        }
    }

    @Override
    public void setLoading(boolean active) {
        if (PatchProxy.isSupport(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16617398)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16617398);
        } else if (!isViewAttached()) {
        } else {
            // Any other value, including the default 0, fetches by videoId instead; with
            // dataSource 1 and no prior setVideoPlay call, setData receives null.
            if (dataSource == 1) {
                getView().setData(this.videoPlay);
            } else {
                subscribeDefault(movieUseCase.videoPlay(true, this.videoId));
            }
        }
    }

    /**
     * Only stores the value; nothing is shown until setLoading runs with dataSource 1.
     */
    public void setVideoPlay(MovieVideoPlay movieVideoPlay) {
        this.videoPlay = movieVideoPlay;
    }

    public void updateFollowStatus(int collectType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(collectType)}, this, changeQuickRedirect, 2598750)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(collectType)}, this, changeQuickRedirect, 2598750);
        } else {
            // Only collectType varies: the other two arguments are always 0 here, and results go
            // to onFollowSuccess or onFollowError.
            subscribeTo(movieUseCase.setFollowStatus(collectType, 0, 0), (Action1<PostSuccessEntity>) entity -> onFollowSuccess(entity), (Action1<Throwable>) e -> onFollowError(e));
        }
    }
}
