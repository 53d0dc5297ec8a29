/*
 * Opens a week-only picker. It reads page (default -1) and the selected start and end year and
 * week (default 0) from the intent and passes them to a week date fragment. Presell is always
 * shown and single selection is always on, unlike the multi-type chooser, which turns presell off
 * for its week tab.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.calendar.WeekDateFragment;
import com.sankuai.moviepro.views.fragments.calendar.WeekDateParams;

public class ChoiceNorthAmericaDateActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().a(getString(R.string.choose_date));

        Intent intent = getIntent();
        int page = intent.getIntExtra("page", -1);
        int selectedStartYear = intent.getIntExtra("selected_startyear", 0);
        int selectedStartWeek = intent.getIntExtra("selected_startweek", 0);
        int selectedEndYear = intent.getIntExtra("selected_endyear", 0);
        int selectedEndWeek = intent.getIntExtra("selected_endweek", 0);

        // maxChoiceWeeks is never assigned, so the fragment gets whatever initial value
        // WeekDateParams holds.
        WeekDateParams weekDateParams = new WeekDateParams();
        weekDateParams.page = page;
        weekDateParams.showPresell = true; //需要显示预售
        weekDateParams.singleModel = true; //只能单选
        weekDateParams.selectedStartYear = selectedStartYear;
        weekDateParams.selectedStartWeek = selectedStartWeek;
        weekDateParams.selectedEndYear = selectedEndYear;
        weekDateParams.selectedEndWeek = selectedEndWeek;
        getSupportFragmentManager().a().b(R.id.content_layout, WeekDateFragment.newInstance(weekDateParams)).a();
    }
}
