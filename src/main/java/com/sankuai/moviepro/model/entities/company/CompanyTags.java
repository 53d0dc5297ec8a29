/*
 * Filter options for company lists: Tag lists for category, class and movie type, TagMovieYear
 * ranges for years, and one default int alongside each list.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CompanyTags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Tag> companyCat;
    public List<Tag> companyClass;
    public int defaultCompanyCat;
    public int defaultCompayClass;
    public int defaultMovieType;
    public int defaultMovieYear;
    public List<Tag> movieType;
    public List<TagMovieYear> movieYear;
}
