/*
 * Holds the day's CurrentDayBox rows and the raw updateTime string, which getHeaderDate turns into
 * a header label.
 */
package com.sankuai.moviepro.model.entities;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CurrentDayBoxList {

    public static ChangeQuickRedirect changeQuickRedirect;
    //更新情况，"updateTime"
    public String updateTime;
    public List<CurrentDayBox> data;

    /**
     * Slices updateTime at fixed positions: 0-3 for the year, 5-6 for the month and 8-9 for the
     * day, each followed by 年, 月 or 日. So "yyyy-MM-dd" becomes "yyyy年MM月dd日". Null or empty gives
     * "", and a non-empty value under 10 characters throws.
     */
    public String getHeaderDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8166, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8166, new Class[0], String.class);
        } else {
            return TextUtils.isEmpty(updateTime) ? "" :
                    updateTime.substring(0, 4) + "年" + updateTime.substring(5, 7) + "月" + updateTime.substring(8, 10) + "日";
        }
    }

}
