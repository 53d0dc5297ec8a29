/*
 * Groups NorthAmericaBoxDate lists under one field per year from 2011 through 2017, each exposed
 * through a plain getter and setter.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NorthAmericaBoxDateList {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Any year missing from the source stays null rather than becoming an empty list, so callers
     * must check each getter's result before iterating.
     */
    private List<NorthAmericaBoxDate> year2011;
    private List<NorthAmericaBoxDate> year2012;
    private List<NorthAmericaBoxDate> year2013;
    private List<NorthAmericaBoxDate> year2014;
    private List<NorthAmericaBoxDate> year2015;
    private List<NorthAmericaBoxDate> year2016;
    /**
     * Years are fixed fields, not a map. A year after 2017 needs its own field and accessor pair,
     * or its data has nowhere to go.
     */
    private List<NorthAmericaBoxDate> year2017;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<NorthAmericaBoxDate> getYear2011() {
        return year2011;
    }

    public void setYear2011(List<NorthAmericaBoxDate> year2011) {
        this.year2011 = year2011;
    }

    public List<NorthAmericaBoxDate> getYear2012() {
        return year2012;
    }

    public void setYear2012(List<NorthAmericaBoxDate> year2012) {
        this.year2012 = year2012;
    }

    public List<NorthAmericaBoxDate> getYear2013() {
        return year2013;
    }

    public void setYear2013(List<NorthAmericaBoxDate> year2013) {
        this.year2013 = year2013;
    }

    public List<NorthAmericaBoxDate> getYear2014() {
        return year2014;
    }

    public void setYear2014(List<NorthAmericaBoxDate> year2014) {
        this.year2014 = year2014;
    }

    public List<NorthAmericaBoxDate> getYear2015() {
        return year2015;
    }

    public void setYear2015(List<NorthAmericaBoxDate> year2015) {
        this.year2015 = year2015;
    }

    public List<NorthAmericaBoxDate> getYear2016() {
        return year2016;
    }

    public void setYear2016(List<NorthAmericaBoxDate> year2016) {
        this.year2016 = year2016;
    }

    public List<NorthAmericaBoxDate> getYear2017() {
        return year2017;
    }

    public void setYear2017(List<NorthAmericaBoxDate> year2017) {
        this.year2017 = year2017;
    }
}
