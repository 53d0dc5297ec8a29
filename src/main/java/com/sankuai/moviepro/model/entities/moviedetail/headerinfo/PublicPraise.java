/*
 * Holds audience reception data: wish counts and texts, score texts, rank, a distribution chart,
 * persona flags and peak-wish values.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.Rank;

public class PublicPraise {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    //预期想去人数
    public String wishNumValue;
    public String wishNumUnit;
    /**今日想看人数*/
    public int todayWishNum;
    public String wishNumDesc;
    /**
     * score and imdbScore are strings while starNum is a float, so numeric use of the scores needs
     * parsing.
     */
    public String score;
    public String commentCountDesc;
    public int publicPraiseStatus;
    public PublicPraiseChart distributionChart;
    //跳转链接
    public String jumpUrl;
    //是否改档
    public boolean movieRescheduling;
    // 看过人数描述
    public String watchedNumDesc;
    //排行
    public Rank rank;
    public boolean preSalePersonaExist;
    public boolean onSalePersonaExist;
    //重映想看人数描述
    public String reReleaseWishNumDesc;
    public String summitWishDate;
    public int summitWishNum;

    public String imdbScore;
    public String genderPercentInfo;
    public String ageDistributionInfo;
    public float starNum;
    public boolean scoreExist;
}
