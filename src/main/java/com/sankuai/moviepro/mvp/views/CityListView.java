package com.sankuai.moviepro.mvp.views;

import java.util.List;

/**
 * The demand city list: it receives the cities (DrarevelCity rows) the server offers.
 */
public interface CityListView extends DataView<List<Object>> {
}
