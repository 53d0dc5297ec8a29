/*
 * Per-movie show and seat figures for a show date. The three constructors differ in how much they
 * fill in. The two shorter ones leave showRate as Float.NaN, so an unset rate can be told apart
 * from a real 0.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieShowSeatRate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float showRate;
    public long movieId;
    public String movieName;
    public int movieRank;
    public int showNum;
    public String rate;
    public int seatNum;
    public String showDate;
    public int rank;
    public String showInfo;

    /**
     * Uses an if/else instead of an early return, but with the same effect. When the patch
     * redirect runs, showRate keeps its Java default of 0 rather than NaN.
     */
    public MovieShowSeatRate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1447197)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1447197);
        } else {
            // NaN never equals anything, itself included, so callers must test with Float.isNaN
            // rather than ==.
            this.showRate = Float.NaN;
        }
    }

    /**
     * Sets only showDate and the NaN showRate; all other numbers stay 0 and strings stay null.
     */
    public MovieShowSeatRate(String showDate) {
        Object[] objArr = {showDate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16339400)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16339400);
            return;
        }
        this.showRate = Float.NaN;
        this.showDate = showDate;
    }

    /**
     * Stores all ten values as given, with no validation. showRate may legitimately be NaN here
     * too, and movieRank and rank are kept as separate fields.
     */
    public MovieShowSeatRate(long movieId, String movieName, int movieRank, float showRate, int showNum, String rate, int seatNum, String showDate, int rank, String showInfo) {
        Object[] objArr = {new Long(movieId), movieName, new Integer(movieRank), new Float(showRate), new Integer(showNum), rate, new Integer(seatNum), showDate, new Integer(rank), showInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7223977)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7223977);
            return;
        }
        this.movieId = movieId;
        this.movieName = movieName;
        this.movieRank = movieRank;
        this.showRate = showRate;
        this.showNum = showNum;
        this.rate = rate;
        this.seatNum = seatNum;
        this.showDate = showDate;
        this.rank = rank;
        this.showInfo = showInfo;
    }
}
