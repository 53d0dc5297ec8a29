/*
 * Describes an ad entry point: icon URL, description text, a jump URL and an integer jump type.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo;

import com.meituan.robust.ChangeQuickRedirect;

public class AdEntrance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String iconUrl;
    public String desc;
    public String jumpUrl;
    public int type;  //跳转类型
}
