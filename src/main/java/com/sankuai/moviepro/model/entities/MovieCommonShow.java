/*
 * One film's show and seat figures. Each rate is paired with an info string, the prime ones
 * likewise, and show is the only int count.
 */
package com.sankuai.moviepro.model.entities;

public class MovieCommonShow {
    public String releaseInfo;
    public String releaseInfoColor;

    public String seatInfo;
    public String seatRate;

    public String showInfo;
    public String showRate;

    public String primeSeatInfo;
    public String primeSeatRate;

    public String primeShowInfo;
    public String primeShowRate;

    public int show;

    public int movieId;
    public String movieName;

}
