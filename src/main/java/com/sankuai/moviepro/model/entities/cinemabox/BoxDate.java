/*
 * Holds one labelled date entry as a title, a value description and a colour string.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class BoxDate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String valueDesc;
    public String color;
}
