/*
 * Plain pair of a name and an integer id.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

public class Country {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int id;
}
