package com.sankuai.moviepro.mvp.views;

/**
 * View of the movie lists (the monitoring workbench's movie tabs and pickers, the movie list of a
 * cinema): setData takes the loaded list or result, and a failed request reaches onError.
 */
public interface MovieListView<T> extends DataView<T> {
    void onError(Throwable throwable);
}
