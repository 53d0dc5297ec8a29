/*
 * One display entry with a name, a value, its unit and a color, all kept as strings.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;

public class ShowContents {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public String value;
    public String color;
    public String unit;
}
