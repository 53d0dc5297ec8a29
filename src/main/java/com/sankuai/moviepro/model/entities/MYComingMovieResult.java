/*
 * Groups a list of MYComingMovie items with a stid string and a Page of paging data.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MYComingMovieResult {
	public List<MYComingMovie> coming;
	public String stid;
	public Page paging;
}
