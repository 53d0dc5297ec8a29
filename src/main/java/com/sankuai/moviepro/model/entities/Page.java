/*
 * Plain holder for paging state: page, limit, offset, hasMore and total.
 */
package com.sankuai.moviepro.model.entities;

public class Page {
    public int page;
    public int limit;
    public int offset;
    public boolean hasMore;
    public int total;

    public Page() {
    }
}
