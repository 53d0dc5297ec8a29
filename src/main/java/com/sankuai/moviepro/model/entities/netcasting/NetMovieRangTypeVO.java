/*
 * Holds the state of a ranking's date selection. It has day, month and year start and end dates,
 * the current date, composed update texts and per-date-type maps of display points. The
 * constructor fills the label maps used to step backward and forward. clone returns a
 * field-by-field copy, and toString prints just startDate and endDate.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetMovieRangTypeVO implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String startDate;
    public String endDate;
    public String endDateMonth;
    public String startDateMonth;
    public String endDateYear;
    public String startDateYear;
    public String curDate;
    //拼接的榜单更新信息
    public String updateInfo;
    //拼接的当前时间信息
    public String historyUpdateInfo;
    //前后榜的显示时间
    public ArrayMap<Integer, ValueDesc> preOrNextDatePoint;
    //日历件显示点
    public ArrayMap<Integer, ValueDesc> calendarDatePoint;
    //点击日榜细腻的时间打点
    public ArrayMap<Integer, String> preDateMap;
    public ArrayMap<Integer, String> nextDateMap;
    public String tipInfo;

    public NetMovieRangTypeVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14397488)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14397488);
            // A patched constructor returns here and leaves all four maps null.
            return;
        }
        // Both point maps start empty. The label maps get only the keys 0, 2 and 3, so get with
        // key 1 or any other key returns null, and callers must handle a missing label.
        this.preOrNextDatePoint = new ArrayMap<>();
        this.calendarDatePoint = new ArrayMap<>();
        this.preDateMap = new ArrayMap<>();
        // Key 0 gives the previous-day label, 2 the previous-month label and 3 the previous-year
        // label. The same keys give the next-day, next-month and next-year labels in nextDateMap.
        this.preDateMap.put(0, "前一日");
        this.preDateMap.put(2, "前一月");
        this.preDateMap.put(3, "前一年");
        this.nextDateMap = new ArrayMap<>();
        this.nextDateMap.put(0, "后一日");
        this.nextDateMap.put(2, "后一月");
        this.nextDateMap.put(3, "后一年");
    }

    @Override
    public NetMovieRangTypeVO clone() throws CloneNotSupportedException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5382322)) {
            return (NetMovieRangTypeVO) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5382322);
        }
        // super.clone is shallow: the copy shares the same four ArrayMap instances, so putting
        // into a map of the copy also changes the original. Reassigning a String field on the copy
        // leaves the original untouched.
        NetMovieRangTypeVO vo = (NetMovieRangTypeVO) super.clone();
        return vo;
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Prints each of the two dates in single quotes, for example RangTypeVO{startDate='a',
        // endDate='b'}. A null date appears as null inside the quotes.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5476406) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5476406) : "RangTypeVO{startDate='" + this.startDate + '\'' + ", endDate='" + this.endDate + '\'' + '}';
    }
}
