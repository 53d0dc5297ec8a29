/*
 * Hosts a full-screen date-range picker. It copies the page, start, end and max_choice_days extras
 * into a Bundle, always adds is_lanscape as true, and shows a CustomDateFragment built from that
 * Bundle in content_layout.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.calendar.CustomDateFragment;

/**
 * 自定义时间选择界面
 */
public class ChoiceCustomDateActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and before any content
        // view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        getSupportActionBar().setTitle(getString(R.string.choose_date));
        Intent intent = getIntent();
        // Defaults used when the caller omits an extra: page -1, start and end 0 (the epoch), and
        // a maximum of 90 days. BoardMarketTrendActivity passes 30.
        int pageType = intent.getIntExtra("page", -1);
        long start = intent.getLongExtra("start", 0);
        long end = intent.getLongExtra("end", 0);
        int maxChoice = intent.getIntExtra("max_choice_days", 90);
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageType);
        bundle.putLong("start", start);
        bundle.putLong("end", end);
        bundle.putInt("max_choice_days", maxChoice);
        // is_lanscape is always true here, whatever the caller sent.
        bundle.putBoolean("is_lanscape", true);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, CustomDateFragment.newInstance(bundle)).commit();

    }
}
