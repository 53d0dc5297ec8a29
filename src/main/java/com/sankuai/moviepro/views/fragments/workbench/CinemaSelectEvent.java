package com.sankuai.moviepro.views.fragments.workbench;

import com.sankuai.moviepro.model.entities.workbench.WorkCinema;

/**
 * Posted by MonitorCinemaListFragment when a cinema row is ticked or unticked. type is the list's mode (1 followed,
 * 2 all cinemas, 3 search, 4 delete), so each screen reacts only to its own list; cinema.selected tells the new state.
 */
public class CinemaSelectEvent {
    public WorkCinema cinema;
    public int type;
}
