/*
 * Holds a list of FocusCinema entries named fav, with a numeric timestamp and two text update
 * fields.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class FavCinemaRealBoxList {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long timestamp;
    public String updateTime;
    public String updateInfo;
    public List<FocusCinema> fav;
}
