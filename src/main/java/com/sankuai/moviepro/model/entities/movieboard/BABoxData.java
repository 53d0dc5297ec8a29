/*
 * Carries the body of a box board: the BAMovie rows, the IndexItems list that goes with them,
 * heading and date texts with a date colour, update and source notes, a fixedItem string and a
 * list of FillingAreaBox totals.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;

import java.util.List;

public class BABoxData {
    public List<BAMovie> movieList;
    public List<IndexItems> indexItems;
    public String dateDesc;
    public String dateDescColor;
    public String title;
    public String sharePageTitle;
    public String updateInfo;
    //生成时间后面副标题
    public String shareUpdateInfo;
    public List<FillingAreaBox> filingAreaBoxList;
    //排行榜来源
    public String dataSource;
    public String fixedItem;
    public static ChangeQuickRedirect changeQuickRedirect;
}
