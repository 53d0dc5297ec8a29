/*
 * Wraps one filings response: the FilingsInfo payload together with its PageInfo paging block.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

public class FilingBoard{
    public FilingsInfo data;
    public PageInfo paging;

    public static ChangeQuickRedirect changeQuickRedirect;
}
