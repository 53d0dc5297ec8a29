/*
 * One entry of CompanyMainMovie.list: a movie id, its name, image, release text, and box-office
 * text with its unit.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;

public class CompanyMainMovieBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String boxInfo;
    public String boxUnit;
    public String image;
    public String movieName;
    public String releaseTimeInfo;

    public long movieId;
}
