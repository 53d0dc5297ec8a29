/*
 * Dates contract: setData takes CommonBoxDatesList, setComp receives a CommonBox, and failures go
 * to showDatesError.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxDatesList;
import com.sankuai.moviepro.mvp.views.DataView;

public interface CommonBoxDatesView extends DataView<CommonBoxDatesList> {
    void showDatesError(Throwable throwable);

    void setComp(CommonBox comp);

}
