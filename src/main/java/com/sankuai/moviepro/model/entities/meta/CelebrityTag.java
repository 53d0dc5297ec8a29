/*
 * Holds the celebrity filter options: three lists of Tag choices for year, category and role, and
 * a boxed Integer default for each.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CelebrityTag {
    public Integer defaultMovieYear;
    public Integer defaultMovieCat;
    public Integer defaultRole;
    public List<Tag> celebrityMovieYear;
    public List<Tag> celebrityMovieCat;
    public List<Tag> celebrityRole;
    public static ChangeQuickRedirect changeQuickRedirect;
}
