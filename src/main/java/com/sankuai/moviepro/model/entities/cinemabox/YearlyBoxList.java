/*
 * Serializable wrapper of YearlyBox entries with update time, total box text, year and tips. The
 * constructor fills everything except tips, and getHeaderDate turns updateTime into a string that,
 * on its normal path, is never null.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 年度总票房数据列表
 */
public class YearlyBoxList implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<YearlyBox> data;
    public String updateTime;
    public String sumBox;
    public int year;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public String tips;//顶部文字提示

    /**
     * Stores the given list reference as is, so later changes to that list show through data.
     */
    public YearlyBoxList(List<YearlyBox> data, String updateTime, String sumBox, int year) {
        if (PatchProxy.isSupport(new Object[]{data, updateTime, sumBox, new Integer(year)}, this, changeQuickRedirect, 3658379)) {
            PatchProxy.accessDispatch(new Object[]{data, updateTime, sumBox, new Integer(year)}, this, changeQuickRedirect, 3658379);
            return;
        }
        this.data = data;
        this.updateTime = updateTime;
        this.sumBox = sumBox;
        this.year = year;
    }

    /**
     * TextUtils.isEmpty treats null and length 0 alike. A null or "" updateTime returns "", and an
     * updateTime of "10:30" returns "10:30".
     */
    public String getHeaderDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11395571)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11395571);
        }
        if (!TextUtils.isEmpty(updateTime)) {
            return updateTime;
        }

        return "";
    }
}
