/*
 * A group of HotData items, with isParent marking whether this group is a parent entry.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlatHotData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<HotData> subList;
    public boolean isParent;

}
