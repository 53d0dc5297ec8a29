/*
 * Data holder marked with @ParseNodePath for a city's result: title, city id and name, two BoxDate
 * lists (cinemaList and boxList), update text and a message; no methods.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class RealCinemaBoxResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp;
    public String title;
    public int cityId;
    public String cityName;
    public List<BoxDate> cinemaList;
    public List<BoxDate> boxList;
    public String updateTime;
    public String updateInfo;
    public String message;
}
