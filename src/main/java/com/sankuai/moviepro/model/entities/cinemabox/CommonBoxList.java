/*
 * Holds a page of CommonBoxModel rows with IndexItems column entries, a summary bar as a plain
 * string map, footer text and a hasMore flag.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;
import java.util.Map;

@ParseNodePath
public class CommonBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String updateInfo;
    public String dayInfo;
    public String showBottomDesc;
    public Map<String,String> summaryBar;
    public List<CommonBoxModel> list;
    public List<IndexItems> indexItems;
    public boolean hasMore;

}
