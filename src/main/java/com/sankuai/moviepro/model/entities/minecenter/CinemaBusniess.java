/*
 * Groups a cinema monitor status, a list of cinemas, and a server time string. The nested classes
 * form two levels: each cinema entity carries its own list of index rows.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CinemaBusniess {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaMonitorStatus monitorStatus;
    public List<CinemaBusniessEntity> cinemaList;
    public String serverTime;

    /**
     * One cinema, with its id, name and description as strings and its own list of index rows.
     */
    public static class CinemaBusniessEntity{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String cinemaId;
        public String cinemaName;
        public String cinemaDesc;
        public List<CinemaBusniessIndex> indexList;
    }

    /**
     * One index row: a title, plus a value and its unit kept as separate strings.
     */
    public static class CinemaBusniessIndex{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String value;
        public String valueUnit;
    }
}
