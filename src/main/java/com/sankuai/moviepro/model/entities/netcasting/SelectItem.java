/*
 * A number-and-text pair, both strings, with no logic.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

public class SelectItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String num;
    public String text;

}
