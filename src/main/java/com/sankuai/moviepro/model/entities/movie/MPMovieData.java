/*
 * A list of MPMovie cards plus an update-info text line.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MPMovieData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MPMovie> movieList;
    public String updateInfo;
}
