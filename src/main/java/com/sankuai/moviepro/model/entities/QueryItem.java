/*
 * One typed group of query hits, with a total and a raw, untyped list.
 */
package com.sankuai.moviepro.model.entities;

import java.util.List;

public class QueryItem {
    public int total;
    public int type;
    public List list;
}
