/*
 * One movie in a series list with image, jump and release text; indexItemData holds extra string
 * values keyed by string.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class SeriesListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String image;
    public String jumpUrl;
    public String releaseInfo;
    public String movieName;
    public Map<String,String> indexItemData;
}
