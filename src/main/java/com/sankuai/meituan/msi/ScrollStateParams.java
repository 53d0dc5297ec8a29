/*
 * Request body for sendScrollStateTime: page name, scroll start and end times compared against
 * System.currentTimeMillis, and extra JSON tags; the handler may blank these fields in place.
 */
package com.sankuai.meituan.msi;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class ScrollStateParams {
    public String pageNickname;
    public long scrollStartTime;
    /**
     * Zero means the scroll has not ended yet.
     */
    public long scrollEndTime;
    public JsonObject extra;

    @NonNull
    @Override
    public String toString() {
        return "ScrollStateParams {" +
                "pageNickname: " + pageNickname +
                ", scrollStartTime: " + scrollStartTime +
                ", scrollEndTime: " + scrollEndTime +
                ", extra: " + extra +
                '}';
    }
}
