/*
 * Screening comparison across cinemas: per-movie show detail lists keyed by movieId, the movies
 * compared, and an update note as text.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CinemaCompareShowInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CinemaMovieShowList> detail;
    public List<CinemaMovie> movieList;
    public String updateInfo;
}
