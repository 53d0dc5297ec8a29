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

    public int wishNum;

    public float score;

    public long movieId;
}
