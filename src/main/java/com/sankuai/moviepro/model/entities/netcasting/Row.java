/*
 * A number with its unit, both strings, plus an int change value; no logic.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

public class Row {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String num;
    public String unit;
    public int change;

}
