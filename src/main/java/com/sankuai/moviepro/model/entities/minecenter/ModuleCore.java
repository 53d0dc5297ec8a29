/*
 * One data indicator inside a RadarModule: a title, a subtitle, a value and a unit, all kept as
 * strings.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class ModuleCore {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;

    public String subTitle;

    public String data;

    public String unit;
}
