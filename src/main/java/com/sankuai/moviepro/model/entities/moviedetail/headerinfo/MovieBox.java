/*
 * Holds one movie's box-office header figures as plain public strings, with no logic of its own.
 * Most amounts sit beside a matching unit field, so a shown value is the pair read together.
 * Nothing here parses or checks values or units.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieBox {
    /**
     * Static, so one value is shared by every instance rather than carried per movie. Nothing in
     * this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 综合票房-总票房
     */
    public String sumBox;

    /**
     * Unit for sumBox; the two are read as a pair.
     */
    public String sumBoxUnit;
    public String todayBox;
    public String todayBoxUnit;
    /**
     * 综合票房-分账
     */
    public String splitSumBox;

    public String splitSumBoxUnit;
    /**
     * 综合票房-影院分账
     */
    public String splitCinemaBox;
    /**
     * 综合票房-影院分账单位
     */
    public String splitCinemaBoxUnit;
    /**
     * 综合票房-影院分账比例
     */
    public String splitCinemaRatio;
    /**
     * 综合票房-片方分账
     */
    public String splitFilmBox;

    public String splitFilmBoxUnit;
    /**
     * 综合票房-片方分账比例
     */
    public String splitFilmRatio;
    /**
     * 综合票房-其他票房
     */
    public String splitOthersBox;
    /**
     * 综合票房-其他票房单位
     */
    public String splitOthersBoxUnit;
    /**
     * 综合票房-其他票房比例
     */
    public String splitOthersRatio;
    /**
     * 综合票房-北美票房
     */
    public String naSumBox;
    /**
     * 综合票房-北美票房单位
     */
    public String naSumBoxUnit;
    /**
     * 综合票房-海外票房
     */
    public String foreignSumBox;
    /**
     * 综合票房-海外票房单位
     */
    public String foreignSumBoxUnit;
    /**
     * 首日票房
     */
    public String firstDayBox;
    /**
     * 首日票房单位
     */
    public String firstDayBoxUnit;
    public String firstWeekBox;

    public String firstWeekBoxUnit;
    /**
     * 估算票房
     */
    public String predictSumBox;
    public String predictSumBoxUnit;

    /**
     * Title and value for a right-hand slot, with its unit in rightValueUnit.
     */
    public String rightTitle;
    public String rightValue;

    public String rightValueUnit;
    /**
     * 总人次
     */
    public String sumPersonTime;

    public String sumPersonTimeUnit;
    /**
     * 全球票房
     */
    public String worldwideSumBox;
    /**
     * 全球票房单位
     */
    public String worldwideSumBoxUnit;
    /**
     * Unit for leftValue, which is declared further down beside leftTitle.
     */
    public String leftValueUnit;
    public String todayToWatch;

    public String todayToWatchUnit;
    /**
     * IMDB评分
     */
    public String imdbScore;

    public String leftTitle;
    public String leftValue;

    public String todayWatching;

    public String todayWatchingUnit;
    public String todayWatched;

    public String todayWatchedUnit;

    /**
     * A description string with no paired unit field, unlike the counts above it.
     */
    public String watchedNumDesc;
}
