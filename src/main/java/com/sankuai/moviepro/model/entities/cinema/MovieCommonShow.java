/*
 * One movie's screening row: the show count and preformatted show and seat texts and rates,
 * prime-time figures included, plus release info and its color.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieCommonShow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String releaseInfo;
    public String releaseInfoColor;
    public int show;
    public String showInfo;
    public String showRate;
    public String seatRate;
    public String seatInfo;
    public long movieId;
    public String movieName;
    public String primeShowInfo;
    public String primeSeatInfo;
    public String primeShowRate;
    public String primeSeatRate;
}
