/*
 * Holds calendar box-office data as string-to-string maps per year, month, week, schedule and day,
 * plus a richer yearly view. YearV2 maps string keys to Box entries under a left and a right
 * description. Each Box holds a box figure and the matching same-period figure.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.Map;

@ParseNodePath
public class CalendarBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, String> year;
    public Map<String, String> month;
    public Map<String, String> week;
    public Map<String, String> schedule;
    public Map<String, String> day;
    public YearV2 yearV2;

    public static class YearV2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Map<String, Box> boxMap;
        public String rightDesc;
        public String leftDesc;
    }

    public static class Box {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String samePeriodBox;
        public String box;
    }
}
