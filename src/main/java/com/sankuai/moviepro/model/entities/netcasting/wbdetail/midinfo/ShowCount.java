/*
 * One table cell of performance data: a color string, value and unit text, and a type code.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowCount {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String color;

    public String unitDesc;

    public String valueDesc;

    public int type;

    public ShowCount() {
        // Unless a patch takes over, unitDesc starts as an empty string rather than null, while
        // color and valueDesc stay null and type stays 0 until set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10946438)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10946438);
            return;
        }
        this.unitDesc = "";
    }
}
