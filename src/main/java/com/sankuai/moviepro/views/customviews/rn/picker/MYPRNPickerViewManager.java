/*
 * Exposes PickerView to React Native as the component "MYPRNPickerView" and reports the chosen row
 * back to JavaScript. The dataSource prop is parsed into PickerItemInfo rows that are stored per
 * view in pickerItemInfoMap, and only their titles go to the wheel. The listener installed in
 * addEventEmitters looks up the selected index in that same map and sends an onChangeValue event
 * carrying the row index, title and value. A selection reported before dataSource is stored, or
 * outside its range, sends no event. Map entries are removed when React drops the view.
 */
package com.sankuai.moviepro.views.customviews.rn.picker;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MYPRNPickerViewManager extends SimpleViewManager<PickerView> {

    public static final String TAG = "MYPRNPickerView";
    public static final String EVENT_PICKER_SELECTED = "onChangeValue";

    /**
     * Written by setData and read by each view's selection listener; entries are removed in
     * onDropViewInstance.
     */
    public Map<View, ArrayList<PickerItemInfo>> pickerItemInfoMap;

    public MYPRNPickerViewManager() {
        pickerItemInfoMap = new HashMap<>();
    }

    // 向 JS 暴露事件类型
    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Registering the event under the same name as its registrationName lets the JS
        // onChangeValue prop receive these direct events.
        return MapBuilder.<String, Object>builder()
                .put(EVENT_PICKER_SELECTED, MapBuilder.of("registrationName", EVENT_PICKER_SELECTED))
                .build();
    }

    @Override
    @NonNull
    public String getName() {
        return TAG;
    }

    // 绑定本地事件 -> JS 事件
    @Override
    public void addEventEmitters(@NonNull final ThemedReactContext reactContext, @NonNull final PickerView view) {
        super.addEventEmitters(reactContext, view);
        // The list is looked up at selection time, so the newest dataSource applies without
        // re-registering the listener.
        view.setOnItemListener((int i) -> {
            ArrayList<PickerItemInfo> pickerItemInfoList = pickerItemInfoMap.get(view);
            // A row past the stored list is dropped. For example, defaultSelectedRow 5 with three
            // items still reaches this listener with 5, but no event is sent.
            if (!ListUtils.isEmpty(pickerItemInfoList) && pickerItemInfoList.size() > i) {
                PickerItemInfo pickerItemInfo = pickerItemInfoList.get(i);
                WritableMap data = Arguments.createMap();
                // The row index is sent as a string, for example "2", not as a number.
                data.putString("didSelectRow", String.valueOf(i));
                data.putString("title", pickerItemInfo.title);
                data.putString("value", pickerItemInfo.value);
                // The event is addressed by the view's React tag, so only that picker's handler
                // gets it.
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                        view.getId(),
                        EVENT_PICKER_SELECTED,
                        data);
            }
        });
    }

    // 创建自定义控件实例
    @Override
    @NonNull
    public PickerView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new PickerView(reactContext);
    }

    @Override
    public void onDropViewInstance(@NonNull PickerView view) {
        super.onDropViewInstance(view);
        // Removing the entry keeps the map from holding dropped views and their rows.
        pickerItemInfoMap.remove(view);
    }

    // 暴露属性到 JSx，提供默认值
    @ReactProp(name = "defaultSelectedRow", defaultInt = 0)
    public void setDefaultSelectedRow(PickerView view, int index) {
        // The view calls the listener at once, which emits an event only if dataSource has already
        // been stored for it.
        view.setDefaultSelectedRow(index);
    }

    // 暴露属性到 JSx，提供默认值
    @ReactProp(name = "minSelectedRow", defaultInt = 0)
    public void setMinSelectedRow(PickerView view, int index) {
        // This only affects later wheel scrolls; the current position is not re-checked.
        view.setMinSelectedRow(index);
    }

    // 暴露属性到 JSx，数据源
    @ReactProp(name = "dataSource")
    public void setData(PickerView view, @Nullable ReadableArray data) {
        // A fresh list replaces the previous rows; a null prop gives an empty list, which empties
        // the wheel and stops events.
        ArrayList<PickerItemInfo> pickerItemInfoList = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ReadableMap readableMap = data.getMap(i);
                PickerItemInfo picker = new PickerItemInfo();
                String title = null;
                String value = null;
                if (readableMap != null) {
                    title = readableMap.getString("title");
                    value = readableMap.getString("value");
                }
                // A null or empty title or value becomes "", and a null entry still adds a row, so
                // indices stay aligned with the JS array.
                picker.title = TextUtils.isEmpty(title) ? "" : title;
                picker.value = TextUtils.isEmpty(value) ? "" : value;
                pickerItemInfoList.add(picker);
            }
        }
        // The rows are stored before the wheel gets its titles, so any selection reported from
        // here on resolves against the new rows.
        pickerItemInfoMap.put(view, pickerItemInfoList);

        // Only titles are shown; values stay in the map and are matched by index.
        ArrayList<String> dataSource = new ArrayList<>();
        for (PickerItemInfo itemInfo : pickerItemInfoList) {
            dataSource.add(itemInfo.title);
        }

        view.setData(dataSource);
    }

    @ReactProp(name = "leftNativePadding", defaultFloat = 15f)
    public void setLeftPadding(PickerView view, float padding) {
        // The left side is converted from dp and the other sides are kept; the 15 default matches
        // the padding set in initView.
        view.setPadding(DensityUtils.dp2px(padding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @ReactProp(name = "rightNativePadding", defaultFloat = 15f)
    public void setRightPadding(PickerView view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), DensityUtils.dp2px(padding), view.getPaddingBottom());
    }
}
