package com.sankuai.moviepro.views.fragments.netcasting;

import com.sankuai.moviepro.model.entities.netcasting.NetMovieRangTypeVO;

import java.util.HashMap;

/**
 * State of one web-movie platform tab, kept by NetcastingPresenter.fragmentCache (keyed by tab)
 * so a tab that is shown again restores its titles, date range and selections. The maps are keyed
 * by date type.
 */
public class NetCastingTabCache {
    /** Whether the on-demand revenue-share button is shown for the date type. */
    public HashMap<Integer, Boolean> showPointButtonMap = new HashMap<>();
    /** Whether that button is checked: true, false, or null when it was never shown. */
    public HashMap<Integer, Boolean> pointButtonStateMap = new HashMap<>();
    /** Selected rank type per date type. */
    public HashMap<Integer, Integer> rankTypeMap = new HashMap<>();
    public String dayTitle;
    public String dayTipInfo;
    public String dayUpdateInfo;
    public String monthTitle;
    public String monthUpdateInfo;
    public String yearTitle;
    public String yearUpdateInfo;
    /** Selected program type filter. */
    public String typeLabel = "全部类型";
    /** Selected date, as sent in the request. */
    public String selectedEndDate;
    public int dateType;
    public NetMovieRangTypeVO rangeTypeVO;
}
