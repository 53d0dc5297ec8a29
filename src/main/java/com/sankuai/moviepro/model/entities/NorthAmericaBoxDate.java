/*
 * Mutable pair of an int weekNum and a weekly string, with the same field names and types as in
 * NorthAmericaBox, and no superclass state.
 */
package com.sankuai.moviepro.model.entities;

public class NorthAmericaBoxDate {


    private int weekNum;
    private String weekly;

    public NorthAmericaBoxDate() {

    }

    public NorthAmericaBoxDate(int weekNum, String weekly) {
        this.weekNum = weekNum;
        this.weekly = weekly;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public String getWeekly() {
        return weekly;
    }

    public void setWeekly(String weekly) {
        this.weekly = weekly;
    }


}
