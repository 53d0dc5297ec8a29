/*
 * Groups three RivalSimpleCinema lists (rival, nearest and concerned) with an integer
 * maxRivalCount.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class RivalCinemaInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RivalSimpleCinema> rivalList;
    public List<RivalSimpleCinema> nearestList;
    public List<RivalSimpleCinema> concernedList;
    public int maxRivalCount;
}
