/*
 * Same shape as CommonBoxDatesView except that its error callback is named showDatesFailure; both
 * take CommonBoxDatesList and a CommonBox.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxDatesList;
import com.sankuai.moviepro.mvp.views.DataView;

public interface CommonBoxDatesAltView extends DataView<CommonBoxDatesList> {
    void showDatesFailure(Throwable throwable);

    void setComp(CommonBox comp);
}
