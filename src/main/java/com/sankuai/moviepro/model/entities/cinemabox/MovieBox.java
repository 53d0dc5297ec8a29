/*
 * One movie's box-office row: strings for box office, split share, averages, rates and refunds,
 * plus a key-to-text map, grand-slam and milestone objects, achievements and a jump link. Every
 * metric is held as a String, not a number, so any arithmetic needs parsing first.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movie.GrandSlam;

import java.util.Map;

public class MovieBox {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps keys to text values; unlike the map in GlobalBoxVO, the values here are plain Strings.
     */
    public Map<String, String> indexItemData;

    //总票房
    public String sumBoxInfo;
    //电影名称
    public String movieName;
    //票房
    public String boxInfo;
    //上映天数
    public String releaseInfo;
    //上映天数颜色
    public String releaseInfoColor;
    public String viewInfo;
    public String viewInfoV2;
    public String showInfo;
    public long movieId;
    //分账总票房
    public String splitSumBoxInfo;
    //分账票房
    public String splitBoxInfo;
    //均场
    public String avgSeatView;
    //均价
    public String avgViewBox;
    //上座率
    public String seatRate;
    //票房占比
    public String boxRate;

    //分账均价
    public String splitAvgViewBox;
    //分账票房占比
    public String splitBoxRate;

    //平均场次
    public String avgShowView;
    //场次占比
    public String showRate;

    //线上票房占比
    public String onlineBoxRate;

    public GrandSlam grandSlam;

    public BoxMilestone milestone;

    public MovieBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6484945)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6484945);
            return;
        }
        // Only viewInfo and viewInfoV2 get "" as a default; every other String, including the
        // refund fields declared after the constructor, stays null.
        this.viewInfo = "";
        this.viewInfoV2 = "";
    }

    public MovieAchieve achievements;

    public String jumpUrl;

    //退票总人数
    public String refundViewInfo;
    //退票率
    public String refundViewRate;
    //我的退票总人数
    public String myRefundNumInfo;
    //我的退票率
    public String myRefundRateInfo;
}
