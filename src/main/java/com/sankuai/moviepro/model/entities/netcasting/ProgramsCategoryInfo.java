/*
 * Parsed result pairing the list of ProgramsCategory filters with a date range; the nested Date
 * class shadows java.util.Date inside this file and keeps its start and end dates as plain
 * strings.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ProgramsCategoryInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ProgramsCategory> categories;
    public Date date;

    public static class Date {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String endDate;

        public String startDate;
    }
}
