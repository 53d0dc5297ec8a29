/*
 * Keeps, per integer key, a flat list of weeks and the index of the selected week. All callers
 * share one lazily created instance from getInstance. setWeeks orders year groups newest first and
 * flattens them into WeekDateItem entries, and the selection methods read or move an index into
 * that list. A key has no stored index until getSelectedWeek or setSelectedIndex stores one, and
 * selectPrevious and selectNext do nothing for it before then.
 */
package com.sankuai.moviepro.mvp.presenters.boxoffice;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.WeekDateVo;
import com.sankuai.moviepro.model.entities.cinemabox.YearWeekDateVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxOfficeWeekSelector {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pairs one week with the year of the group it came from, so each entry in the flattened list
     * still carries that year.
     */
    public static class WeekDateItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int year;
        public WeekDateVo week;

        /**
         * When PatchProxy.isSupport reports a redirect, accessDispatch runs instead and the fields
         * stay unset; the same guard opens each method here.
         */
        public WeekDateItem(WeekDateVo weekDateVo, int year) {
            Object[] objArr = {weekDateVo, Integer.valueOf(year)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11350285)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11350285);
            } else {
                this.week = weekDateVo;
                this.year = year;
            }
        }
    }

    public static BoxOfficeWeekSelector instance;
    /**
     * Maps a key to its flattened week list, newest year first; a key with no entry counts as
     * having no weeks.
     */
    public Map<Integer, List<WeekDateItem>> weekDates;
    /**
     * Maps a key to the selected position in weekDates; no entry means nothing is chosen yet,
     * which getSelectedIndex reads as 0.
     */
    public Map<Integer, Integer> selectedIndexes;

    public BoxOfficeWeekSelector() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11827677)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11827677);
            return;
        }
        this.weekDates = new HashMap();
        this.selectedIndexes = new HashMap();
        this.weekDates.clear();
        this.selectedIndexes.clear();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards, so every caller
     * reads and changes the same maps.
     */
    public static BoxOfficeWeekSelector getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8161071)) {
            return (BoxOfficeWeekSelector) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8161071);
        }
        if (instance == null) {
            instance = new BoxOfficeWeekSelector();
        }
        return instance;
    }

    public int getSelectedIndex(int movieId) {
        Object[] objArr = {Integer.valueOf(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6084754)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6084754)).intValue();
        }
        // Gives 0 for a key with no entry without storing it, unlike getSelectedWeek.
        return this.selectedIndexes.get(Integer.valueOf(movieId)) == null ? 0 : this.selectedIndexes.get(Integer.valueOf(movieId)).intValue();
    }

    public WeekDateItem getSelectedWeek(Integer movieId) {
        WeekDateItem weekDateItem;
        Object[] objArr = {movieId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11276224)) {
            return (WeekDateItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11276224);
        }
        // Storing 0 on the first read is what lets selectPrevious and selectNext act on this key
        // later.
        if (this.selectedIndexes.get(movieId) == null) {
            this.selectedIndexes.put(movieId, 0);
        }
        int intValue = this.selectedIndexes.get(movieId).intValue();
        List<WeekDateItem> list = this.weekDates.get(movieId);
        // Gives null when the key has no weeks or the stored index falls outside the list, e.g.
        // index 4 after setWeeks replaced the list with 3 weeks.
        if (ListUtils.isEmpty(list) || intValue < 0 || intValue >= list.size()) {
            weekDateItem = null;
        } else {
            weekDateItem = list.get(intValue);
        }
        return weekDateItem;
    }

    public int getWeekCount(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9452072)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9452072)).intValue();
        }
        List<WeekDateItem> list = this.weekDates.get(i);
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    public boolean hasWeeks(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16761906)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16761906)).booleanValue();
        }
        return !ListUtils.isEmpty(this.weekDates.get(i));
    }

    /**
     * Moves the selection one week toward the start, clamped at 0, so index 0 stays 0; a key with
     * no stored index keeps none.
     */
    public void selectPrevious(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9852050)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9852050);
        } else if (this.selectedIndexes.get(Integer.valueOf(i)) == null) {
        } else {
            int intValue = this.selectedIndexes.get(Integer.valueOf(i)).intValue();
            if (intValue > 0) {
                intValue--;
            }
            this.selectedIndexes.put(Integer.valueOf(i), Integer.valueOf(intValue));
        }
    }

    public void selectNext(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12892871)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12892871);
        } else if (this.selectedIndexes.get(Integer.valueOf(i)) == null) {
        } else {
            int intValue = this.selectedIndexes.get(Integer.valueOf(i)).intValue();
            // Clamped at the last index, e.g. with 10 weeks index 9 stays 9. A missing week list
            // counts as no weeks, so the index stays.
            if (intValue < getWeekCount(i) - 1) {
                intValue++;
            }
            this.selectedIndexes.put(Integer.valueOf(i), Integer.valueOf(intValue));
        }
    }

    /**
     * Empties both maps of the shared instance, dropping every key's weeks and selection together.
     */
    public void clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3595697)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3595697);
            return;
        }
        this.weekDates.clear();
        this.selectedIndexes.clear();
    }

    /**
     * Takes the index first and the key second. The call is ignored when the key has no weeks or
     * the index is out of range, e.g. with 5 weeks an index of 5 or -1 leaves the old selection.
     */
    public void setSelectedIndex(int i, int movieId) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4076875)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4076875);
        } else if (!hasWeeks(movieId)) {
        } else {
            List<WeekDateItem> list = this.weekDates.get(Integer.valueOf(movieId));
            if (i >= 0 && i < list.size()) {
                this.selectedIndexes.put(Integer.valueOf(movieId), Integer.valueOf(i));
            }
        }
    }

    public void setWeeks(List<YearWeekDateVo> list, int i) {
        Object[] objArr = {list, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12663431)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12663431);
            return;
        }
        // The caller's list is reordered in place, so it ends up sorted too.
        sortByYearDesc(list);
        ArrayList arrayList = new ArrayList();
        // Weeks inside each year group keep their given order; only the groups are ordered, which
        // gives year-by-year runs, newest first.
        for (YearWeekDateVo yearWeekDateVo : list) {
            for (WeekDateVo weekDateVo : yearWeekDateVo.weekDateList) {
                arrayList.add(new WeekDateItem(weekDateVo, yearWeekDateVo.year));
            }
        }
        // Replaces any earlier list for the key but leaves its stored index alone, so
        // getSelectedWeek returns null if that index no longer fits.
        this.weekDates.put(Integer.valueOf(i), arrayList);
    }

    /**
     * Sorts groups by year, largest first, in place. For each position it compares every later
     * element and swaps whenever the later year is larger. Example: years [2021, 2023, 2022]. At
     * position 0 the 2023 is swapped in, giving [2023, 2021, 2022]. At position 1 the 2022 is
     * swapped in, giving [2023, 2022, 2021].
     */
    public final void sortByYearDesc(List<YearWeekDateVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4368262)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4368262);
            return;
        }
        int i = 0;
        while (i < list.size() - 1) {
            int i2 = i + 1;
            for (int i3 = i2; i3 < list.size(); i3++) {
                if (list.get(i).year < list.get(i3).year) {
                    YearWeekDateVo yearWeekDateVo = list.get(i);
                    list.set(i, list.get(i3));
                    list.set(i3, yearWeekDateVo);
                }
            }
            i = i2;
        }
    }

    /**
     * Returns the stored list itself, or null if setWeeks never ran for the key, so changing the
     * returned list changes the selector's state.
     */
    public List<WeekDateItem> getWeeks(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7326232)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7326232);
        }
        return this.weekDates.get(Integer.valueOf(i));
    }
}
