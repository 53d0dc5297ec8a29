/*
 * Records a box office milestone: a numeric time and amount, each paired with display copy, plus
 * an image URL.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class BoxMilestone {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long mId;
    public long dateTime;
    public String dateTimeCopy;
    public long box;
    public String boxCopy;
    public String imageUrl;


}
