/*
 * Holds a list of YearlyBox rows with updateTime, sumBox and year, and derives a short header
 * label from updateTime.
 */
package com.sankuai.moviepro.model.entities;

import android.text.TextUtils;

import java.util.List;

/**
 * 院线――历年票房接口
 *
 */
public class YearlyBoxList {

    private List<YearlyBox> data;
    private String updateTime;
    private String sumBox;
    private int year;

    public YearlyBoxList() {
        super();
    }

    public YearlyBoxList(List<YearlyBox> data, String updateTime, String sumBox, int year) {
        this.data = data;
        this.updateTime = updateTime;
        this.sumBox = sumBox;
        this.year = year;
    }

    public List<YearlyBox> getData() {
        return data;
    }

    public void setData(List<YearlyBox> data) {
        this.data = data;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSumBox() {
        return sumBox;
    }

    public void setSumBox(String sumBox) {
        this.sumBox = sumBox;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    /**
     * Empty or null updateTime gives "", as checked by TextUtils.isEmpty. Otherwise characters 5
     * to 9 are taken, every "-" becomes 月, and 日 is appended: "1234-56-78 90" yields "56月78日". A
     * non-empty string shorter than 10 characters makes substring throw.
     */
    public String getHeaderDate() {
        if (TextUtils.isEmpty(updateTime)) {
            return "";
        } else {
            return updateTime.substring(5, 10).replace("-", "月") + "日";
        }
    }
}
