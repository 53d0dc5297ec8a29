/*
 * Prediction texts for box office: a description, a rank description and a jump link, all strings.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PredictBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    //title
    public String predictBoxDesc;
    //排名
    public String predictRankDesc;
    //跳转链接
    public String jumpUrl;
}
