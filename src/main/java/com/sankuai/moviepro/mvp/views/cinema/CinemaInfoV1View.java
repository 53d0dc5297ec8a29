/*
 * Cinema info contract: setData takes CinemaInfoV1, plus a list of init configs and a dedicated
 * init error callback.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CinemaInfoV1View extends DataView<CinemaInfoV1> {
    void showInitConfigs(List<CinemaInitConfig> configs);

    void showInitError(Throwable throwable);
}
