/*
 * A movie milestone: movie id, a long dateTime, copy text, a show flag and a display duration.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class MilestoneInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public long dateTime;
    public String boxCopy;
    public boolean isShow;
    //显示时长
    public long showTime;
}
