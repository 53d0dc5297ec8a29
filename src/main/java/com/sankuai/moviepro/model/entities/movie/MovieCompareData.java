/*
 * Holds a comparison table made of CompareColumn columns and CompareRow rows, plus a text update
 * note and an int defaultHoverRowIndex.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCompareData {
    public List<CompareColumn> columns;
    public String updateInfo;
    public List<CompareRow> rows;
    /**
     * As an int field it reads 0 until it is set.
     */
    public int defaultHoverRowIndex;

    public static ChangeQuickRedirect changeQuickRedirect;
}
