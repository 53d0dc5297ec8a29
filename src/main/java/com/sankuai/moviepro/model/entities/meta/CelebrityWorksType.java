/*
 * Leaf entry of a works category, holding just a name and an integer id.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

public class CelebrityWorksType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int id;
}
