/*
 * One selectable release period: integer start and end dates, a tag text and a selected flag, all
 * set by the constructor.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReleaseTimeData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int startDate;
    public int endDate;
    public String releaseTag;
    public boolean selected;

    public ReleaseTimeData(int startDate, int endDate, String releaseTag, boolean selected) {
        // Primitives are boxed for the Robust patch check, with the boolean packed as a Byte of 1
        // or 0. When a patch handles the call, the assignments below are not run here.
        Object[] args = {new Integer(startDate), new Integer(endDate), releaseTag, new Byte(selected ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12226256)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12226256);
            return;
        }
        this.startDate = startDate;
        this.endDate = endDate;
        this.releaseTag = releaseTag;
        this.selected = selected;
    }
}
