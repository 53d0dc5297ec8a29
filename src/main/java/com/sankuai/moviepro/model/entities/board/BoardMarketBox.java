/*
 * Market box-office row whose date string is sliced into display forms by the getters. Each getter
 * takes fixed character positions, so each assumes a particular layout of date. Any date shorter
 * than a getter's index throws StringIndexOutOfBoundsException, and a null date throws
 * NullPointerException. The dash replacements put 年, 月 and 日 into the text.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BoardMarketBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int box;
    public String boxDesc;
    public long created;
    public String date;
    public long id;
    public long modified;
    public int showNum;
    public int viewerNum;

    /**
     * Expects a range such as "YYYY-MM-DD YYYY-MM-DD". Characters 5 to 9 give "MM-DD", which
     * becomes "MM月DD日". Index 16 onward gives the second "MM-DD", which becomes "MM月DD日". The two
     * are joined with "-", so date needs at least 16 characters.
     */
    public String getDateMonthDay() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10590171)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 10590171);
        }
        return this.date.substring(5, 10).replace("-", "月") + "日" + "-" + this.date.substring(16).replace("-", "月") + "日";
    }

    /**
     * Takes the first 10 characters "YYYY-MM-DD". The first dash becomes 年 and the remaining one
     * becomes 月, giving "YYYY年MM月DD" with no trailing 日.
     */
    public String getShowDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13336696)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 13336696);
        }
        return this.date.substring(0, 10).replaceFirst("-", "年").replace("-", "月");
    }

    /**
     * Works on the whole string, not a slice. "YYYY-MM" becomes "YYYY年MM" and then gets 月
     * appended. Every dash is replaced, so a full date would gain two 年 characters.
     */
    public String getMonth() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10367503)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 10367503);
        }
        return this.date.replace("-", "年") + "月";
    }

    /**
     * Returns everything from index 11, the text after a 10-character date and one separator. This
     * is the same slice getWeekEnd returns.
     */
    public String getShowDayOfWeek() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3600696)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 3600696);
        }
        return this.date.substring(11);
    }

    /**
     * First four characters, the year part of a "YYYY-…" layout.
     */
    public String getShowYear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16188687)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 16188687);
        }
        return this.date.substring(0, 4);
    }

    /**
     * Second half of a range laid out as a 10-character start date, one separator, then the end.
     * This is identical to getShowDayOfWeek.
     */
    public String getWeekEnd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15814878)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 15814878);
        }
        return this.date.substring(11);
    }

    /**
     * First 10 characters, the start date of a range; it throws if date has fewer than 10.
     */
    public String getWeekStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16600051)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 16600051);
        }
        return this.date.substring(0, 10);
    }
}
