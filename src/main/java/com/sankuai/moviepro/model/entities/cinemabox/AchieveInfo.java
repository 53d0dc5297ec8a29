/*
 * Holds a movie id, its list of achievement strings, and an int index.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AchieveInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public List<String> achieves;
    public int index;
}
