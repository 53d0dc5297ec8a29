/*
 * Loads calendar box-office data for the query parameters held in its fields, showing a copy
 * cached in shared preferences first and then the network result. setQueryParams has to run before
 * setLoading or loadHistoryBox, because both read split, source, provinceCode, cityId and cityTier
 * when they build a request. Each successful current-data response is written as JSON under the
 * "dataStore" file and the "now_box_data" key, and getCachedCalendarBox reads it back on the next
 * load. groupByYear is a static helper that buckets a date-keyed map by its year prefix.
 */
package com.sankuai.moviepro.mvp.presenters;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.common.CalendarBox;
import com.sankuai.moviepro.model.entities.common.CalendarBoxParam;
import com.sankuai.moviepro.model.entities.common.CalendarHistoryBox;
import com.sankuai.moviepro.mvp.views.CalendarView2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public class CalendarBoxPresenter extends BasePresenter<CalendarView2> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are the query parameters that setQueryParams copies from a CalendarBoxParam. Until it
     * runs they keep the defaults false and 0.
     */
    public boolean split;
    public int source;
    public int provinceCode;
    public int cityId;
    public int cityTier;
    /**
     * The constructor sets this to 5 * 60 * 1000 = 300000 ms. It is then replaced by the cacheTime
     * of each non-null history response that loadHistoryBox receives while a view is attached.
     */
    public long cacheTimeMillis;

    public CalendarBoxPresenter(){
        // If this dispatch branch returns early, cacheTimeMillis stays 0 instead of 300000.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4547459)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4547459);
            return;
        }
        //缓存时间5分钟
        this.cacheTimeMillis = 5 * 60 * 1000;
    }

    /**
     * 把map按照年度进行分组
     */
    public static Map<String, Map<String, String>> groupByYear(Map<String, String> dateBox) {
        if (PatchProxy.isSupport(new Object[]{dateBox}, null, changeQuickRedirect, 1727355)){
            return (Map<String, Map<String, String>>) PatchProxy.accessDispatch(new Object[]{dateBox}, null, changeQuickRedirect, 1727355);
        }
        // Each key must have at least four characters, or substring throws
        // StringIndexOutOfBoundsException. The bucket key is the first four characters followed by
        // "0101", so all keys that share those four characters land in the same inner map with
        // their values unchanged. A null input returns an empty map, not null.
        HashMap<String, Map<String, String>> groupMap = new HashMap<>();
        Set<String> years = new HashSet<>();
        if (dateBox != null) {
            for (Map.Entry<String, String> entry : dateBox.entrySet()) {
                String key = entry.getKey();
                String year = key.substring(0, 4) + "0101";
                // The years set holds exactly the keys already put in groupMap, so get here cannot
                // return null.
                if (years.contains(year)) {
                    groupMap.get(year).put(entry.getKey(), entry.getValue());
                } else {
                    years.add(year);
                    HashMap<String, String> dateGroup = new HashMap<>();
                    dateGroup.put(entry.getKey(), entry.getValue());
                    groupMap.put(year, dateGroup);
                }
            }
        }
        return groupMap;
    }

    @Override
    public void setLoading(boolean isRetry) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5622200)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5622200);
            return;
        }
        // The cached copy is shown at once so the view has content while the request runs. It is
        // null when nothing has been stored yet.
        CalendarBox cachedData = getCachedCalendarBox();
        if (cachedData != null && isViewAttached()) {
            getView().setData(cachedData);
        }
        subscribeTo(movieUseCase.getCalendarBox(split, source, provinceCode, cityId, cityTier),
                new Action1<CalendarBox>() {
                    @Override
                    public void call(CalendarBox calendarBox) {
                        if (isViewAttached() && calendarBox != null) {
                                // A response is cached before setData, so the stored JSON matches
                                // the data just shown. A null response is neither cached nor
                                // shown.
                                SharedPrefUtils.putString("dataStore", "now_box_data", new Gson().toJson(calendarBox));
                            getView().setData(calendarBox);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 读缓存日历数据
     */
    public CalendarBox getCachedCalendarBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3308392)){
            return (CalendarBox) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3308392);
        }
        // The empty default means no cache exists yet. Malformed stored JSON makes Gson throw
        // JsonSyntaxException, and nothing here catches it.
        String data = SharedPrefUtils.getString("dataStore", "now_box_data", "");
        if (!TextUtils.isEmpty(data)) {
                Type type = new TypeToken<CalendarBox>() {}.getType();
                return new Gson().fromJson(data, type);
        }
        return null;
    }

    /**
     * 读缓存历史数据
     */
    public CalendarHistoryBox getCachedHistoryBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13056250)){
            return (CalendarHistoryBox) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13056250);
        }

        // This uses the same read pattern as getCachedCalendarBox, but under the
        // "history_box_data" key.
        String data = SharedPrefUtils.getString("dataStore", "history_box_data", "");
        if (!TextUtils.isEmpty(data)) {
                Type type = new TypeToken<CalendarHistoryBox>() {}.getType();
                return new Gson().fromJson(data, type);
        }
        return null;
    }

    /**
     * 加载历史票房
     *
     * @param date 日期:20180101
     */
    public void loadHistoryBox(int date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 13639316)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 13639316);
            return;
        }

        // The threshold is the integer formed by DateUtils.getYear() - 1 followed by "0101". Any
        // date at or above it returns without a request, so only dates before January 1 of the
        // previous year are fetched, compared in the yyyyMMdd integer form shown in the doc
        // comment.
        if (date >= Integer.parseInt((DateUtils.getYear() - 1) + "0101")) {
            return;
        }
        subscribeTo(
                movieUseCase.getCalendarHistoryBox(split, source, provinceCode, cityId, cityTier, date),
                new Action1<CalendarHistoryBox>() {
                    @Override
                    public void call(CalendarHistoryBox calendarHistoryBox) {
                        if (isViewAttached() && calendarHistoryBox != null) {
                            getView().showCalendarHistory(calendarHistoryBox, false);
                            cacheTimeMillis = calendarHistoryBox.cacheTime;
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    public void setQueryParams(CalendarBoxParam calendarBoxParam) {
        if (PatchProxy.isSupport(new Object[]{calendarBoxParam}, this, changeQuickRedirect, 4177963)) {
            PatchProxy.accessDispatch(new Object[]{calendarBoxParam}, this, changeQuickRedirect, 4177963);
            return;
        }

        // A null calendarBoxParam throws NullPointerException. The copied values only take effect
        // on the next setLoading or loadHistoryBox call.
        this.split = calendarBoxParam.split;
        this.source = calendarBoxParam.source;
        this.provinceCode = calendarBoxParam.provinceCode;
        this.cityId = calendarBoxParam.cityId;
        this.cityTier = calendarBoxParam.cityTier;
    }
}
