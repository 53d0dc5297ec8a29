/*
 * Today's comment count, plus the two text fragments shown before and after that number.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class Comment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int todayCommentNum;//今日共20条点评信息	sumCommentNum
    public String sumCommentNumDesc;// "今日共"
    public String sumCommentNumUnit;// "条点评信息"
}
