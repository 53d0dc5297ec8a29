/*
 * Holds a list of NormalBox rows with a pubDate long, a queryDate string, a float totalBox and an
 * updateTime string. Its fields, constructors and accessors match RealTimeBoxList member for
 * member, but the two share no type, so a change to one is not seen by the other.
 */
package com.sankuai.moviepro.model.entities;

import java.util.List;

public class PresellBoxList {

    private List<NormalBox> data;
    private long pubDate;
    private String queryDate;
    private float totalBox;
    private String updateTime;

    public PresellBoxList() {
        super();
    }

    /**
     * Stores the given list reference without copying; later edits to that list show up through
     * getData.
     */
    public PresellBoxList(List<NormalBox> data, long pubDate, String queryDate, float totalBox, String updateTime) {
        this.data = data;
        this.pubDate = pubDate;
        this.queryDate = queryDate;
        this.totalBox = totalBox;
        this.updateTime = updateTime;
    }

    public List<NormalBox> getData() {
        return data;
    }

    public void setData(List<NormalBox> data) {
        this.data = data;
    }

    public long getPubDate() {
        return pubDate;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public float getTotalBox() {
        return totalBox;
    }

    public void setTotalBox(float totalBox) {
        this.totalBox = totalBox;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
