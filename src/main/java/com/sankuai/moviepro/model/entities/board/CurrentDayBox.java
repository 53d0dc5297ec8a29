/*
 * One day's box-office entry for a movie. showDate is sliced by two getters that assume
 * "YYYY-MM-DD", then a separator, then a weekday text.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings({"NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class CurrentDayBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dailyBox;
    public String dailyBoxDesc;
    public String imageUrl;
    public String jumpUrl;
    public long movieId;
    public String movieName;
    public String releaseDate;
    public String showDate;
    public int showDays;
    public String showDaysDesc;

    // First 10 characters of showDate. It throws when showDate is null or shorter than 10.
    public String getShowDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1403879)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 1403879);
        }
        return this.showDate.substring(0, 10);
    }

    // Text from index 11 onward, after the date and a one-character separator. For "YYYY-MM-DD X",
    // this yields "X".
    public String getShowDayOfWeek() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9348074)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 9348074);
        }
        return this.showDate.substring(11);
    }
}
