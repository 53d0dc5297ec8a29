/*
 * Serializable settings for a multi-type date picker. They cover which tabs to show (day, week,
 * month, year, custom, presell), the starting tab, the current start and end selections, single or
 * range mode, and per-tab upper limits on how many units may be chosen. An instance is built
 * either empty, keeping the field defaults, or through the long constructor, then adjusted with
 * setters and read with getters. No setter or constructor checks a value or compares one with
 * another, so an end before start, for example, is stored as given.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * All instance fields are primitives, so the whole state serializes; changeQuickRedirect is static
 * and is not part of it.
 */
public class ChoiceMutilTypeDateParams implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 is the page value when none is given.
     */
    private int page = -1;
    /**
     * Start and end year, month and week selections start at 0 and are set independently of the
     * start and end longs below.
     */
    private int selectedStartYear = 0;
    private int selectedStartMonth = 0;
    private int selectedStartWeek = 0;
    private int selectedEndYear = 0;
    private int selectedEndMonth = 0;
    private int selectedEndWeek = 0;
    /**
     * Defaults to single mode; setIsSingleModel switches it.
     */
    private boolean isSingleModel = true;
    /**
     * start and end are longs kept apart from the year, month and week fields, and the code here
     * never derives one from the other.
     */
    private long start = 0;
    private long end = 0;
    private boolean showDay = true;
    private boolean showWeek = true;

    /**
     * defaultSelectedType is declared further down but, like every field, holds its initial 0
     * before any method can read it.
     */
    public int getDefaultSelectedType() {
        return defaultSelectedType;
    }

    public void setDefaultSelectedType(int defaultSelectedType) {
        this.defaultSelectedType = defaultSelectedType;
    }

    //默认选中tab
    private int defaultSelectedType = 0;
    private boolean showMonth = true;
    private boolean showYear = true;
    private boolean showCustom = true;
    private boolean showPresell = true;

    /**
     * 外部可以定制的最大选择数量
     */
    private int maxChoiceDays = 90;
    /**
     * Together with maxChoiceDays above, the default limits are 90 days, 8 weeks, 12 months and 10
     * years.
     */
    private int maxChoiceWeeks = 8;
    private int maxChoiceMonths = 12;
    private int maxChoiceYears = 10;

    /**
     * Leaves every field at its declared default: page -1, all six show flags true, and the limits
     * 90, 8, 12 and 10.
     */
    public ChoiceMutilTypeDateParams() {
    }

    /**
     * Parameter order does not follow field order: start comes third, between selectedStartYear
     * and selectedStartMonth, and end comes after isSingleModel. Many neighbouring parameters
     * share a type, so swapping two ints or two booleans still compiles. defaultSelectedType is
     * not a parameter and stays 0 until its setter is called.
     */
    public ChoiceMutilTypeDateParams(int page, int selectedStartYear,
                                     long start, int selectedStartMonth,
                                     int selectedStartWeek, int selectedEndYear,
                                     int selectedEndMonth, int selectedEndWeek,
                                     boolean isSingleModel, long end, boolean showDay,
                                     boolean showWeek, boolean showMonth,
                                     boolean showYear, boolean showCustom,
                                     boolean showPresell,
                                     int maxChoiceDays,
                                     int maxChoiceWeeks,
                                     int maxChoiceMonths,
                                     int maxChoiceYears) {
        this.page = page;
        this.selectedStartYear = selectedStartYear;
        this.start = start;
        this.selectedStartMonth = selectedStartMonth;
        this.selectedStartWeek = selectedStartWeek;
        this.selectedEndYear = selectedEndYear;
        this.selectedEndMonth = selectedEndMonth;
        this.selectedEndWeek = selectedEndWeek;
        this.isSingleModel = isSingleModel;
        this.end = end;
        this.showDay = showDay;
        this.showWeek = showWeek;
        this.showMonth = showMonth;
        this.showYear = showYear;
        this.showCustom = showCustom;
        this.showPresell = showPresell;
        this.maxChoiceDays = maxChoiceDays;
        this.maxChoiceWeeks = maxChoiceWeeks;
        this.maxChoiceMonths = maxChoiceMonths;
        this.maxChoiceYears = maxChoiceYears;
    }

    public boolean isShowPresell() {
        return showPresell;
    }

    public int getPage() {
        return page;
    }

    public int getSelectedStartYear() {
        return selectedStartYear;
    }

    public int getSelectedStartMonth() {
        return selectedStartMonth;
    }

    public int getSelectedStartWeek() {
        return selectedStartWeek;
    }

    public int getSelectedEndYear() {
        return selectedEndYear;
    }

    public int getSelectedEndMonth() {
        return selectedEndMonth;
    }

    public int getSelectedEndWeek() {
        return selectedEndWeek;
    }

    public boolean isSingleModel() {
        return isSingleModel;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public boolean isShowDay() {
        return showDay;
    }

    public boolean isShowWeek() {
        return showWeek;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public boolean isShowYear() {
        return showYear;
    }

    public boolean isShowCustom() {
        return showCustom;
    }

    public int getMaxChoiceDays() {
        return maxChoiceDays;
    }

    public int getMaxChoiceWeeks() {
        return maxChoiceWeeks;
    }

    public int getMaxChoiceMonths() {
        return maxChoiceMonths;
    }

    public int getMaxChoiceYears() {
        return maxChoiceYears;
    }

    /**
     * Setters store values as given; setMaxChoiceDays(0), for example, is kept as 0.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setSelectedStartYear(int selectedStartYear) {
        this.selectedStartYear = selectedStartYear;
    }

    public void setSelectedStartMonth(int selectedStartMonth) {
        this.selectedStartMonth = selectedStartMonth;
    }

    public void setSelectedStartWeek(int selectedStartWeek) {
        this.selectedStartWeek = selectedStartWeek;
    }

    public void setSelectedEndYear(int selectedEndYear) {
        this.selectedEndYear = selectedEndYear;
    }

    public void setSelectedEndMonth(int selectedEndMonth) {
        this.selectedEndMonth = selectedEndMonth;
    }

    public void setSelectedEndWeek(int selectedEndWeek) {
        this.selectedEndWeek = selectedEndWeek;
    }

    public void setIsSingleModel(boolean isSingleModel) {
        this.isSingleModel = isSingleModel;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    public void setShowCustom(boolean showCustom) {
        this.showCustom = showCustom;
    }

    public void setShowPresell(boolean showPresell) {
        this.showPresell = showPresell;
    }

    public void setMaxChoiceDays(int maxChoiceDays) {
        this.maxChoiceDays = maxChoiceDays;
    }

    public void setMaxChoiceWeeks(int maxChoiceWeeks) {
        this.maxChoiceWeeks = maxChoiceWeeks;
    }

    public void setMaxChoiceMonths(int maxChoiceMonths) {
        this.maxChoiceMonths = maxChoiceMonths;
    }

    public void setMaxChoiceYears(int maxChoiceYears) {
        this.maxChoiceYears = maxChoiceYears;
    }
}
