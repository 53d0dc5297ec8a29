/*
 * One chart point: a color, a title, a split box amount as a long and an integer show date.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class ReverseDeclinePoint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String color;
    public String title;
    public long splitBox;
    public int showDate;
}
