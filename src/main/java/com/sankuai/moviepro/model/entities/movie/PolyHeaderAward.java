/*
 * One header award: a type code, a title, and a count with its unit string.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class PolyHeaderAward {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int awardType;
    public String title;
    public String awardUnit;
    public int awardNum;
}
