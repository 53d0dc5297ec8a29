/*
 * Loads the list of calendar tabs for the show calendar and hands it to a DataView through the
 * default subscription.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.model.entities.netcasting.calendar.WbShowCalendarTab;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public class ComeCalendarPresenter extends BasePresenter<DataView<List<WbShowCalendarTab>>> {
    @Override
    public void setLoading(boolean refresh) {
        // The refresh argument is ignored, and the request is always made with true.
        subscribeDefault(newHostUseCase.getWbShowCalendarTab(true));
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.COME_CALENDAR;
    }
}
