/*
 * Models one plotted point of a series: the parts of its x label, the y value with its percentage
 * share and raw value, units, a description and a color.
 */
package com.sankuai.moviepro.model.entities.chart;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProPoint {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String xSubValue;
    public String xUnit;
    public String xValue;
    public float yValue;
    public float yPercent;
    public String yUnit;
    public String desc;
    public String color;
    public double yOriValue;

    public ProPoint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7669167)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7669167);
            return;
        }
        // Text fields start as empty strings, not null. The color field is left null.
        this.desc = "";
        this.xUnit = "";
        this.xValue = "";
        this.xSubValue = "";
        this.yUnit = "";
    }
}
