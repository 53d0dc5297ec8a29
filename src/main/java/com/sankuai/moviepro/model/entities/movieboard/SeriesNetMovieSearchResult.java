/*
 * Page of series and net-movie library search hits; getData overrides the BasePageResultV2
 * accessor and returns the raw data list, which stays null when the payload lacks it.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class SeriesNetMovieSearchResult extends BasePageResultV2<SeriesNetMovieLibrary> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<SeriesNetMovieLibrary> data;

    @Override
    public List<SeriesNetMovieLibrary> getData() {
        return data;
    }
}
