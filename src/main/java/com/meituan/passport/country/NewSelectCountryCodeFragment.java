/*
 * Country-code picker screen whose selection is returned to the calling activity. loadCountryCodes
 * reads a JSON asset into countryCodes and takes one index letter from each category. initViews
 * passes the list to a CountryCodeAdapter and gets back the row where each section starts. The
 * letters feed a QuickAlphabeticBar, and touching a letter scrolls the list to that section's
 * start. Tapping a country row sets country_desc and country_code on a result Intent with
 * RESULT_OK and finishes the activity. loadCountryCodes must run before the adapter is built.
 */
package com.meituan.passport.country;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.PassportResource;
import com.meituan.passport.pojo.CountryCodeCategory;
import com.meituan.passport.utils.ThemeUtils;
import com.meituan.passport.view.QuickAlphabeticBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class NewSelectCountryCodeFragment extends BasePassportFragment implements QuickAlphabeticBar.OnTouchingLetterChangedListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    public ListView listView;
    // 字母索引栏
    public QuickAlphabeticBar letterBar;
    // 存放字母表集合
    public String[] letters;
    // 存放字母表链接的位置（position）集合
    public List<Integer> sectionPositions;
    /**
     * Stays null when the asset cannot be opened or parsed, because loadCountryCodes swallows the
     * exception.
     */
    public List<CountryCodeCategory> countryCodes;

    @Override
    public int getLayoutId() {
        return PassportResource.layout.passport_fragment_choose_country_code;
    }

    /**
     * Nothing needs to happen before view creation here.
     */
    @Override
    public void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        listView = rootView.findViewById(PassportResource.id.passport_ccc_list_view);

        // The cast expects the host activity to be an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.e();
        }

        final ImageView closeButton = rootView.findViewById(PassportResource.id.close_button);
        // The lambda goes through the static onCloseClicked, which presses back on the host
        // activity.
        closeButton.setOnClickListener(v -> onCloseClicked(this, v));
        ImageViewCompat.setImageTintList(closeButton, ColorStateList.valueOf(ThemeUtils.getThemeColor(getContext())));
        ThemeUtils.applyTheme(getActivity(), null);

        // 加载json字符串，并反序列化
        loadCountryCodes();

        // 适配数据
        CountryCodeAdapter adapter = new CountryCodeAdapter(getContext());
        adapter.setData(countryCodes);
        adapter.getCount();
        // Indexed by the letter bar's touch position in onTouchingLetterChanged, so each index
        // into letters is expected to have an entry here.
        sectionPositions = adapter.getSectionPositions();
        listView.setAdapter(adapter);

        // 初始化quick_alphabetic_bar
        letterBar = rootView.findViewById(PassportResource.id.passport_ccc_quick_alphabetic_bar);
        letterBar.setLetterStyle(ThemeUtils.getThemeColor(getContext()), 22);
        // letters is still null when loading failed or the category list was empty.
        letterBar.setAlphas(letters);
        letterBar.setOnTouchingLetterChangedListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String countryDesc;
                String countryCode;
                // Only LinearLayout rows tagged with a CountryAndCode return a result; taps on any
                // other row do nothing.
                if (view instanceof LinearLayout) {
                    Object tag = view.getTag();
                    if (tag != null && tag instanceof CountryCodeCategory.CountryAndCode) {
                        CountryCodeCategory.CountryAndCode countryAndCode = (CountryCodeCategory.CountryAndCode) tag;
                        countryDesc = countryAndCode.country;
                        countryCode = countryAndCode.code;
                        // Checked because the fragment can be detached from its activity when the
                        // click arrives.
                        if (getActivity() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("country_desc", countryDesc);
                            intent.putExtra("country_code", countryCode);
                            // -1 is Activity.RESULT_OK; the caller reads the two extras above from
                            // this Intent.
                            getActivity().setResult(-1, intent);
                            getActivity().finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Static so the close lambda can call it with the fragment passed in; it assumes the fragment
     * still has an activity.
     */
    public static void onCloseClicked(NewSelectCountryCodeFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[] {fragment, view}, null, changeQuickRedirect, true, "f6648c33845b0db7df226e4430e13c51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {fragment, view}, null, changeQuickRedirect, true, "f6648c33845b0db7df226e4430e13c51");
            return;
        }
        fragment.getActivity().onBackPressed();
    }

    /**
     * Reads passport_country_code.json from assets as UTF-8 and turns it into a list of
     * CountryCodeCategory with Gson. letters gets one entry per category, in order: three
     * categories with letters A, B and C give ["A","B","C"]. Any exception is ignored and leaves
     * both fields as they were. An empty list leaves letters unset.
     */
    private void loadCountryCodes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea6c24d84f5eaf5b113246a5dca899b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea6c24d84f5eaf5b113246a5dca899b0");
            return;
        }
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

    /**
     * Has no body, so calling it does nothing.
     */
    public void onRefresh() {

    }

    @Override
    public void onTouchingLetterChanged(int position) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(position)}, this, changeQuickRedirect, false, "8b648a7b7fa4fab02ccb023bb311eeaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(position)}, this, changeQuickRedirect, false, "8b648a7b7fa4fab02ccb023bb311eeaf");
        } else {
            // position is the letter bar's index. For example, touching index 1 ("B" in the
            // example above) selects the row stored at sectionPositions.get(1).
            listView.setSelection(sectionPositions.get(position));
        }
    }
}
