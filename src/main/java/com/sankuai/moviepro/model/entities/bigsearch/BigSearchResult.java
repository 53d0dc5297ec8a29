/*
 * Top-level search response: grouped result lists, a hasMore paging flag, a suggestion, tracking
 * strings and an optional create entrance.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class BigSearchResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BuriedPoint buriedPoint;
    public CreateEntrance createEntrance;
    public boolean hasMore;
    public List<SearchList> searchList;
    public Suggest suggestion;

    /**
     * Entrance entry with a description, jump url and int status. AUTHING names the status value
     * 2; the class defines no other status constant.
     */
    public static class CreateEntrance {
        public static final int AUTHING = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String entranceDesc;
        public String jumpUrl;
        public int status;
    }
}
