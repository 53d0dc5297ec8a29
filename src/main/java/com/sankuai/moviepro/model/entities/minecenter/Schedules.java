/*
 * A named schedule group, with an int id and its list of Movies entries.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Schedules {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public List<Movies> movies;
}
