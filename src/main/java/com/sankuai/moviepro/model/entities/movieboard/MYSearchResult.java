/*
 * Pairs a total count with a list of MYSearchMovie entries.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import java.util.List;

public class MYSearchResult {
    public int total;
    public List<MYSearchMovie> list;
}
