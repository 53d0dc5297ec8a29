/*
 * Declares a city choice view whose data is a mixed List of Object built by the implementer's own
 * mapping methods.
 */
package com.sankuai.moviepro.mvp.views.showrate;

import com.sankuai.moviepro.model.entities.city.CityList;
import com.sankuai.moviepro.model.entities.city.ProvinceList;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface ShowRateCityView extends DataView<List<Object>> {
    /**
     * Returns the flattened list itself, so the implementer owns the conversion of provinces into
     * items; mapCities does the same for cities.
     */
    List<Object> mapProvinces(ProvinceList list);

    List<Object> mapCities(CityList list);

    void showItem(Object item);

    void onCityError(Throwable e);
}
