/*
 * Holds a filings list: the BAMovie rows, the IndexItems that go with them and one fixedItem
 * string.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;

import java.util.List;

public class FilingsInfo {
    public List<BAMovie> list;
    public List<IndexItems> indexItems;
    public String fixedItem;

    public static ChangeQuickRedirect changeQuickRedirect;
}
