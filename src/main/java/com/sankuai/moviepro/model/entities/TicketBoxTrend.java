/*
 * Holds one entry of a box-office trend: an int box value, a date string, a sort number, and three
 * figures kept as strings. showNum, viewerNum and avgPrice start as "0", so an entry whose setters
 * are never called reads "0" for them rather than null. date starts null, and box and sortNo start
 * at 0.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class TicketBoxTrend {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int box;
    private String date;
    private String showNum = "0";
    private int sortNo;
    private String viewerNum = "0";
    private String avgPrice = "0";

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShowNum() {
        return showNum;
    }

    public void setShowNum(String showNum) {
        this.showNum = showNum;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(String viewerNum) {
        this.viewerNum = viewerNum;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }
}
