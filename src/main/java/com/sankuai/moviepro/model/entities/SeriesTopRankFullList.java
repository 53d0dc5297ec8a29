/*
 * A full list of SeriesDailyRank rows plus a text description of the update time.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SeriesTopRankFullList {

    public List<SeriesDailyRank> seriesDailyRankList;
    public String updateTimeDesc;
}
