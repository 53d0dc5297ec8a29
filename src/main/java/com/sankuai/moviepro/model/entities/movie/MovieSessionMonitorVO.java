/*
 * Describes scheduling figures for one scope, plus an optional list of MovieSessionDetailVO rows.
 * The hasSubset flag is set apart from whether that list is non-null.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 排片数据
 */

public class MovieSessionMonitorVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int order;

    public int showNum;

    public String showRate;

    /**
     * A boxed Integer, unlike the int fields, so it can be null when no value is set.
     */
    public Integer targetNum;

    /**
     * Kept as its own value, so it can disagree with whether movieSessionDetailList is null or
     * empty.
     */
    public boolean hasSubset;

    // 详情列表
    public ArrayList<MovieSessionDetailVO> movieSessionDetailList;

    public String boxDesc;

    public boolean zjbData;

    //1:全部 2:单体多 3:单体常 4:单体冷
    public int monitorLevel;

    //box的单位
    public String boxUnit;
}
