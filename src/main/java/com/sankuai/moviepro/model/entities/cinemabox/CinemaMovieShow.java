/*
 * Holds one film's scheduling share: show and seat figures, each as text with a rate, given both
 * overall and for prime time, plus the raw show count as int.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 影院放映-排片-单条数据
 */
public class CinemaMovieShow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String movieName;
    public String releaseInfo;
    public String releaseInfoColor;
    public String showInfo;
    public String showRate;
    public String primeShowInfo;
    public String primeShowRate;
    public int show;
    public String seatInfo;
    public String seatRate;
    public String primeSeatInfo;
    public String primeSeatRate;
}
