package com.sankuai.moviepro.eventbus.events;

/**
 * A city picked in the city list for a cinema-monitoring page. page is the page number the picker was opened with
 * (22 the monitor-cinema screen, 23 its search), so each receiver takes only its own pick.
 */
public class CinemaCityChangeEvent {
    public int page;
    public int cityId;
    public String cityName;
}
