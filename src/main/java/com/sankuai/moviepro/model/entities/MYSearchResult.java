/*
 * One batch of search hits in list. total is held apart, so it need not equal list.size().
 */
package com.sankuai.moviepro.model.entities;

import java.util.List;

public class MYSearchResult {
    public List<MYSearchMovie> list;
    public int total;
}
