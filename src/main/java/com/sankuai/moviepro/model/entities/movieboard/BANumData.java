/*
 * Holds a count board: a total MovieTypeCount plus a list of them, the BAMovie rows and their
 * IndexItems, and the same heading, date, update, source and fixedItem texts that BABoxData
 * carries.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;

import java.util.List;

public class BANumData {
    public MovieTypeCount movieTotalCount;
    public List<MovieTypeCount> movieTypeCountList;
    public List<BAMovie> movieList;
    public List<IndexItems> indexItems;
    public String dateDesc;
    public String dateDescColor;
    public String title;

    public static ChangeQuickRedirect changeQuickRedirect;
    public String updateInfo;
    public String dataSource;
    public String fixedItem;
}
