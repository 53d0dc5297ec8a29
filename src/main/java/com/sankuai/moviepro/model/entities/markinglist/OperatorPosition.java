/*
 * Holds the image address and jump target strings for HeatRankList.operatorPosition.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;

public class OperatorPosition {
    public static ChangeQuickRedirect changeQuickRedirect;
    //运营位图片标地址
    public String contentPicUrl;
    //运营位跳转地址
    public String contentJumperUrl;
}
