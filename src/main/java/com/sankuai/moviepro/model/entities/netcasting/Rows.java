/*
 * Groups a list of Row entries under one jump URL for the set.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Rows {
   public static ChangeQuickRedirect changeQuickRedirect;
    public List<Row> rows;
    public String jumpUrl;
}
