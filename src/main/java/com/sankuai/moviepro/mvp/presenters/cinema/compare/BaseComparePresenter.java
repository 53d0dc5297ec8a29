/*
 * Abstract base for compare presenters that keeps chart and filter state in public fields: the
 * selected ids and names, a per-position checked flag, chart labels, line datasets and a generic
 * payload of type D. The constructor creates empty containers for the checked flags, labels and
 * datasets, while filterNames, unit, data and the date fields start as null or zero. Date handling
 * builds on DateChoosePresenter. getDefaultDate combines the parent default with getStartDate,
 * dateRange, anchorTime and a lazily created day offset through DateUtils.updateDateRange. A
 * shared-preferences flag records whether the compare trend tip has been shown.
 */
package com.sankuai.moviepro.mvp.presenters.cinema.compare;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComparePresenter<D extends List> extends DateChoosePresenter {
    public List<String> filterNames;
    public SparseBooleanArray checkedStates;
    public int dateRange;
    public long anchorTime;
    public DateUtils.DayOffset dateParams;
    public String unit;
    public ArrayList<Integer> selectedIds;
    public ArrayList<String> selectedNames;
    public List<String> labels;
    public List<ILineDataSet> chartDatasets;
    public int mode;
    public D data;

    public BaseComparePresenter(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, int mode, Context context) {
        this.selectedIds = selectedIds;
        this.selectedNames = selectedNames;
        this.mode = mode;
        checkedStates = new SparseBooleanArray();
        labels = new ArrayList<>();
        chartDatasets = new ArrayList<>();
    }

    @Override
    public CustomDate getDefaultDate() {
        CustomDate defaultDate = super.getDefaultDate();
        // The 13-day offset is created only when dateParams is still null, so an offset assigned
        // earlier is kept and passed through unchanged.
        if (dateParams == null) {
            dateParams = new DateUtils.DayOffset();
            dateParams.days = 13;
        }
        defaultDate = DateUtils.updateDateRange(defaultDate, getStartDate(), dateRange, anchorTime, dateParams, false);
        return defaultDate;
    }

    /**
     * Compares date prefixes chosen by type. Types 4 and 5 compare all of date with the first 8
     * characters of lastDate, type 6 compares the first 6 characters of both, and type 7 the first
     * 4. For example, "12345678" against "12345699" is true for type 6 ("123456" on both sides)
     * and false for type 4. Any other type returns false.
     */
    public boolean isSameDate(int type, String date, String lastDate) {
        switch (type) {
            case 4:
            case 5:
                try {
                    // A null or too-short string throws here; the exception is printed and the
                    // method falls through to return false instead of failing.
                    return date.equals(lastDate.substring(0, 8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    return date.substring(0, 6).equals(lastDate.substring(0, 6));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    return date.substring(0, 4).equals(lastDate.substring(0, 4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
        return false;
    }

    @Override
    public CustomDate getStartDate() {
        return DateUtils.createDateFromSimpleString("2015-02-18", 15);
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getMode() {
        return mode;
    }

    public D getData() {
        return data;
    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    public boolean isTipShown() {
        // Reads false until markTipShown has stored true under the same file and key, and stays
        // true after that.
        return SharedPrefUtils.getBoolean("tip_compare", "compare_trend_tip", false);
    }

    public void markTipShown() {
        SharedPrefUtils.putBoolean("tip_compare", "compare_trend_tip", true);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setChecked(int position, boolean checked) {
        // Positions never set read as false from SparseBooleanArray.get, and getCheckedStates
        // hands out this same live array.
        checkedStates.put(position, checked);
    }
}
