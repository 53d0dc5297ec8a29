/*
 * Holds a titled summary whose index list is made of IndexMovie entries, each with a title, a
 * number string, a unit and a tip.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LibrarySummary {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<IndexMovie> index;

    public static class IndexMovie {
        public String title;
        public String number;
        public String unit;
        public String tip;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
