/*
 * One selectable time option: a label, start and end times, a separate end time for requests, and
 * a selection flag, all set through a single constructor.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProgramsTime {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isSelect;
    public String startTime;
    public String endTime;
    public String txt;
    public String requestEndTime;

    public ProgramsTime(String txt, String startTime, String endTime, String requestEndTime, boolean isSelect) {
        // The boolean is boxed as a Byte of 1 or 0 so every argument fits one Object array; if
        // PatchProxy reports a registered replacement, that replacement runs and the assignments
        // below are skipped.
        Object[] objArr = {txt, startTime, endTime, requestEndTime, Byte.valueOf(isSelect ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8037171)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8037171);
            return;
        }
        this.isSelect = isSelect;
        this.startTime = startTime;
        this.endTime = endTime;
        this.txt = txt;
        this.requestEndTime = requestEndTime;
    }
}
