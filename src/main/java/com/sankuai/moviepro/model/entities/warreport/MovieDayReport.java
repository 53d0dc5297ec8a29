/*
 * Wraps a list of daily war-report entries, each carrying a report link, an integer type and a
 * date string.
 */
package com.sankuai.moviepro.model.entities.warreport;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
@ParseNodePath
public class MovieDayReport {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Data> list;

    /**
     * This inner Data shadows the package's top-level Data, so list holds MovieDayReport.Data;
     * being non-static, each instance is tied to an enclosing MovieDayReport.
     */
    public class Data {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String warReportUrl;
        public int type;
        public String date;

    }
}
