/*
 * Shows the city list full screen: it prepares the window, inflates the layout, gives the search
 * box a hint and puts a CityListFragment into content_layout.
 */
package com.sankuai.moviepro.views.activities.common;

import android.os.Bundle;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

/**
 * 全屏显示城市列表
 */

public class CityListFullScreenActivity extends BaseActivity3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.a29)
    public ClearButtonEditText etSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogUtils.initWindow(getWindow());
        setContentView(R.layout.full_screen_city_activity);
        etSearch.setHint(R.string.cityHint);
        // Defaults to -1 when the starting intent carries no "page" extra; the value is passed on
        // to the fragment unchanged.
        int page = getIntent().getIntExtra("page",-1);
        // replace drops any fragment that content_layout already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, CityListFragment.newInstance(true,page,true,3,"",0,0,null,0,true)).commit();
    }
}
