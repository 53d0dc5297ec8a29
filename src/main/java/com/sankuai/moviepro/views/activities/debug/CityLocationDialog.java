/*
 * Debug dialog for choosing a location: it collects a country, city, district, coordinates,
 * address, city id and optional remark, or takes one of four fixed presets, and saves the result
 * as a CityLocation. Saved locations are kept as a JSON list under key "sy_history_location" in
 * the "choose" shared preferences, newest first and capped at five entries. The history text view
 * is rebuilt from that stored list on creation and after each save. Construction runs initViews,
 * which inflates the layout, binds the views, shows the history, builds the presets and wires the
 * click listeners.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.cinema.location.CityListUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改定位
 */
@SuppressFBWarnings
public class CityLocationDialog extends Dialog {
    /**
     * Static redirect read by every method's PatchProxy check; when isSupport reports a redirect,
     * the call goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Input fields and buttons, bound in initViews; null until then.
     */
    public AppCompatEditText cityNameInput;
    public AppCompatEditText countryInput;
    public AppCompatEditText districtInput;
    public AppCompatEditText latitudeInput;
    public AppCompatEditText longitudeInput;
    public AppCompatEditText addressInput;
    public AppCompatEditText remarkInput;
    public AppCompatEditText cityIdInput;
    public APTextView submitButton;
    public APTextView historyText;
    public APTextView presetButtonOne;
    public APTextView presetButtonTwo;
    public APTextView presetButtonThree;
    public APTextView presetButtonFour;

    /**
     * Fixed locations filled by initPresets and saved unchanged by the four preset buttons.
     */
    public CityLocation presetBeijing;
    public CityLocation presetBeijingMentou;
    public CityLocation presetGuangzhou;
    public CityLocation presetTokyo;


    public CityLocationDialog(@NonNull Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5690237)) {
            PatchProxy.accessDispatch(args, this, redirect, 5690237);
            return;
        }
        // The views and presets are all set up here, so every field is ready once the constructor
        // returns.
        initViews(context);
    }

    /**
     * Prepends the location to the stored history, removes duplicates, keeps at most five entries,
     * writes the list back, shows a toast and redraws the history.
     */
    public final void saveLocation(CityLocation cityLocation) {
        Object[] args = {cityLocation};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4372545)) {
            PatchProxy.accessDispatch(args, this, redirect, 4372545);
            return;
        }
        // The default is the JSON of an empty list, so a first run parses to an empty list.
        String loc = SharedPrefUtils.getString("choose", "sy_history_location", new Gson() .toJson(new ArrayList<>()));
        List<CityLocation> list = new Gson().fromJson(loc, new TypeToken<List<CityLocation>>(){}.getType());
        // A fresh ArrayList replaces an empty parse result, so the add below always has a list to
        // work on.
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // Index 0 makes the newest entry first, which is also the order refreshHistory prints.
        list.add(0, cityLocation);
        CityListUtils.removeDuplicates(list);
        // Example: five stored entries plus the new one make six; if none are duplicates, index 5
        // (the oldest) is dropped, leaving five.
        while (list.size() > 5) {
            list.remove(5);
        }
        SharedPrefUtils.putString("choose", "sy_history_location", new Gson() .toJson(list));
        ToastUtils.showToast(getContext(), "写入成功");
        refreshHistory();
    }

    /**
     * Builds the four preset locations from fixed coordinates and address fields.
     */
    public final void initPresets() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 222471)) {
            PatchProxy.accessDispatch(args, this, redirect, 222471);
            return;
        }
        presetBeijing = new CityLocation(39.89, 116.28);
        presetBeijing.cityId = 1;
        presetBeijing.country = "中国";
        presetBeijing.name = "京铁家园";
        presetBeijing.displayName = "京铁家园";
        presetBeijing.district = "丰台区";
        presetBeijing.address = "西翠路98号";
        presetBeijing.cityName = "北京市";

        presetBeijingMentou = new CityLocation(39.89, 116.03);
        presetBeijingMentou.cityId = 1;
        presetBeijingMentou.country = "中国";
        presetBeijingMentou.name = "门头沟交通支队";
        presetBeijingMentou.displayName = "门头沟交通支队";
        presetBeijingMentou.district = "门头沟区";
        presetBeijingMentou.address = "大峪街道滨河路62号";
        presetBeijingMentou.cityName = "北京市";

        // Guangzhou sets no name or displayName, so its history line shows whatever CityLocation
        // holds for displayName by default.
        presetGuangzhou = new CityLocation(23.13, 113.24);
        presetGuangzhou.cityId = 20;
        presetGuangzhou.country = "中国";
        presetGuangzhou.district = "荔湾区";
        presetGuangzhou.address = "石路基38号";
        presetGuangzhou.cityName = "广州市";

        // Tokyo uses city id 0, unlike the others.
        presetTokyo = new CityLocation(35.67899824283469, 139.77203989270237);
        presetTokyo.cityId = 0;
        presetTokyo.country = "日本";
        presetTokyo.name = "ARITIZON美术馆";
        presetTokyo.displayName = "ARITIZON美术馆";
        presetTokyo.district = "Chuo City";
        presetTokyo.address = "1 Chome-7-2 Kyobashi";
        presetTokyo.cityName = "Tokyo";
    }

    public final void initViews(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3232373)) {
            PatchProxy.accessDispatch(args, this, redirect, 3232373);
            return;
        }
        // The content view must be set before findViewById, or every lookup below returns null.
        setContentView(createContentView(context));
        countryInput = findViewById(R.id.a1x);
        cityNameInput = findViewById(R.id.a1v);
        districtInput = findViewById(R.id.a20);
        latitudeInput = findViewById(R.id.a22);
        longitudeInput = findViewById(R.id.a23);
        addressInput = findViewById(R.id.a1z);
        remarkInput = findViewById(R.id.a28);
        cityIdInput = findViewById(R.id.a1w);
        submitButton = findViewById(R.id.bwh);
        historyText = findViewById(R.id.btn);
        presetButtonOne = findViewById(R.id.btf);
        presetButtonTwo = findViewById(R.id.btg);
        presetButtonThree = findViewById(R.id.bth);
        presetButtonFour = findViewById(R.id.bti);

        // Runs after historyText is bound, because refreshHistory writes to it.
        refreshHistory();

        initPresets();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the required fields in a fixed order and toasts only the first empty one;
                // remark is the one field that may be left blank.
                if (TextUtils.isEmpty(countryInput.getText())) {
                    ToastUtils.showToast(getContext(), "未输入 国家");
                } else if (TextUtils.isEmpty(cityNameInput.getText())) {
                    ToastUtils.showToast(getContext(), "未输入 城市名");
                } else if (TextUtils.isEmpty(districtInput.getText())) {
                    ToastUtils.showToast(getContext(), "未输入 区名");
                } else if (TextUtils.isEmpty(latitudeInput.getText())) {
                    ToastUtils.showToast(getContext(), "未输入 维度");
                } else if (TextUtils.isEmpty(longitudeInput.getText())) {
                    ToastUtils.showToast(getContext(), "未输入 经度");
                } else if (TextUtils.isEmpty(addressInput.getText())) {
                    ToastUtils.showToast(getContext(), "未输入 详细地址");
                } else if (TextUtils.isEmpty(cityIdInput.getText())) {
                    ToastUtils.showToast(getContext(), "未输入 cityId");
                } else {
                    CityLocation cl;
                    // Latitude, longitude and city id are parsed together, so any bad value aborts
                    // the save. Example: "39.9", "116.4" and "1" pass, while a city id of "1.5"
                    // makes Integer.parseInt throw.
                    try {
                        cl = new CityLocation(Double.parseDouble(latitudeInput.getText().toString()), Double.parseDouble(longitudeInput.getText().toString()));
                        cl.cityId = Integer.parseInt(cityIdInput.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(getContext(), "经纬度或 cityId 格式错误");
                        return;
                    }
                    cl.country = countryInput.getText().toString();
                    // An empty remark stores empty strings for name and displayName, and the
                    // history line then starts with nothing before the "|".
                    if (!TextUtils.isEmpty(remarkInput.getText().toString())) {
                        cl.name = remarkInput.getText().toString();
                        cl.displayName = remarkInput.getText().toString();
                    } else {
                        cl.name = "";
                        cl.displayName = "";
                    }
                    cl.district = districtInput.getText().toString();
                    cl.address = addressInput.getText().toString();
                    cl.cityName = cityNameInput.getText().toString();
                    // Goes through the static helper, which calls saveLocation on this dialog.
                    dispatchSaveLocation(CityLocationDialog.this, cl);
                }
            }
        });

        // Each preset button saves its fixed location straight into history without touching the
        // input fields.
        presetButtonOne.setOnClickListener(this::onPresetBeijingClick);
        presetButtonTwo.setOnClickListener(this::onPresetBeijingMentouClick);
        presetButtonThree.setOnClickListener(this::onPresetGuangzhouClick);
        presetButtonFour.setOnClickListener(this::onPresetTokyoClick);
    }

    /**
     * Parses the stored JSON list and writes a numbered line per entry into historyText, or the
     * empty-history text when the list is empty.
     */
    public final void refreshHistory() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16344190)) {
            PatchProxy.accessDispatch(args, this, redirect, 16344190);
            return;
        }
        String loc = SharedPrefUtils.getString("choose", "sy_history_location", new Gson() .toJson(new ArrayList<>()));
        List<CityLocation> list = new Gson().fromJson(loc, new TypeToken<List<CityLocation>>(){}.getType());
        if (ListUtils.isEmpty(list)) {
            historyText.setText("历史记录：空");
        } else {
            String output = "历史记录：\n";
            int cnt = 1;
            for (CityLocation cl : list) {
                // Example: the Beijing preset prints as "1.京铁家园|西翠路98号(经116.28,纬39.89)", with
                // longitude before latitude and the doubles written by Java's default conversion.
                output += cnt + "." + cl.displayName + "|" + cl.address + "(经" + cl.longitude + ",纬" + cl.latitude + ")\n";
                cnt++;
            }
            historyText.setText(output);
        }
    }

    /**
     * Static forwarder to saveLocation, used by the submit listener.
     */
    public static void dispatchSaveLocation(CityLocationDialog dialog, CityLocation cityLocation) {
        dialog.saveLocation(cityLocation);
    }

    /**
     * Saves the Beijing preset; the view argument only lets it serve as a click listener.
     */
    private void onPresetBeijingClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5069849)) {
            PatchProxy.accessDispatch(args, this, redirect, 5069849);
            return;
        }
        saveLocation(presetBeijing);
    }

    /**
     * Saves the Mentougou preset.
     */
    private void onPresetBeijingMentouClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3011046)) {
            PatchProxy.accessDispatch(args, this, redirect, 3011046);
            return;
        }
        saveLocation(presetBeijingMentou);
    }

    /**
     * Saves the Guangzhou preset.
     */
    private void onPresetGuangzhouClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16044616)) {
            PatchProxy.accessDispatch(args, this, redirect, 16044616);
            return;
        }
        saveLocation(presetGuangzhou);
    }

    /**
     * Saves the Tokyo preset.
     */
    private void onPresetTokyoClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6401098)) {
            PatchProxy.accessDispatch(args, this, redirect, 6401098);
            return;
        }
        saveLocation(presetTokyo);
    }

    /**
     * Inflates the dialog layout. Unlike the void methods, this one returns the patched View when
     * a redirect is active.
     */
    public final View createContentView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = CityLocationDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15669335)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 15669335);
        }
        // A null parent means the root view's layout parameters from the XML are not applied when
        // inflating.
        return LayoutInflater.from(context).inflate(R.layout.df, null);
    }
}
