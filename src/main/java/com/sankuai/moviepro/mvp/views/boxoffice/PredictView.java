/*
 * Box office prediction contract whose setData takes List<PredictDailyBox>, adding callbacks for
 * the forecast date range, a notice string paired with a publication description, an operator
 * position, a prediction error and an empty state.
 */
package com.sankuai.moviepro.mvp.views.boxoffice;

import com.sankuai.moviepro.model.entities.cinemabox.BoxForecastDateRange;
import com.sankuai.moviepro.model.entities.cinemabox.OperatorPosition;
import com.sankuai.moviepro.model.entities.movie.PredictDailyBox;
import com.sankuai.moviepro.model.entities.movie.PubDesc;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface PredictView extends DataView<List<PredictDailyBox>> {
    void showForecastRange(BoxForecastDateRange boxForecastDateRange);
    void showPubDesc(String notice, PubDesc pubDesc);
    void showOperatorPosition(OperatorPosition operatorPosition);
    void showPredictError(Throwable throwable);

    void showPredictEmpty();
}
