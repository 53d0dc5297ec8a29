/*
 * A ranking line with rank text, list name, link and source platform. The constructor sets all
 * four strings to empty, so they start non-null until parsing overwrites them.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Rank {
    public static ChangeQuickRedirect changeQuickRedirect;
    //	综艺榜 排名improve  第6	String 段名
    public String rankInfo;
    //	猫眼播放量综艺榜 String  综艺网播榜
    public String name;
    public String jumpUrl;//跳转到猫眼的对应页面链接,直接跳
    public String platformName;//平台来源，可空
    public Rank(){
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Rank.changeQuickRedirect;
        // If a redirect claims this constructor, accessDispatch runs instead and the four fields
        // remain null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 12573906)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 12573906);
            return;
        }
        rankInfo="";
        name="";
        jumpUrl="";
        platformName="";
    }
}
