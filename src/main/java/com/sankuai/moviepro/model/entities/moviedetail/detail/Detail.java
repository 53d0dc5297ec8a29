/*
 * Body of a movie detail page, grouping its sections: more info, material, marketing, release
 * times, charts, series movies, storyline, cast, companies, technical data, bottom items, jump
 * URLs and an email.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;

import java.util.List;

@ParseNodePath
public class Detail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MoreInfo> moreInfo;
    public Material material;
    public List<Marketing> marketing;
    public List<ReleaseTimeData> releaseTimeList;
    public WantData wantInfoChart;
    /**
     * Both charts use BarInfoChart, so hot-area data and gender data are told apart only by which
     * field holds them.
     */
    public BarInfoChart hotAreaInfoChart;
    public BarInfoChart genderInfoChart;
    public SeriesMovieData seriesMovies;
    public String storyline;
    public List<Celebrity> celebrity;
    public List<Company> company;
    public List<Technical> technical;
    /**
     * Reads 0 when it is absent.
     */
    public int scheduleId;
    public List<Bottom> bottom;
    /**
     * A boolean that reads false when unset, kept next to the fillDataJumpUrl string.
     */
    public boolean needFillData;
    public String fillDataJumpUrl;
    public JumpUrlConfig jumpUrlConfig;
    public String officialEmail;
    // 排期三大图的数据
    public DateBoxInfo dateBoxInfo;
}
