/*
 * Holds a table's data: the first column's title, the remaining column titles and the rows.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WebMovieListForTable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateTitle; // 第一列的标题
    public List<String> indexTitles; // 后面几列的标题
    public List<TablePoint> tables; // table的数据
}
