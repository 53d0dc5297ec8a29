/*
 * Parsed series data: summary boxes, index column definitions, movie rows and a total. It also
 * carries update text and the image, colour, URL and list-limit values used for sharing.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SeriesMovieData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SeriesMovieBox> seriesBoxList;
    public int total;
    public String updateInfo;
    public String shareImage;
    public String seriesName;
    public List<SeriesListItem> list;
    public String shareImageColor;
    public List<SeriesIndexItem> indexItems;
    public int shareListLimit;
    public String shortShareUrl;
    public String jumpUrl;
}
