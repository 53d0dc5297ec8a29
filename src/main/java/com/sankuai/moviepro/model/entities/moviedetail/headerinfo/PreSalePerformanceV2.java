/*
 * Groups the pre-sale block of the header: prediction, mid-section tab rows, header text and share
 * figures, reusing PredictBox and ShareBoxDetail as BoxDetail does.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class PreSalePerformanceV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    //票房预测
    public PredictBox predictBox;
    //中间排行数据
    public PerformanceMidEntranceV2VO performanceMidEntranceV2VO;
    //title 预售时长描述
    public PerformanceHeaderVO performanceHeaderVO;
    //用于分享
    public ShareBoxDetail shareBoxDetail;
}
