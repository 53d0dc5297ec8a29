package com.sankuai.moviepro.eventbus.events;

/**
 * A city picked in the city list; page is the page number the list was opened with, so each
 * receiver takes only its own pick.
 */
public class CityChangeEvent {
    private final int page;
    private final int cityId;
    private final String cityName;
    private final int cityType;

    public CityChangeEvent(int page, int cityId, String cityName, int cityType) {
        this.page = page;
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityType = cityType;
    }

    public int getPage() {
        return page;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityType() {
        return cityType;
    }
}
