package com.sankuai.moviepro.eventbus.events;

/**
 * A city picked in the demand city list: the row id (-1 for the grids), the city, the page the
 * list was opened with, and the level, type and area values of the pick.
 */
public class CitySelectedEvent {
    public final int id;
    public final int cityId;
    public final String cityName;
    public final int page;
    public final int level;
    public final int type;
    public final String area;

    public CitySelectedEvent(int id, int cityId, String cityName, int page, int level, int type, String area) {
        this.id = id;
        this.cityId = cityId;
        this.cityName = cityName;
        this.page = page;
        this.level = level;
        this.type = type;
        this.area = area;
    }
}
