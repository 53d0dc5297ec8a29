/*
 * Cinema search screen for one city, with a result fragment hosted below the search box. The first
 * a(Bundle) override reads the saved city id and name from preferences. The view override labels
 * the city button, sets the search hint and starts an empty search so results exist before typing.
 * Each search cleans the keyword, shows or hides the clear button, and hands keyword, city id and
 * mode to the result fragment in a Bundle. A CityChangeEvent tagged with page 9, the value
 * changeCity puts into its intent, saves the new city and reruns the current search.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.event.model.CityChangeEvent;
import com.sankuai.moviepro.utils.PreferencesUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.views.activities.CityListActivity;
import com.sankuai.moviepro.views.fragments.movie.NoticeSuggestFragment;

public class CinemaSearchFragment extends NoticeSuggestFragment {

    private int cityId;
    String cityName;
    private SharedPreferences preferences;
    @Bind(R.id.choose_btn)
    TextView tvCity;
    private CinemaSearchResultFragment resultFragment;

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        preferences = PreferencesUtils.getPreferences(j());
        // The defaults apply only until a city is chosen, because the city-change handler writes
        // both keys back.
        cityId = preferences.getInt("city_id", 1);
        cityName = preferences.getString("city_name", "北京");
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        tvCity.setText(cityName);
        etSearch.setHint("搜索" + cityName + "影院");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Keyword searches pass cursor 0, while the initial and city-change searches
                    // pass 1.
                    onSearchStarted(sanitizeKeyword(etSearch.getText().toString()), 0, getSearchType());
                    return true;
                }
                return false;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        // Even with an empty keyword this call creates and attaches the result fragment.
        onSearchStarted("", 1, getSearchType());
    }

    @OnClick(R.id.choose_btn)
    public void changeCity() {
        Analytics.logEvent(null, "选择影院页", "点击城市选择");
        Intent intent = new Intent();
        intent.setClass(j(), CityListActivity.class);
        // Page 9 tags this request, and onEventMainThread ignores city events carrying any other
        // page.
        intent.putExtra("page", 9);
        a(intent);
    }

    @Override
    protected void onSearchStarted(String key, int cursor, int mode) {
        // Cleaning before super means the parent and the result fragment both receive the same
        // keyword.
        key = sanitizeKeyword(key);
        super.onSearchStarted(key, cursor, mode);

        if (!TextUtils.isEmpty(key)) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        Bundle args = new Bundle();
        args.putString("cinema_key", key);
        args.putInt("cityId", cityId);
        // The result fragment searches only when this key is present, so every Bundle built here
        // triggers a presenter search.
        args.putInt("sourch_source", mode);

        // The first call adds the fragment into search_content; later calls reuse it, and
        // updateArguments applies them only when its o() check passes.
        if (resultFragment == null) {
            resultFragment = new CinemaSearchResultFragment();
            resultFragment.g(args);
            m().a().a(R.id.search_content, resultFragment).b();
        } else {
            resultFragment.updateArguments(args);
        }
    }

    @Override
    public void v() {
        super.v();
        // This drops every pending callback and message on the shared handler, not just those
        // posted here.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean isSearchable() {
        return true;
    }

    @Override
    protected int getSearchType() {
        return 1;
    }

    public void onEventMainThread(CityChangeEvent cityChangeEventd) {
        if (cityChangeEventd.getPage() == 9) {
            cityId = cityChangeEventd.getCityId();
            cityName = cityChangeEventd.getCityName();
            tvCity.setText(cityName);
            // Saving both values lets the next a(Bundle) restore this city instead of the
            // defaults.
            preferences.edit().putInt("city_id", cityId).apply();
            preferences.edit().putString("city_name", cityName).apply();
            String key = etSearch.getText().toString();
            etSearch.setHint("搜索" + cityName + "影院");
            onSearchStarted(key, 1, getSearchType()); // 切换城市的时候，强制更新影院列表
            // This is non-null here because the onSearchStarted call just above creates the
            // fragment if it was missing.
            resultFragment.scrollToTop();
        }
    }
}
