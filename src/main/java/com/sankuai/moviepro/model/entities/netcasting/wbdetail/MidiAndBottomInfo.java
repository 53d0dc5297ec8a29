/*
 * Bundles the middle and bottom sections of a detail page into one object, filled only through its
 * two-argument constructor.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;

public class MidiAndBottomInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MiddleInfo middleInfo;
    public BottomInfo bottom;

    /**
     * Takes bottom first and middle second, the reverse of the field order; the two types differ,
     * so a swap fails to compile.
     */
    public MidiAndBottomInfo(BottomInfo bottomInfo, MiddleInfo middleInfo) {
        Object[] os = {bottomInfo, middleInfo};
        ChangeQuickRedirect changeQuickRedirect = MidiAndBottomInfo.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch takes
        // the call and it returns early, leaving both fields null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 3201626)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 3201626);
            return;
        }
        this.bottom = bottomInfo;
        this.middleInfo = middleInfo;
    }
}
