package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.netcasting.wb.WbValueDesc;

import java.util.List;

/**
 * 新剧榜
 */
public class NetMovieInfo {
    /**
     * movieId is a long here but an int in NetMovieBox, so copying it across needs a range check.
     * riseRank is boxed, so null means no value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //剧集ID
    public long movieId;
    //名字
    public String movieName;
    //类型数据
    public String category;
    //最近播出,播出结束日期
    public String releaseInfo;
    //期数数据
    public String pointPeriodDesc;
    //封面
    public String imageUrl;
    //上升  下降 不变
    public Integer riseRank;
    //左侧 播出中类型  左侧小部分进度图片
    public List<ColumnTitle> titles;
    //具体数据
    public List<WbValueDesc> valueList;
    public List<String> platformList;// 平台数据
    public String detailUrl;
    public int itemEmptyViewHeight;
    //佐证的端的总体样式  native h5
    public int gridStyle;
    //左侧进度条
    public int barProgress;
    //播出当日标记
    public boolean releaseDay;

}
