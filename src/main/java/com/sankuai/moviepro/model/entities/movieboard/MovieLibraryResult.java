/*
 * Paged library result whose items sit one level down, under data.list next to a summary.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class MovieLibraryResult<T> extends BasePageResultV2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieResult<T> data;

    @Override
    public List<T> getData() {
        // Unwraps data.list for the inherited getData contract, giving null when data is absent.
        return data != null ? data.list : null;
    }

    public static class MovieResult<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LibrarySummary summary;
        public List<T> list;
    }
}
