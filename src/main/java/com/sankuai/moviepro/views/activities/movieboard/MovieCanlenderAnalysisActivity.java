/*
 * Hosts two tabbed pages in a ViewPager2, a coming-release list and a schedule analysis fragment,
 * and opens on the page named by the launching intent. onCreate reads "type" and "scheduleId" from
 * the intent and passes scheduleId to the analysis fragment as an argument. The tab index decides
 * the starting page and whether the right title-bar button shows, which it does only off the first
 * tab. That button calls the analysis fragment's onIndexChanged and then shares a bitmap the
 * fragment renders. Tab changes and several actions are logged through EventTracker.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.views.adapter.FragmentListAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.movieboard.ComingListFragment;
import com.sankuai.moviepro.views.fragments.movieboard.DateMarketingAnalysisFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class MovieCanlenderAnalysisActivity extends MovieProBaseActivity {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Tab labels indexed by page; TabLayoutMediator reads tabTitleList, and its size also sets the
     * offscreen page limit, so both pages stay created.
     */
    public String[] tabTitles = new String[]{"上映日历", "档期分析"};
    public List<String> tabTitleList = new ArrayList<>(Arrays.asList(tabTitles));
    public FragmentListAdapter pagerAdapter;
    public ComingListFragment comingListFragment;
    public DateMarketingAnalysisFragment analysisFragment;
    /**
     * Stays 0 unless a scheduleId query parameter is present; it is handed to the analysis
     * fragment in onCreate.
     */
    public int scheduleId;
    /**
     * Taken from the title bar in initTitleBar, so initTitleBar must run before updateTab or the
     * enable and disable methods touch it.
     */
    public ImageView rightButton;

    /**
     * Shows the right button on every position except 0 and logs the tab name; a position other
     * than 0 or 1 logs a null name.
     */
    public final void updateTab(int position) {
        if (position == 0) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }
        String name = null;
        switch (position) {
            case 0:
                name = "上映日历";
                break;
            case 1:
                name = "档期分析";
                break;
        }
        EventTracker.writeClickWithArgs("c_zmakjcg", "b_js2olwga", "item", name);
    }

    /**
     * Uses 0.3 alpha as the disabled look; enableRightButton undoes both changes.
     */
    public void disableRightButton() {
        rightButton.setEnabled(false);
        rightButton.setAlpha(0.3f);
    }

    public void enableRightButton() {
        rightButton.setEnabled(true);
        rightButton.setAlpha(1);
    }

    public final void initTitleBar() {
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        }, null, false);
        commonTitleBar.setTitle("档期日历", true, false);
        // analysisFragment is assigned in onCreate after initTitleBar, but the button can only be
        // tapped once onCreate has finished, so the field is set by then.
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                analysisFragment.onIndexChanged();
                share();
                EventTracker.writeOtherEvent("c_qoics0e2", "b_moviepro_43xhlq1e_mc");
            }
        }, null);
        rightButton = commonTitleBar.getRight1();
    }

    /**
     * The bitmap is fetched through the provider when the share session asks for it, and the
     * provider may return null.
     */
    public final void share() {
        new ImageShareSession.Builder(getAppCompatActivity(), new ImageShareSession.BitmapProvider() {
            @Nullable
            @Override
            public Bitmap getBitmap() {
                return analysisFragment.createShareBitmap();
            }
        }).setMge (AnalyseUtils.buildShareData("c_qoics0e2", "b_moviepro_7yv8szbq_mc"))
                .shareDefault();
    }

    @Override
    public boolean shouldIgnoreMessage(String message) {
        EventTracker.writeViewWithArgs("c_qoics0e2", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setContentView(R.layout.by);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        viewPager = findViewById(R.id.b1b);
        tabLayout = findViewById(R.id.bkq);
        int index = 0;
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.getData() != null && intent.getData().getQueryParameter("type") != null) {
                // A query parameter wins over the "type" extra. A non-numeric value falls back to
                // 0, and the same applies to "scheduleId".
                try {
                    index = Integer.parseInt(intent.getData().getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    index = 0;
                }
            } else {
                index = intent.getIntExtra("type", 0);
            }
            // scheduleId is read only from the URI, never from an extra; without the parameter the
            // field keeps its default of 0.
            if (intent.getData() != null && intent.getData().getQueryParameter("scheduleId") != null) {
                try {
                    scheduleId = Integer.parseInt(intent.getData().getQueryParameter("scheduleId"));
                } catch (NumberFormatException e) {
                    scheduleId = 0;
                }
            }
            // Only the presence of "fromchoosedate" matters here; its value is not read.
            if (intent.getData() != null && intent.getData().getQueryParameter("fromchoosedate") != null) {
                EventTracker.writeClickWithArgs("c_p08vey0b", "b_7ovksdth");
            }
        }
        comingListFragment = ComingListFragment.newInstance(0);
        Bundle bundle = new Bundle();
        bundle.putInt("scheduleId", scheduleId);
        analysisFragment = new DateMarketingAnalysisFragment();
        analysisFragment.setArguments(bundle);
        // Fragments are added in the same order as tabTitles, since the tab at position i shows
        // page i with title i.
        pagerAdapter = new FragmentListAdapter(this);
        pagerAdapter.addFragment(comingListFragment);
        pagerAdapter.addFragment(analysisFragment);
        viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitleList.get(position));
            }
        }).attach();
        viewPager.setOffscreenPageLimit(tabTitleList.size());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called directly because the starting tab may not fire onTabSelected; for index 0 the
        // first tab is already selected, so no selection callback comes.
        updateTab(index);
        // Turns off long-press on each tab and, from API 26, sets its tooltip text to empty.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    tab.view.setTooltipText("");
                }
            }
        }
        // Jumps without animation; ViewPager2 clamps an index outside the page range to the
        // nearest page, while updateTab above has already used the raw index.
        viewPager.setCurrentItem(index, false);
    }
}
