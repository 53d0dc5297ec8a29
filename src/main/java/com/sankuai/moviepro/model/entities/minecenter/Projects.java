/*
 * One project card: movie id and name, project id, a day string and an image string.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Projects {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String day;
    public int projectId;
    public String image;
}
