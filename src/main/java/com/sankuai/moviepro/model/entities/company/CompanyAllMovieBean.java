package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * One movie in a company's full list. Box figure and unit are separate strings.
 */
@ParseNodePath
public class CompanyAllMovieBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String boxInfo;
    public String boxUnit;
    public String director;
    public String image;
    public String movieName;
    public String releaseTimeInfo;
    public String stars;
    /** The year the work belongs to; the all-works list groups its works under it. */
    public String year;

    public int wishNum;

    public float score;

    public long movieId;
}
