/*
 * Holds a list of NormalBox rows with the same companion fields as PresellBoxList: pubDate,
 * queryDate, totalBox and updateTime. totalBox is a float kept apart from the rows, and nothing
 * here recomputes it from the individual NormalBox figures.
 */
package com.sankuai.moviepro.model.entities;

import java.util.List;

/**
 * 实时票房列表
 */
public class RealTimeBoxList {

    private List<NormalBox> data;
    private long pubDate;
    private String queryDate;
    private float totalBox;
    private String updateTime;

    public RealTimeBoxList() {
        super();
    }

    /**
     * Keeps the caller's list rather than a copy, so this object and the caller share one list; a
     * null list is stored as given.
     */
    public RealTimeBoxList(List<NormalBox> data, long pubDate, String queryDate, float totalBox, String updateTime) {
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
