/*
 * Play-heat block with a title, a link, a ranking description and a list of Rank entries. Its
 * constructor starts the three text fields as empty strings rather than null.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PlayPerformance {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;//	播放热度
    public String jumpUrl;
    public String desc;//排名描述
    public List<Rank> platformRank;//影视平台排名的动态数据 目前一个
    public PlayPerformance(){
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PlayPerformance.changeQuickRedirect;
        // When PatchProxy.isSupport is true, dispatch replaces the body, so title, jumpUrl and
        // desc stay null and platformRank is never set.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 10480262)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 10480262);
            return;
        }
        title = "";
        jumpUrl = "";
        desc="";
    }
}
