/*
 * Holds a table of per-movie index values. indexItems lists the columns, and each MovieList row
 * maps string keys to value cells; the object also carries an update note.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;

import java.util.List;
import java.util.Map;

@ParseNodePath
public class CinemaBoxRate {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<IndexItems> indexItems;

    public List<MovieList> movieList;

    public static class MovieList {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int movieId;
        public String movieName;
        public boolean isError;
        public boolean isEmpty;
        /**
         * The values reuse RangeBenefit.IndexItemDataModelVO from CinemaInfoV1, so changing that
         * type changes these rows too.
         */
        public Map<String, CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO> indexItemData;

        public boolean isFirst;

        public String jumpUrl;
    }

    public String updateInfo;
}
