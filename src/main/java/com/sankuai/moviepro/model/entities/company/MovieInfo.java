/*
 * Plain public-field holder for one movie's name, id, score, wish count, image, and box-office
 * text with its unit.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieInfo {
    public String movieName;
    public int movieId;
    public double score;
    public int wishNum;
    public String image;
    public String boxInfo;
    public String boxUnit;
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieInfo() {
    }
}
