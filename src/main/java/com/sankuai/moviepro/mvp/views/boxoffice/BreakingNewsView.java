package com.sankuai.moviepro.mvp.views.boxoffice;

import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * The breaking-news page of one movie: the events come as a list through setData; the movie's header, the tag
 * strip and the number of events through their own callbacks.
 */
public interface BreakingNewsView extends DataView {
    void setMovieInfo(MovieInfo info);

    void setTags(List<HorizontalScrollComponent.TabItem> tags);

    void setTotal(int count);
}
