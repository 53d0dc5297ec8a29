/*
 * Groups a movie's award strings under an int type; awardList is null until assigned.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MovieAchieve {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;

    //荣誉列表
    public List<String> awardList;
}
