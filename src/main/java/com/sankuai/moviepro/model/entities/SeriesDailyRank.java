/*
 * One series' daily ranking row: current rank, days since release, and display strings for rank
 * change, play counts and platforms.
 */
package com.sankuai.moviepro.model.entities;

public class SeriesDailyRank {

    public String name;
    public int seriesId;
    public int currRank;
    public int daysAfterReleased;
    public String riseRank;//值与近期对比排名对比，可能有多种表现（升降，持平，新上榜）
    public String playCountDesc;//今日播放次数
    public String currSumPlayCountDesc;//累计总播放次数
    public String platformInfoDesc;//上线平台

}
