package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class WbHeaderInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BasicInfo basicInfo;
    public int seriesType;//0 非综艺  2 综艺 3 爆料  默认为0
    /**
     * An absent key leaves 0, which the list above treats as online.
     */
    public int seriesStatus; //0:已上线 1-未上线有预测计划影片 2-未上线无预测计划影片
    //movieType 0 默认值(仅综艺) 1为大电影 3为迷你剧 4为集锦剧
    public int movieType;
    public MyHeat myHeat; // 影片热度
    public Comment comment;//评论
}
