/*
 * Lets the user pick from city lists. onCreate reads options from the launching intent, then
 * either puts one CityListFragment in a container or builds a two-tab pager of lists of type 3 and
 * type 1. The search hint follows cityType at start and the current tab afterwards. When
 * closeOnSelect is false the fragments do not finish the screen after a pick, so onResume
 * registers a receiver that closes the screen or shows a toast on app broadcasts, and onDestroy
 * unregisters it.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.eventbus.events.EmptyEvent2;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PagerSlidingTabStrip tabStrip;

    public LinearLayout tabLayout;
    public ViewPager viewPager;
    public ClearButtonEditText searchEdit;
    public TextView tipView;
    public FrameLayout fragmentContainer;
    public View dividerView;

    public TabPagerAdapter pagerAdapter;
    public CityListFragment cityFragment;

    public int pageIndex;
    public boolean showRecent;
    public boolean closeOnSelect;
    public int cityType;

    public String areaData;
    public int businessType;
    public int cityId;
    public String cityName;

    public int provinceCode;
    public int releaseDate;//电影上映时间

    public boolean showArea;

    /**
     * Registered in onResume only when closeOnSelect is false, and null otherwise; onDestroy
     * unregisters it when it is non-null.
     */
    public BroadcastReceiver closeReceiver;

    public CityListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12220497)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12220497);
            return;
        }
        // These four defaults equal the ones onCreate uses for missing extras; businessType
        // differs, becoming 1 from a missing extra but staying 0 when there is no intent at all.
        pageIndex = -1;
        showRecent = true;
        closeOnSelect = true;
        cityType = 3;
    }

    /**
     * Looks up views in the layout set in onCreate, so it must run after setContentView; the other
     * methods use these fields without null checks.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3896237)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3896237);
            return;
        }
        tabStrip = findViewById(R.id.bl6);
        tabLayout = findViewById(R.id.sn);
        viewPager = findViewById(R.id.b1b);
        searchEdit = findViewById(R.id.a29);
        tipView = findViewById(R.id.bf3);
        fragmentContainer = findViewById(R.id.st);
        dividerView = findViewById(R.id.c9m);
    }

    public final void updateSearchHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7178357)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7178357);
            return;
        }

        // cityType 1 gets hint aca, the one the pager uses for tab 1; any other value, including
        // the default 3, gets hint id, the one used for tab 0.
        if (cityType == 1) {
            searchEdit.setHint(R.string.aca);
        } else {
            searchEdit.setHint(R.string.id);
        }

    }

    public final void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11082923)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11082923);
            return;
        }

        // The tabs are built only when tabStrip itself is VISIBLE; otherwise nothing is set up and
        // the pager gets no adapter.
        if (tabStrip.getVisibility() == View.VISIBLE) {
            // The two fragments differ only in the type argument, 3 for tab 0 and 1 for tab 1;
            // this local variable hides the cityFragment field, which is not assigned in tab mode.
            CityListFragment cityFragment = CityListFragment.newInstance(false, pageIndex, showRecent, 3, areaData, businessType, cityId, cityName, provinceCode, showArea);
            CityListFragment areaFragment = CityListFragment.newInstance(false, pageIndex, showRecent, 1, areaData, businessType, cityId, cityName, provinceCode, showArea);

            cityFragment.setFinishAfterSelect(closeOnSelect);
            areaFragment.setFinishAfterSelect(closeOnSelect);

            // The list order fixes the tab positions: index 0 holds the type 3 list and index 1
            // the type 1 list, which the hint logic below relies on.
            List<FragmentEntry> lst = new ArrayList<>();
            lst.add(new FragmentEntry(getString(R.string.ie), cityFragment));
            lst.add(new FragmentEntry(getString(R.string.acb), areaFragment));
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), lst);

            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            // Both scroll and selection callbacks reset the hint, so it follows the page while
            // dragging as well as after a page settles.
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (position == 0) {
                        searchEdit.setHint(R.string.id);
                    } else {
                        searchEdit.setHint(R.string.aca);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        searchEdit.setHint(R.string.id);
                    } else {
                        searchEdit.setHint(R.string.aca);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Opens on tab 1 when cityType is 1 or a province code above 0 was passed; for
            // example, cityType 3 with provinceCode 0 stays on tab 0.
            if (cityType == 1 || provinceCode > 0) {
                viewPager.setCurrentItem(1);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13641131)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13641131);
            return;
        }
        super.onCreate(savedInstanceState);
        // Light status bar icons and the bar colour are set before the layout is inflated.
        View decorView = getWindow().getDecorView();
        int options = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(options);
        getWindow().setStatusBarColor(getResources().getColor(R.color.un));
        hideActionBar();

        // The content view must be set before initViews, whose findViewById calls depend on it.
        setContentView(R.layout.hv);
        initViews();
        Intent intent = getIntent();
        // Without an intent, the constructor defaults stay in place.
        if (intent != null) {
            pageIndex = intent.getIntExtra("page", -1);
            closeOnSelect = intent.getBooleanExtra("closeOnSelect", true);
            showRecent = intent.getBooleanExtra("show_recent", true);
            cityType = intent.getIntExtra("city_type", 3);
            areaData = intent.getStringExtra("area_data");

            businessType = intent.getIntExtra("business_type", 1);
            cityId = intent.getIntExtra("city_id", 0);
            cityName = intent.getStringExtra("city_name");

            provinceCode = intent.getIntExtra("province_code", 0);

            releaseDate = intent.getIntExtra("release_date",0);

            showArea = intent.getBooleanExtra("showArea", true);
        }
        // Tab mode is chosen only for the listed pageIndex values or when pageIndex equals
        // releaseDate + 29; every other value gets the single list. For example, with releaseDate
        // 0 a pageIndex of 29 gets tabs, while the default pageIndex of -1 gets the single list.
        if (pageIndex != 5 && pageIndex != 9 && pageIndex != 14 && pageIndex != 6 && pageIndex != 10 && pageIndex != 7
                && pageIndex != 11 && pageIndex != 8 && pageIndex != 15 && pageIndex != 20 && pageIndex != 17
                && pageIndex != 24 && pageIndex != 25 && pageIndex != 1 && pageIndex != 2 && pageIndex != 26
                && pageIndex != releaseDate + 29) {//只显示单个城市列表
            fragmentContainer.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
            cityFragment = CityListFragment.newInstance(false, pageIndex, showRecent, 3, areaData, businessType, cityId, cityName, provinceCode, showArea);
            cityFragment.setFinishAfterSelect(closeOnSelect);
            // replace removes any fragment already in the R.id.st container before adding this
            // one.
            getSupportFragmentManager().beginTransaction().replace(R.id.st, cityFragment).commit();
        } else {//显示带tab的列表
            tabLayout.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            // INVISIBLE hides the divider but keeps its space, unlike GONE.
            dividerView.setVisibility(View.INVISIBLE);
            initTabs();
        }
        // Runs after both branches, so in tab mode the starting hint follows cityType until the
        // pager reports a scroll or a selection.
        updateSearchHint();
        // tipView is hidden in both modes.
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7606515)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7606515);
            return;
        }

        // Unregisters only if onResume registered the receiver; closeReceiver is not reset to null
        // afterwards.
        super.onDestroy();
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 11676652)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 11676652);
        }

        // The home button closes the screen; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14848838)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14848838);
            return;
        }

        super.onResume();
        // 只注册一次，在onDestroy中注销
        if (!closeOnSelect && closeReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("MPRO_CITYLIST_CLOSE");
            filter.addAction("MPRO_CITYLIST_MESSAGE");
            closeReceiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        // A close broadcast first posts EmptyEvent2 on the shared event bus and
                        // then finishes this screen.
                        if ("MPRO_CITYLIST_CLOSE".equals(intent.getAction())) {
                            eventBus.post(new EmptyEvent2());
                            CityListActivity.this.finish();
                        } else if ("MPRO_CITYLIST_MESSAGE".equals(intent.getAction())) {
                            if (intent.getExtras() != null) {
                                // Expects a data extra whose string form is a JSON object with a
                                // string msg, e.g. {"msg":"saved"} shows a toast reading saved; if
                                // data or msg is missing, these calls throw.
                                String data = intent.getExtras().get("data").toString();
                                String msg = new JsonParser().parse(data).getAsJsonObject().get("msg").getAsString();
                                ToastUtils.showToast(context, msg);
                            }
                        }
                    }
                }
            };
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
            ContextCompat.registerReceiver(this, closeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }
}
