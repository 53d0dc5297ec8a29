/*
 * One row of header Column cells, kept in list order.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Line {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Column> columns;
}
