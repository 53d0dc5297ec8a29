/*
 * Groups NorthAmericaBoxDate lists by year, with one field, getter and setter for each year from
 * 2011 through 2016 and no other members. Callers choose a year by calling its getter, so
 * supporting another year means adding a field and its accessors. Every list is null until its
 * setter runs, and the setters keep the caller's list reference.
 */
package com.sankuai.moviepro.model.entities;

import java.util.List;

public class NorthAmericaBoxDateList{


    private List<NorthAmericaBoxDate> year2011;
    private List<NorthAmericaBoxDate> year2012;
    private List<NorthAmericaBoxDate> year2013;
    private List<NorthAmericaBoxDate> year2014;
    private List<NorthAmericaBoxDate> year2015;
    private List<NorthAmericaBoxDate> year2016;

    /**
     * Returns the stored reference itself, so changes made through it are visible to later callers
     * of this getter.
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
}
