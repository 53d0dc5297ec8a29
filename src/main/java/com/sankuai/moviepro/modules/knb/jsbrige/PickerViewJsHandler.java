/*
 * Shows a date picker or a single-column options picker as a dialog fragment, chosen by the type
 * in the call arguments, and sends the user's choice back through jsCallback. exec parses argsJson
 * into PickerViewData, sends type 1 to useDatePickerView and type 2 to useCommonPickerView, and
 * ignores any other type. Each picker needs a FragmentActivity host and its own nested model,
 * timeModel or dataModel; without them nothing is shown and no reply is sent. Each reply carries
 * the request type plus either a timeResult object or a dataResult array, and one is sent every
 * time a picker's listener fires.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.modules.knb.jsbrige.data.PickerViewData;
import com.sankuai.moviepro.views.customviews.dialogfragment.NewCalendarPickerFragment;
import com.sankuai.moviepro.views.customviews.dialogfragment.NewOptionsPickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * h5调用此handler会显示一个日期选择pickerView，用户选择完毕后,将选择的时间通过js回调的方式回传给h5, 数据结构如下:{
 * "type":1,
 * "timeResult":{
 * "selectedDate":"yyyy-MM-dd",
 * "isShowYear":true
 * }
 * }
 */
public class PickerViewJsHandler extends BaseJsHandler {

    public static final int TYPE_PICKER_VIEW_ONE = 1; // 日期选择器
    public static final int TYPE_PICKER_VIEW_TWO = 2; // 公共选择器
    /**
     * Tags under which the two dialogs are shown in the activity's support FragmentManager.
     */
    public static final String TAG_DIALOG_CALENDAR = "calendar_picker_dialog";
    public static final String TAG_DIALOG_COMMON = "common_picker_dialog";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8951425)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8951425);
            return;
        }
        if (jsBean().argsJson == null) {
            return;
        }
        String json = jsBean().argsJson.toString();

        PickerViewData mData = new Gson().fromJson(json, PickerViewData.class);

        // Any type other than 1 or 2 shows nothing and sends no callback.
        switch (mData.type) {
            case TYPE_PICKER_VIEW_ONE:
                // getActivity may return null; the instanceof FragmentActivity check in each
                // picker method is then false, so nothing is shown.
                useDatePickerView(jsHost().getActivity(), mData);
                break;
            case TYPE_PICKER_VIEW_TWO:
                useCommonPickerView(jsHost().getActivity(), mData);
                break;
            default:
                break;
        }
    }

    /**
     * 公共选择器
     *
     * @param activity act
     * @param mData    数据
     */
    private void useCommonPickerView(Activity activity, PickerViewData mData) {
        if (PatchProxy.isSupport(new Object[]{activity, mData}, this, changeQuickRedirect, 7802131)) {
            PatchProxy.accessDispatch(new Object[]{activity, mData}, this, changeQuickRedirect, 7802131);
            return;
        }
        if (mData.dataModel == null) {
            return;
        }
        final List<PickerViewData.DataItem> dataItemList;
        // A null dataArray is treated as an empty list, so the picker opens with no options.
        if (mData.dataModel.dataArray == null) {
            dataItemList = new ArrayList<>();
        } else {
            dataItemList = mData.dataModel.dataArray;
        }
        if (activity instanceof FragmentActivity) {
            // pos stays 0 when no key matches defaultSelectedKey; with repeated keys the last
            // match wins, e.g. keys a, b, b with default b give pos 2.
            int pos = 0;
            ArrayList<String> optionsList = new ArrayList<>();
            for (int i = 0; i < dataItemList.size(); i++) {
                PickerViewData.DataItem item = dataItemList.get(i);
                // The rows show each item's value; the key is used only to find the default row
                // and in the reply.
                optionsList.add(item.value);
                if (TextUtils.equals(mData.dataModel.defaultSelectedKey, item.key)) {
                    pos = i;
                }
            }
            NewOptionsPickerFragment commonFragment = NewOptionsPickerFragment.newInstance(mData.title,
                    optionsList, pos, (options1, options2, options3) -> {

                        if (PatchProxy.isSupport(new Object[]{dataItemList, mData, options1, options2, options3}, this, changeQuickRedirect, 15057713)) {
                            PatchProxy.accessDispatch(new Object[]{dataItemList, mData, options1, options2, options3}, this, changeQuickRedirect, 15057713);
                            return;
                        }
                        List<PickerViewData.DataItem> dataResult = new ArrayList<>();
                        // options1 indexes optionsList, which was built in the same order as
                        // dataItemList, so it maps straight back to the chosen item; options2 and
                        // options3 are not used.
                        dataResult.add(dataItemList.get(options1));
                        JsonObject json = new JsonObject();
                        json.addProperty("type", mData.type);
                        JsonArray jsonArray = new JsonArray();
                        for (PickerViewData.DataItem dataItem : dataResult) {
                            JsonObject object = new JsonObject();
                            object.addProperty("key", dataItem.key);
                            object.addProperty("value", dataItem.value);
                            jsonArray.add(object);
                        }
                        // dataResult always holds one item, e.g. choosing the second row of
                        // [{k1,A},{k2,B}] gives
                        // {"type":2,"dataResult":[{"key":"k2","value":"B"}]}.
                        json.add("dataResult", jsonArray); // 选择结果回传值
                        jsCallback(json.toString());
                    });
            commonFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG_DIALOG_COMMON);

        }
    }

    /**
     * 日期选择器
     *
     * @param activity act
     * @param mData    json中的数据
     */
    private void useDatePickerView(Activity activity, PickerViewData mData) {

        if (PatchProxy.isSupport(new Object[]{activity, mData}, this, changeQuickRedirect, 14112741)) {
            PatchProxy.accessDispatch(new Object[]{activity, mData}, this, changeQuickRedirect, 14112741);
            return;
        }
        if (mData.timeModel == null) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            // Start, end and default dates are passed through from timeModel as given.
            TimeBean mTimeBean = new TimeBean(mData.timeModel.startDate, mData.timeModel.endDate, false, mData.timeModel.defaultDate,
                    2, 1);
            // 获取内层字段
            NewCalendarPickerFragment dateFragment = NewCalendarPickerFragment.newInstance(mData.title, mTimeBean,
                    mData.timeModel.isShowYear, mData.timeModel.isShowYearSelectView, (year, showYear) -> {

                        if (PatchProxy.isSupport(new Object[]{mData, year, new Byte(showYear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6004143)) {
                            PatchProxy.accessDispatch(new Object[]{mData, year, new Byte(showYear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6004143);
                            return;
                        }
                        JsonObject json = new JsonObject();
                        json.addProperty("type", mData.type);
                        JsonObject timeResult = new JsonObject();
                        try {
                            // 返回的数据
                            String y = String.valueOf(year.get("year"));
                            // String.valueOf on a missing map entry yields the text "null", which
                            // fails to parse, so the ParseException is caught and selectedDate is
                            // left out of the reply.
                            String mon = String.valueOf(year.get("mon"));
                            String day = String.valueOf(year.get("day"));
                            // Parsing and then formatting pads the parts: year 2024, mon 3, day 7
                            // build "2024-3-7", which comes back as "2024-03-07".
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date dateTime = format.parse(y + "-" + mon + "-" + day);
                            if (dateTime != null) {
                                timeResult.addProperty("selectedDate", format.format(dateTime));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // isShowYear is always sent, even when the date failed, e.g.
                        // {"type":1,"timeResult":{"isShowYear":true}}.
                        timeResult.addProperty("isShowYear", showYear); // 时间回传值
                        json.add("timeResult", timeResult); // 时间回传值
                        jsCallback(json.toString());
                    }
            );
            dateFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG_DIALOG_CALENDAR);
        }
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16622182)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16622182);
        }
        return "fHX+iAp2Q8FlRVkzVgMOJ2bM0/IXF49HcdvMTVePXujLrNzWshdPCJpqqUux0CPIhYbIaMffzArpP028zqCt/A==";
    }
}
