/*
 * One result group: a type, a total count and a raw, untyped list.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class QueryItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public int total;
    public List list;
}
