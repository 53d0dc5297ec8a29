/*
 * Turns a red-packet status response into a UI action chosen by clickStatus, using the presenter,
 * activity, link and cinema id captured when CinemaBusinessPresenter.checkRedPacketStatus builds
 * it.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import androidx.fragment.app.FragmentActivity;

import com.movie.passport.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinemabox.RedPacket;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.fragments.actordetail.ActorCertifyStatusDialogFragment;

import rx.functions.Action1;

public class RedPacketStatusHandler implements Action1<RedPacket> {
    public final CinemaBusinessPresenter presenter;
    public final FragmentActivity activity;
    public final String url;
    public final int cinemaId;

    public RedPacketStatusHandler(CinemaBusinessPresenter presenter, FragmentActivity activity, String url, int cinemaId){
        this.presenter = presenter;
        this.activity = activity;
        this.url = url;
        this.cinemaId = cinemaId;
    }

    @Override
    public void call(RedPacket redPacket) {
        if (redPacket == null) {
            return;
        }
        // A null response does nothing, and statuses outside 0 to 4 match no case and also do
        // nothing.
        switch (redPacket.clickStatus) {
            case 0:
                KnbNavigator.getInstance().openLink(activity, url);
                break;
            case 1:
                // Status 1 shows an apply dialog whose button goes to RedPacketClickListener,
                // which calls back into presenter.applyRedPacket; the reason also serves as the
                // fragment tag.
                ActorCertifyStatusDialogFragment dialogFragment = ActorCertifyStatusDialogFragment.newSingleInstance(redPacket.reason, "申请红包权限", "暂无发红包权限");
                dialogFragment.setPresenter(presenter.knbModuleManager);
                dialogFragment.show(activity.getSupportFragmentManager(), redPacket.reason);
                dialogFragment.setButtonListeners(new RedPacketClickListener(this), null);
                break;
            case 2:
            case 3:
                // Statuses 2 and 3 show the reason in an acknowledge-only dialog with no button
                // listener set.
                ActorCertifyStatusDialogFragment noticeDialogFragment = ActorCertifyStatusDialogFragment.newSingleInstance(redPacket.reason, "我知道了", "暂无发红包权限");
                noticeDialogFragment.setPresenter(presenter.knbModuleManager);
                noticeDialogFragment.show(activity.getSupportFragmentManager(), redPacket.reason);
                break;
            case 4:
                ToastUtils.showToast(redPacket.reason);
                break;
        }
    }
}
