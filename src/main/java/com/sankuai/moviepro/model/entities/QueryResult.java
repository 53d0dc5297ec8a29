/*
 * Groups QueryItem results with a more-pages flag and an optional correction and its type.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class QueryResult {

    public List<QueryItem> list;
    public boolean hasMore;
    public String correction;
    public int correctionType;
}
