/*
 * Holds a single public count field, tagged with ParseNodePath.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MonthMovieCount {
    public int count;
}
