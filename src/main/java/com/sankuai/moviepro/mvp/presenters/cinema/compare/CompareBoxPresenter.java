/*
 * Presents box-office business figures for several selected cinemas side by side, as a line chart
 * over a date range and as per-cinema values for one picked date. setLoading requests data for the
 * selected cinema ids and the range in currentDate. handleData, returned by createDataAction, pads
 * each cinema's day series with placeholder entries, reorders the cinemas to match the selection
 * order and hands them to the view. setCompareList marks every series as checked and collects
 * names of cinemas without data, and createChartData turns the checked series into line datasets
 * for the metric picked by mode. bindData keeps each cinema's entry for the date in dateView2 and
 * fills blank text with dashes, so dateView2 must be bound before matchesSelectedDate or
 * openDatePicker run.
 */
package com.sankuai.moviepro.mvp.presenters.cinema.compare;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBox;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBoxList;
import com.sankuai.moviepro.modules.analyse.JsonParamBuilder;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class CompareBoxPresenter extends BaseComparePresenter<List<CompareBusinessBox>> {

    /**
     * When set and it supports a method, PatchProxy sends that call there and the method returns
     * the dispatched result instead of running its own body; every method below starts with this
     * check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by bindData; openDatePicker returns early while it is null, and matchesSelectedDate
     * reads its currentDate without a null check.
     */
    public CalendarDateController dateView2;
    /**
     * Drives the request range in setLoading, the expected dates in fillMissingDates and the chart
     * labels in createChartData.
     */
    public CustomDate currentDate;
    /**
     * Holds the result of bindData, one entry per cinema with at most one day of data each.
     */
    public List<CompareBusinessBox> compareBoxes;

    public CompareBoxPresenter(CustomDate customDate, ArrayList<Integer> ids, ArrayList<String> names, int mode, Context context) {
        super(ids, names,  mode, context);
        if (PatchProxy.isSupport(new Object[]{customDate, ids, names, new Integer(mode), context}, this, changeQuickRedirect, 6571040)) {
            PatchProxy.accessDispatch(new Object[]{customDate, ids, names, new Integer(mode), context}, this, changeQuickRedirect, 6571040);
            return;
        }
        compareBoxes = new ArrayList<>();
        // Without a custom date, anchorTime and dateRange keep their inherited values.
        if (customDate != null){
            this.anchorTime = customDate.startCalendar.getTimeInMillis();
            this.dateRange = customDate.dateType;
        }
        this.currentDate = getDefaultDate();
    }

    @Override
    public Action1<CompareBusinessBoxList> createDataAction() {
        // Each CompareBusinessBoxList handed to this action goes straight to handleData.
        return this::handleData;
    }

    private void handleData(CompareBusinessBoxList boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, changeQuickRedirect, 7431824)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, changeQuickRedirect, 7431824);
            return;
        }
        // A response that arrives after the view has detached is dropped.
        if (!isViewAttached()) {
            return;
        }
        // A missing list or missing detail is shown as no data instead of an empty chart.
        if (boxList == null || boxList.detail == null) {
            getView().setData(null);
            return;
        }
        this.unit = boxList.updateInfo;
        // Padding runs before sorting; sorting builds a new list but keeps the same box objects,
        // so the padded series carry over.
        fillMissingDates(boxList.detail);
        boxList.detail = sortByCinemaOrder(boxList.detail);
        getView().setData(boxList.detail);
    }

    /**
     * Orders boxes by selectedIds and keeps only the first box whose cinemaId matches each id.
     * Example: selectedIds [7, 3] and detail [3, 7, 9] give [7, 3]; cinema 9 is dropped. An id
     * that appears twice in selectedIds adds its box twice, and an id with no box adds nothing.
     */
    public final List<CompareBusinessBox> sortByCinemaOrder(List<CompareBusinessBox> detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 5900087)) {
            return (List<CompareBusinessBox>) PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 5900087);
        }
        List<CompareBusinessBox> sorted = new ArrayList<>(detail.size());
        for (Integer id : selectedIds) {
            for (CompareBusinessBox box : detail) {
                if (box.cinemaId == id) {
                    sorted.add(box);
                    break;
                }
            }
        }
        return sorted;
    }

    @Override
    public void setLoading(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10482234)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10482234);
            return;
        }
        // Ids are sent as one comma-joined string, for example "7,3".
        final String cinemaIds = MovieProUtils.joinWithSeparator(selectedIds.iterator(), ",");
        String dateRange = formatDateRange(currentDate);
        int dateType = currentDate.dateType;
        // The date type goes to the request four lower than in currentDate, so a dateType of 5 is
        // sent as 1.
        subscribeDefault(cinemaUseCase.fetchCompareBusinessBoxList(refresh, cinemaIds, dateRange, dateType - 4));
    }

    public void setCompareList(List<CompareBusinessBox> boxes) {
        if (PatchProxy.isSupport(new Object[]{boxes}, this, changeQuickRedirect, 7197380)) {
            PatchProxy.accessDispatch(new Object[]{boxes}, this, changeQuickRedirect, 7197380);
            return;
        }
        // data is replaced even when boxes is null, but the checked states and labels then keep
        // their previous contents.
        data = boxes;
        if (boxes == null) {
            return;
        }
        checkedStates.clear();
        labels.clear();
        // Every series starts checked, keyed by its position in boxes; createChartData reads the
        // same positions.
        for (int i = 0; i < boxes.size(); i++) {
            checkedStates.put(i, true);
        }
        // Collect the names of selected cinemas that have no data
        for (int index = 0; index < selectedIds.size(); index++) {
            // selectedIds and selectedNames are paired by index, so the loop stops when there are
            // fewer names than ids.
            if (index >= selectedNames.size()) {
                break;
            }
            int cinemaId = selectedIds.get(index);
            String cinemaName = selectedNames.get(index);
            boolean emptyData = true;
            for (CompareBusinessBox box : boxes) {
                // A cinema counts as having data only if some box with its id has a non-empty
                // list; a cinema with no box at all also gets its name added to labels.
                if (box.cinemaId == cinemaId && !ListUtils.isEmpty(box.list)) {
                    emptyData = false;
                    break;
                }
            }
            if (emptyData) {
                labels.add(cinemaName);
            }
        }
    }

    public void reportDateAnalytics(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, 10389030)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, 10389030);
            return;
        }
        Calendar calendarStart = customDate.startCalendar;
        // Without a start calendar nothing is built; endCalendar is read only for dateType 1.
        if (calendarStart == null) {
            return;
        }
        Calendar calendarEnd = customDate.endCalendar;
        int year = calendarStart.get(Calendar.YEAR);
        int week = customDate.week;
        JsonParamBuilder params = new JsonParamBuilder();
        // The reported type is one higher than dateType, so dateType 0 is sent as 1.
        params.addInt("type", customDate.dateType + 1);
        switch (customDate.dateType) {
            case 0:
                DateUtils.formatDateDay(calendarStart.getTimeInMillis());
                break;
            case 1:
                DateUtils.formatDateDay(calendarStart.getTimeInMillis());
                DateUtils.formatDateDay(calendarEnd.getTimeInMillis());
                // For dateType 1 a week label built from customDate.week is added as the "days"
                // parameter.
                params.addString("days", "第" + week + "周");
                break;
            case 2:
                String month = DateUtils.formatCalendar(calendarStart, DateUtils.YEAR_MONTH_FORMAT);
                break;
        }
    }

    // Inserts placeholder entries for dates missing from each cinema's series
    public final void fillMissingDates(List<CompareBusinessBox> boxes) {
        if (PatchProxy.isSupport(new Object[]{boxes}, this, changeQuickRedirect, 3242618)) {
            PatchProxy.accessDispatch(new Object[]{boxes}, this, changeQuickRedirect, 3242618);
            return;
        }
        // Expected dates come from currentDate and have their hyphens stripped before each
        // comparison, so they match the compact dates in the entries.
        final List<String> expectedDates = ChartUtils.buildRangeLabels(currentDate.dateType, currentDate);
        for (int i = 0; i < boxes.size(); i++) {
            CompareBusinessBox box = boxes.get(i);
            final List<CinemaBusinessBox> boxList = box.list;
            // Cinemas with an empty series are left empty rather than filled with placeholders.
            if (ListUtils.isEmpty(boxList)) {
                continue;
            }
            // Walks the expected dates and the series by the same index and only inserts, never
            // removes. Example: expected 0101, 0102, 0103 against a series 0101, 0103 finds a
            // mismatch at index 1 and inserts 0102, after which 0103 sits at index 2 and matches.
            // Entries dated after the range stay at the end, behind the inserted placeholders.
            for (int index = 0; index < expectedDates.size(); index++) {
                String expected = expectedDates.get(index);
                expected = expected.replaceAll("-", "");
                // Past the end of the series, placeholders are appended for the remaining expected
                // dates.
                if (index >= boxList.size()) {
                    boxList.add(new CinemaBusinessBox(expected));
                    continue;
                }
                CinemaBusinessBox item = boxList.get(index);
                if (isSameDate(currentDate.dateType, expected, item.date)) {
                    continue;
                }
                boxList.add(index, new CinemaBusinessBox(expected));
            }
        }
    }

    public final void normalizeBoxValues(List<CompareBusinessBox> boxes) {
        if (PatchProxy.isSupport(new Object[]{boxes}, this, changeQuickRedirect, 6762454)) {
            PatchProxy.accessDispatch(new Object[]{boxes}, this, changeQuickRedirect, 6762454);
            return;
        }
        if (ListUtils.isEmpty(boxes)) {
            return;
        }
        for (CompareBusinessBox box : boxes) {
            // A null list becomes one blank entry so the cinema still gets a row, while an empty
            // but non-null list stays empty.
            if (box.list == null) {
                CinemaBusinessBox temp = new CinemaBusinessBox();
                box.list = new ArrayList<>();
                box.list.add(temp);
            }
            for (CinemaBusinessBox item : box.list) {
                // Each entry is stamped with its cinema's id and name, and every blank text field
                // is shown as "--".
                item.cinemaId = box.cinemaId;
                item.cinemaName = box.cinemaName;
                item.boxInfo = emptyToDash(item.boxInfo);
                item.viewInfo = emptyToDash(item.viewInfo);
                item.showInfo = emptyToDash(item.showInfo);
                item.avgShowView = emptyToDash(item.avgShowView);
                item.avgViewBox = emptyToDash(item.avgViewBox);
                item.onlineBoxInfo = emptyToDash(item.onlineBoxInfo);
                item.onlineBoxRate = emptyToDash(item.onlineBoxRate);
                item.onlineViewInfo = emptyToDash(item.onlineViewInfo);
                item.onlineViewRate = emptyToDash(item.onlineViewRate);
                item.avgSeatBox = emptyToDash(item.avgSeatBox);
                item.avgShowBox = emptyToDash(item.avgShowBox);
                item.avgScreenBox = emptyToDash(item.avgScreenBox);
            }
        }
    }

    // Keeps, per cinema, only the latest entry that matches the selected date
    public final List<CompareBusinessBox> filterLatestBoxes(List<CompareBusinessBox> boxes) {
        if (PatchProxy.isSupport(new Object[]{boxes}, this, changeQuickRedirect, 9811260)) {
            return (List<CompareBusinessBox>) PatchProxy.accessDispatch(new Object[]{boxes}, this, changeQuickRedirect, 9811260);
        }
        List<CompareBusinessBox> filtered = new ArrayList<>();
        for (CompareBusinessBox box : boxes) {
            List<CinemaBusinessBox> boxList = box.list;
            // A cinema with no entries keeps a shell with only its id and name, which
            // normalizeBoxValues gives a blank entry if its list is null.
            if (ListUtils.isEmpty(boxList)) {
                CompareBusinessBox newCompareBox = new CompareBusinessBox();
                newCompareBox.cinemaId = box.cinemaId;
                newCompareBox.cinemaName = box.cinemaName;
                filtered.add(newCompareBox);
                continue;
            }
            // Scanning from the end returns the last matching entry. A cinema that has entries but
            // none for the selected date is left out of the result.
            for (int index = boxList.size() - 1; index >= 0; index--) {
                CinemaBusinessBox matched = boxList.get(index);
                if (matchesSelectedDate(matched.date)) {
                    CompareBusinessBox newCompareBox = new CompareBusinessBox();
                    newCompareBox.cinemaId = box.cinemaId;
                    newCompareBox.cinemaName = box.cinemaName;
                    ArrayList<CinemaBusinessBox> newBoxList = new ArrayList<>();
                    newBoxList.add(matched);
                    newCompareBox.list = newBoxList;
                    filtered.add(newCompareBox);
                    break;
                }
            }
        }
        return filtered;
    }

    /**
     * Uses the raw value of each entry for the current mode as the y value and its position as the
     * x value. The number of points is the smaller of the date count and the entry count.
     */
    public final LineDataSet createChartDataSet(List<String> dates, CompareBusinessBox compareBox) {
        if (PatchProxy.isSupport(new Object[]{dates, compareBox}, this, changeQuickRedirect, 15761492)) {
            return (LineDataSet) PatchProxy.accessDispatch(new Object[]{dates, compareBox}, this, changeQuickRedirect, 15761492);
        }
        List<Entry> values = new ArrayList<>();
        List<CinemaBusinessBox> boxList = compareBox.list;
        for (int index = 0; index < dates.size() && index < boxList.size(); index++) {
            CinemaBusinessBox businessBox = boxList.get(index);
            String valueText = getBoxValueText(mode, businessBox, false);
            String cleanValue = MovieProUtils.cleanNumberString(valueText);
            // An empty or negative value becomes NaN, so the chart has no value at that date
            // instead of plotting zero.
            if (TextUtils.isEmpty(cleanValue) || Float.parseFloat(cleanValue) < 0) {
                values.add(new Entry(index, Float.NaN));
                continue;
            }
            values.add(new Entry(index, Float.parseFloat(cleanValue)));
        }
        return new LineDataSet(values, compareBox.cinemaName);
    }

    public String formatDateRange(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, 5345789)) {
            return (String) PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, 5345789);
        }
        // For dateType 7 the range runs from 1 January of the start year to 1 January of the end
        // year, so 2019 and 2021 give "20190101-20210101".
        if (customDate.dateType == 7) {
            int startYear = customDate.startCalendar.get(Calendar.YEAR);
            int endYear = customDate.endCalendar.get(Calendar.YEAR);
            return startYear + "0101-" + endYear + "0101";
        }
        return com.sankuai.moviepro.utils.DateUtils.toRequestDate(customDate);
    }

    public LineData createChartData(List<CompareBusinessBox> boxes, Resources resources) {
        if (PatchProxy.isSupport(new Object[]{boxes, resources}, this, changeQuickRedirect, 14930785)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{boxes, resources}, this, changeQuickRedirect, 14930785);
        }
        if (ListUtils.isEmpty(boxes)) {
            return null;
        }
        // The labels also serve as the x-axis names (filterNames), and the dataset list is rebuilt
        // on every call.
        filterNames = ChartUtils.buildDefaultRangeLabels(currentDate.dateType, currentDate);
        chartDatasets.clear();
        for (int i = 0; i < boxes.size(); i++) {
            // Only checked series with entries are drawn; the index i stays the cinema's position
            // in boxes.
            if (checkedStates.get(i) && !ListUtils.isEmpty(boxes.get(i).list)) {
                LineDataSet dataSet = createChartDataSet(filterNames, boxes.get(i));
                ChartUtils.styleBarDataSet(dataSet, resources, i);
                // The color is chosen by i, not by how many datasets were added, so a cinema keeps
                // its color when others are unchecked; with n colors, the cinema at position n
                // reuses the first color.
                dataSet.setColor(resources.getColor(ChartUtils.lineColors[i % ChartUtils.lineColors.length]));
                chartDatasets.add(dataSet);
            }
        }
        // A separate list is passed so clearing chartDatasets on the next call leaves this chart's
        // datasets alone.
        LineData chartData = new LineData(new ArrayList<>(chartDatasets));
        chartData.setDrawValues(true);
        return chartData;
    }

    /**
     * mode picks the metric. With formatted true, the display text is returned; otherwise the
     * numeric field is turned into a string. Modes 3, 4, 6 and 8 return the text field either way,
     * and any other mode returns an empty string.
     */
    public static String getBoxValueText(int mode, CinemaBusinessBox item, boolean formatted) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), item, new Byte(formatted ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 1157222)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(mode), item, new Byte(formatted ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 1157222);
        }
        switch (mode) {
            case 0:
                return formatted ? item.boxInfo : String.valueOf(item.box);
            case 1:
                return formatted ? item.viewInfo : String.valueOf(item.view);
            case 2:
                return formatted ? item.showInfo : String.valueOf(item.show);
            case 3:
                return item.avgShowView;
            case 4:
                return item.avgViewBox;
            case 5:
                return formatted ? item.onlineBoxInfo : String.valueOf(item.onlineBox);
            case 6:
                return item.onlineBoxRate;
            case 7:
                return formatted ? item.onlineViewInfo : String.valueOf(item.onlineView);
            case 8:
                return item.onlineViewRate;
            case 9:
                return formatted ? item.avgSeatBox : String.valueOf(item.avgSeatBoxValue);
            case 10:
                return formatted ? item.avgShowBox : String.valueOf(item.avgShowBoxValue);
            case 11:
                return formatted ? item.avgScreenBox : String.valueOf(item.avgScreenBoxValue);
            default:
                return "";
        }
    }

    public void openDatePicker(MovieProBaseActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 8309)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 8309);
            return;
        }
        // The picker starts from the date in dateView2, so nothing opens before bindData has set
        // it.
        if (dateView2 == null) {
            return;
        }
        // Builds picker options in single-selection mode with today shown, starting from the date
        // currently bound.
        Bundle options = DateChooseBuilder.create(dateView2.currentDate)
                .setTheme(20)
                .setDefaultRange("2015-02-18", 15)
                .setSingleMode(true)
                .setLabelFlags(true, true, true, false)
                .setShowToday(true)
                .toBundle();
        moduleRegistry.openDateChoiceForResult(activity, options);
    }

    public final String emptyToDash(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 11250034)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 11250034);
        }
        // Both null and empty strings become "--".
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * apiDate must have at least eight characters, since its first eight are compared.
     */
    public final boolean matchesSelectedDate(String apiDate) {
        if (PatchProxy.isSupport(new Object[]{apiDate}, this, changeQuickRedirect, 12998234)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{apiDate}, this, changeQuickRedirect, 12998234);
        }
        CustomDate customDate = dateView2.currentDate;
        // For dateType 3 only the year counts: the first eight characters of the range start and
        // of apiDate are parsed as compact dates and their years are compared.
        if (customDate.dateType == 3) {
            String startYear = formatDateRange(customDate).substring(0, 8);
            Calendar start = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(startYear, com.sankuai.moviepro.common.utils.DateUtils.DATE_COMPACT_FORMAT);
            Calendar target = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(apiDate.substring(0, 8), com.sankuai.moviepro.common.utils.DateUtils.DATE_COMPACT_FORMAT);
            int startYearValue = start.get(Calendar.YEAR);
            int targetYearValue = target.get(Calendar.YEAR);
            return startYearValue == targetYearValue;
        }
        String requestDate = com.sankuai.moviepro.utils.DateUtils.formatRequestDate(customDate, false);
        // For other types the first eight characters of the request date must equal those of
        // apiDate exactly.
        return requestDate.substring(0, 8).equals(apiDate.substring(0, 8));
    }

    public void bindData(List<CompareBusinessBox> boxes, CalendarDateController dateView) {
        if (PatchProxy.isSupport(new Object[]{boxes, dateView}, this, changeQuickRedirect, 5393829)) {
            PatchProxy.accessDispatch(new Object[]{boxes, dateView}, this, changeQuickRedirect, 5393829);
            return;
        }
        // dateView2 is assigned before filtering because matchesSelectedDate reads it while
        // filterLatestBoxes runs.
        dateView2 = dateView;
        List<CompareBusinessBox> latest = filterLatestBoxes(boxes);
        compareBoxes = latest;
        // Normalizing runs on the filtered copies, and the incoming boxes are not modified.
        normalizeBoxValues(latest);
    }

    /**
     * These lifecycle and event hooks do nothing.
     */
    public void onStart2() {
    }

    public void onStop2() {
    }

    public void onEvent(String eventName, boolean paused) {
    }

    public void onDestroy2() {
    }
}
