/*
 * Query result: an optional correction with its type, a hasMore flag and the QueryItem groups.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class QueryResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String correction;
    public int correctionType;
    public boolean hasMore;
    public List<QueryItem> list;
}
