/*
 * Holidays for one year: the year number plus a list of HolidayInfo entries.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class Holiday {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int year;
    public List<HolidayInfo> holidayInfo;
}
