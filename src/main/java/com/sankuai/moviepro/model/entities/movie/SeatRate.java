/*
 * Row of a seat-rate list: a movie, its attendance rate and person figures, its rank and two sort
 * flags.
 */
package com.sankuai.moviepro.model.entities.movie;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SeatRate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String movieName;
    public long movieId;
    public String attendPersonDesc;
    public float attendRate;
    public int movieRank;
    public float floatAttendPerson;
    public boolean isSortByRate;
    public boolean isSortByNum;

    /**
     * When PatchProxy reports a patch for this constructor, the patch runs instead and the flag
     * assignments below are skipped.
     */
    public SeatRate() {
        if (PatchProxy.isSupport(new Object[0], this, SeatRate.changeQuickRedirect, 13117503)) {
            PatchProxy.accessDispatch(new Object[0], this, SeatRate.changeQuickRedirect, 13117503);
            return;
        }

        isSortByRate = false;
        isSortByNum = false;
    }

    public boolean isTitle() {
        if (PatchProxy.isSupport(new Object[0], this, SeatRate.changeQuickRedirect, 4855683)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, SeatRate.changeQuickRedirect, 4855683);
        }

        // A row counts as a title only when both tests hold; for example, id -1 with "" gives
        // true, but id -1 with any non-empty name gives false.
        return movieId == -1 && TextUtils.isEmpty(movieName);
    }
}
