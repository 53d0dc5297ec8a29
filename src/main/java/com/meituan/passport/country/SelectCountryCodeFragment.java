/*
 * Country-code picker that saves the chosen country and code to local storage instead of returning
 * an activity result. onViewCreated reads the "mark" argument and opens a StorageCenter. It loads
 * the JSON asset of categories, hands them to a CountryCodeAdapter and links a QuickAlphabeticBar
 * to the section start rows. On a row tap, the country and code are written under "<mark>_country"
 * and "<mark>_code", and then back is pressed. loadCountryCodes must run before the adapter is
 * built.
 */
package com.meituan.passport.country;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.StorageCenter;
import com.meituan.passport.PassportResource;
import com.meituan.passport.pojo.CountryCodeCategory;
import com.meituan.passport.utils.AnalyticsUtils;
import com.meituan.passport.utils.ThemeUtils;
import com.meituan.passport.view.QuickAlphabeticBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class SelectCountryCodeFragment extends Fragment implements QuickAlphabeticBar.OnTouchingLetterChangedListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    public ListView listView;
    // 字母索引栏
    public QuickAlphabeticBar letterBar;
    // 存放字母表集合
    public String[] letters;
    // 存放字母表链接的位置（position）集合
    public List<Integer> sectionPositions;
    public List<CountryCodeCategory> countryCodes;

    /**
     * Opened in onViewCreated with the "homepage_passport" channel; the click listener writes the
     * selected country and code through it.
     */
    public StorageCenter storage;//本地缓存
    /**
     * null when the fragment has no arguments or no "mark" entry.
     */
    public String markValue;//来源标识

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(PassportResource.layout.passport_fragment_choose_country_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments markValue stays null, and Java string concatenation then makes the
        // storage keys "null_country" and "null_code".
        if (getArguments() != null) {
            markValue = getArguments().getString("mark");
        }
        storage = StorageCenter.getInstance(getContext(), "homepage_passport", 2);
        AnalyticsUtils.track(getContext(), "homepage_passport", "passport");
        listView = view.findViewById(PassportResource.id.passport_ccc_list_view);

        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.e();
        }

        final ImageView closeButton = view.findViewById(PassportResource.id.close_button);
        closeButton.setOnClickListener(v -> onCloseClicked(this, v));
        // The close button is tinted with ThemeUtils.getTintColor, while the letter bar below uses
        // getThemeColor.
        ImageViewCompat.setImageTintList(closeButton, ColorStateList.valueOf(ThemeUtils.getTintColor(getContext())));
        ThemeUtils.applyTheme(getActivity(), null);

        // 加载json字符串，并反序列化
        loadCountryCodes();

        // 适配数据
        CountryCodeAdapter adapter = new CountryCodeAdapter(getContext());
        adapter.setData(countryCodes);
        adapter.getCount();
        // Indexed by the letter bar's touch position, so each index into letters is expected to
        // have an entry here.
        sectionPositions = adapter.getSectionPositions();
        listView.setAdapter(adapter);

        // 初始化quick_alphabetic_bar
        letterBar = view.findViewById(PassportResource.id.passport_ccc_quick_alphabetic_bar);
        letterBar.setLetterStyle(ThemeUtils.getThemeColor(getContext()), 22);
        // letters is still null when loading failed or the category list was empty.
        letterBar.setAlphas(letters);
        letterBar.setOnTouchingLetterChangedListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only LinearLayout rows tagged with a CountryAndCode store a selection; taps on
                // any other row do nothing.
                if (view instanceof LinearLayout) {
                    Object tag = view.getTag();
                    if (tag != null && tag instanceof CountryCodeCategory.CountryAndCode) {
                        CountryCodeCategory.CountryAndCode countryAndCode = (CountryCodeCategory.CountryAndCode) tag;
                        // With markValue "login", the keys are "login_country" and "login_code",
                        // so each source keeps its own saved pair.
                        storage.setString(markValue + "_country", countryAndCode.country);//存储国家
                        storage.setString(markValue + "_code", countryAndCode.code);//存储代码
                        // The choice goes back only through storage; no result Intent is set
                        // before leaving.
                        getActivity().onBackPressed();
                    }
                }
            }
        });
    }

    /**
     * Static so the close lambda can call it with the fragment passed in; it assumes the fragment
     * still has an activity.
     */
    public static void onCloseClicked(SelectCountryCodeFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[] {fragment, view}, null, changeQuickRedirect, true, "72cf7ad85e88e9bffa27fa468afe2d90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {fragment, view}, null, changeQuickRedirect, true, "72cf7ad85e88e9bffa27fa468afe2d90");
            return;
        }

        fragment.getActivity().onBackPressed();
    }

    public void onRefresh() {

    }

    /**
     * Reads passport_country_code.json from assets as UTF-8 into a list of CountryCodeCategory,
     * with one letter per category in order. Any exception is ignored and leaves countryCodes and
     * letters as they were. An empty list leaves letters unset.
     */
    private void loadCountryCodes() {
        String jsonText = "passport_country_code.json";
        try (InputStreamReader inputStreamReader = new InputStreamReader(getContext().getAssets().open(jsonText),
                "UTF-8")) {
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(inputStreamReader);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CountryCodeCategory>>() {
            }.getType();
            countryCodes = gson.fromJson(je, listType);
            if (countryCodes != null && countryCodes.size() > 0) {
                letters = new String[countryCodes.size()];
                for (int i = 0; i < countryCodes.size(); i++) {
                    letters[i] = countryCodes.get(i).letter;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onTouchingLetterChanged(int position) {
        // position is the letter bar's index. For example, touching index 2 selects the row stored
        // at sectionPositions.get(2).
        listView.setSelection(sectionPositions.get(position));
    }

}
