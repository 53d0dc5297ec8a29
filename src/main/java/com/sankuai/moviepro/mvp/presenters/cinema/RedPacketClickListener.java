/*
 * Handles the apply button of the red-packet permission dialog: logs a click event with the cinema
 * id, then asks the handler's presenter to submit a red-packet application for that cinema.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.view.View;

import com.sankuai.moviepro.modules.analyse.EventTracker;

public class RedPacketClickListener implements View.OnClickListener {

    public final RedPacketStatusHandler handler;

    public RedPacketClickListener(RedPacketStatusHandler redPacketStatusHandler) {
        handler = redPacketStatusHandler;
    }

    @Override
    public void onClick(View view) {
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_yn4i4nua_mc","cinemaid", handler.cinemaId);
        handler.presenter.applyRedPacket(handler.cinemaId);
    }
}
