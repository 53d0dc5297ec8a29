/*
 * Holds a list of NormalBox rows, a float total and an update-time string. It has an empty
 * constructor and one that sets all three.
 */
package com.sankuai.moviepro.model.entities;

import java.util.List;

public class CustomBoxList {
    private List<NormalBox> data;
    private float totalBox;
    private String updateTime;

    public CustomBoxList() {
    }

    public CustomBoxList(List<NormalBox> data, float totalBox, String updateTime) {
        this.data = data;
        this.totalBox = totalBox;
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<NormalBox> getData() {
        return data;
    }

    public void setData(List<NormalBox> data) {
        this.data = data;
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
