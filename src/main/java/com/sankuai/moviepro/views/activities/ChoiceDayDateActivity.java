/*
 * Hosts DayDateFragment for picking a single day. It passes the page, start, end and gotoday
 * extras on as the fragment's argument Bundle.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.calendar.DayDateFragment;

/**
 * 选择天的activity
 */
public class ChoiceDayDateActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        getSupportActionBar().setTitle(getString(R.string.choose_date));
        Intent intent = getIntent();
        // Defaults used when an extra is missing: page -1, start and end 0, and gotoday true.
        int pageType = intent.getIntExtra("page", -1);
        long start = intent.getLongExtra("start", 0);
        long end = intent.getLongExtra("end", 0);
        boolean goToday = intent.getBooleanExtra("gotoday", true);
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageType);
        bundle.putLong("start", start);
        bundle.putLong("end", end);
        bundle.putBoolean("gotoday", goToday);
        // content_layout comes from activity_empty, which is set just above.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, DayDateFragment.newInstance(bundle)).commit();
    }
}
