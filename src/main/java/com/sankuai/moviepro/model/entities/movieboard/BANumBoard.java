/*
 * Wraps one count-board response: the BANumData payload together with its PageInfo paging block.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

public class BANumBoard {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PageInfo paging;
    public BANumData data;
}
