/*
 * Pairs a movie's info with its list of box milestones.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.util.List;

@ParseNodePath
public class MovieMilestone {
    public Movie movieInfo;
    public List<BoxMilestone> boxMilestoneList;
}
