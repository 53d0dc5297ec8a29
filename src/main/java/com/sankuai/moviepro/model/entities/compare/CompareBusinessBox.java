/*
 * One cinema in a business comparison, holding its id, its name and a list of CinemaBusinessBox
 * entries from the cinemabox package.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;

import java.util.List;

public class CompareBusinessBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cinemaId;
    public String cinemaName;
    public List<CinemaBusinessBox> list;
}
