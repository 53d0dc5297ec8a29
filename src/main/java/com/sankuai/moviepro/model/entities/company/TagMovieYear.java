/*
 * One year-range filter option: an id, a label, and fromYear and toYear bounds as ints.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;

public class TagMovieYear {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String desc;
    public int fromYear;
    public int id;
    public int toYear;
}
