/*
 * Holds one key with its display name and color, all as strings.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;

public class FavItems{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public String name;
    public String color;
}
