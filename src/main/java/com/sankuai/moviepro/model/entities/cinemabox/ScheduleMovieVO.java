/*
 * Holder marked with @ParseNodePath for a release time, release text and a movie list. Inside this
 * class, movieList refers to the nested static MovieInfo, not the package's MovieInfo class of the
 * same name, and it holds only an id, an image URL and a name.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ScheduleMovieVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long releaseTime;
    public String releaseInfo;
    public List<MovieInfo> movieList;

    public static class MovieInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long movieId;
        public String imageUrl;
        public String name;
    }
}
