/*
 * Holds the market box rows and an update time for a header.
 */
package com.sankuai.moviepro.model.entities;

import android.text.TextUtils;

import java.util.List;

public class BoardMarketList {
    public List<BoardMarketBox> data;
    public String updateTime;

    /**
     * Reads characters 0-3, 5-6 and 8-9 of updateTime as year, month and day, each followed by its
     * unit character; a null or empty value gives "".
     */
    public String getHeaderDate() {
        return TextUtils.isEmpty(updateTime) ? "" : updateTime.substring(0, 4) + "年" + updateTime.substring(5, 7) + "月" + updateTime.substring(8, 10) + "日";
    }
}
