/*
 * Data holder marked with @ParseNodePath that groups RealCinemaBoxModel rows in list, a separate
 * all row of the same type, index items, followed cinemas, and update and day text; it has no
 * methods.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinema.FollowCinemaInfo;

import java.util.List;

@ParseNodePath
public class RealCinemaBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp;
    public String updateInfo;
    public String updateTime;
    public String moreCinemaJumpUrl;
    public List<RealCinemaBoxModel> list;
    public List<IndexItems> indexItems;
    public RealCinemaBoxModel all;
    public String dayInfo;
    public List<FollowCinemaInfo> fav;
}
