package com.sankuai.moviepro.feed.base;

/**
 * Listener handed to feed item views through setListener (ComingMovieView, MovieBlockItemView).
 * Those views take it without calling anything on it, so it declares no members.
 */
public interface FeedBaseMarker {
}
