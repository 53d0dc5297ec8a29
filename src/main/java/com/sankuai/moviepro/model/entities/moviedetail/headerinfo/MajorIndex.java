/*
 * One displayed figure: a title, a raw long value, formatted value and unit texts, an image link
 * and two display flags.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class MajorIndex {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public long value;
    public String valueDesc;
    public String unitDesc;
    public String imageUrl;
    // 是否上涨
    public boolean needUp;
    // 是否运动
    public boolean needRun;
}
