/*
 * Wraps a list of war-report entries that extend the daily shape with the movie's id, name and
 * image, so each entry can be shown without another lookup.
 */
package com.sankuai.moviepro.model.entities.warreport;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
@ParseNodePath
public class MoviesWarReport {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Data> list;

    public class Data {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int type;
        public String warReportUrl;
        public String image;
        public String date;
        /**
         * movieId is a long here, while the top-level Data in this package declares it as an int.
         */
        public long movieId;
        public String name;
    }
}
