/*
 * Start and end dates, kept as strings, that bound a series top-rank list.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class SeriesTopRankDateRange {

    public String startDate;
    public String endDate;

}
