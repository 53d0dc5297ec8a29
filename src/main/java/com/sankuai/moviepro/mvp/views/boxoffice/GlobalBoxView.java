/*
 * Global box office contract: setData takes List<GlobalBoxVO>, showGlobalBox takes the whole
 * GlobalBoxOffice, plus empty, error and loading states.
 */
package com.sankuai.moviepro.mvp.views.boxoffice;

import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxVO;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface GlobalBoxView extends DataView<List<GlobalBoxVO>>{

    void showGlobalBox(GlobalBoxOffice globalBoxOffice);

    void showGlobalEmpty();

    void showGlobalError(Throwable throwable);

    void showGlobalLoading();
}
