/*
 * List view whose setData receives List<T>, plus a separate library summary callback.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.movieboard.LibrarySummary;

import java.util.List;

public interface LibrarySummaryView<T> extends DataView<List<T>> {
    void showLibrarySummary(LibrarySummary librarySummary);
}
