package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PlatformRank {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String platformName;//数据源名称 猫眼、爱奇艺
    public int index;//超越（排名）	100	能否跳转 0 不跳 1 跳转
    /**
     * Primitive boolean, so an absent key reads as false, not null.
     */
    public boolean isFirst;//是否全网第一true false
    public String rankDetail;//在xx在线影视节目中
    public String jumpUrl;//跳转链接
}
