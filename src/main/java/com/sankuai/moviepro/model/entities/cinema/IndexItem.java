/*
 * Plain data holder for one index entry: a numeric index with its name, key and color.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;

//指数实体
public class IndexItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int index;
    public String name;
    public String key;
    public String color;
}
