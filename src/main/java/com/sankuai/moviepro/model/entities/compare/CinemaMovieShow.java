/*
 * One cinema's screening figures for a movie. show is a numeric int count, while the seat, prime
 * and rate values are preformatted strings.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;

public class CinemaMovieShow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cinemaId;
    public String cinemaName;
    public String primeSeatInfo;
    public String primeSeatRate;
    public String primeShowInfo;
    public String primeShowRate;
    public String seatInfo;
    public String seatRate;
    public int show;
    public String showInfo;
    public String showRate;
}
