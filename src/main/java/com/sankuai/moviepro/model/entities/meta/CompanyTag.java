/*
 * Holds four company filter Tag lists, each with a default. The defaults are primitive ints, so an
 * unset default reads as 0.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CompanyTag {
    public int defaultMovieYear;
    public int defaultMovieCat;
    public int defaultClass;
    public int defaultCat;
    public List<Tag> companyMovieYear;
    public List<Tag> companyMovieCat;
    public List<Tag> companyClass;
    public List<Tag> companyCat;
    public static ChangeQuickRedirect changeQuickRedirect;
}
