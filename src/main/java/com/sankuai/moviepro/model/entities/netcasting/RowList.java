/*
 * A list of Row values with one jump URL for the whole list.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RowList {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public List<Row> rows;

}
