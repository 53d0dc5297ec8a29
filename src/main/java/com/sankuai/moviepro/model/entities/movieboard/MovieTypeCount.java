/*
 * A named value with its unit, both kept as text.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieTypeCount {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String value;
    public String unit;
}
