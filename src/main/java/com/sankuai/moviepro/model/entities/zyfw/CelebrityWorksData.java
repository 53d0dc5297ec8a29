/*
 * Groups the pieces of a celebrity's works data: a list of works, a list of works under audit, and
 * statistics split by year and by category, where each bucket has an id, a name and a count. It
 * also holds a count of works whose documents are incomplete.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath(path = ":data")
public class CelebrityWorksData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CelebrityWorks> celebrityWorks;
    public List<CelebrityWorks> celebrityAuditWorks;
    public WorksStatBean worksStat;
    public int incompleteWorksDocumentsCount;

    /**
     * Year and category buckets have the same shape but are kept as separate types.
     */
    public static class WorksStatBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<YearStatBean> yearStat;
        public List<CategoryStatBean> categoryStat;

        public static class YearStatBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int id;
            public String name;
            public int count;
        }

        public static class CategoryStatBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int id;
            public String name;
            public int count;
        }
    }

    /**
     * Nested holder for the paging numbers offset, total and limit, plus a hasMore flag.
     */
    public static class CelebrityWorksPagingBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int offset;
        public int total;
        public int limit;
        public boolean hasMore;
    }
}
