/*
 * Schedule data with an id, name, index list and count; it is distinct from BasicInfo's nested
 * class of the same name.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class ScheduleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int scheduleId;
    public String scheduleName;
    /**
     * Declared as ArrayList, not List, so any assigned value must be that concrete type.
     */
    public ArrayList<Integer> indexList;
    /**
     * 排期排片数量
     */
    public int movieNum;
}
