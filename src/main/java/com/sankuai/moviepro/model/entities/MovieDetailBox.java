/*
 * Holds several box-office figures for one movie as text strings, tagged with ParseNodePath and
 * typed as an IMovieDetail.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MovieDetailBox implements IMovieDetail {

    // 今天实时单日票房
    public String todayBox;
    // 首日单日票房
    public String firstDayBox;
    public String inlandBox;
    // 首周累计票房
    public String firstWeekBox;
    // 当前实时综合票房
    public String pointBox;
}
