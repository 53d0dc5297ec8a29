/*
 * Shows three MineHeadlinePageFragment pages, built with the indices 0, 1 and 2, in a ViewPager
 * driven by a PagerSlidingTabStrip. The title bar's right text action opens
 * MinePrivateMessageActivity. onCreate sets up the title bar, inflates the layout, looks up the
 * views through initViews, then builds the adapter and binds the strip. That order matters because
 * the view lookups need the inflated layout. The class also reports a fixed page name and returns
 * true from usesNewAnalytics.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.login.LoginClickListener;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.mine.MineHeadlinePageFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class MineHeadlineActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three page fragments, the pager and the tab strip stay null until onCreate and initViews
     * assign them.
     */
    public MineHeadlinePageFragment firstPageFragment;
    public MineHeadlinePageFragment secondPageFragment;
    public MineHeadlinePageFragment thirdPageFragment;
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;


    /**
     * Finds the tab strip and the pager in the inflated layout. It must run after setContentView,
     * because before that both lookups return null and the later setAdapter call would throw.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10677594)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10677594);
        } else {
            this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.bl6);
            this.viewPager = (ViewPager) findViewById(R.id.b1b);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6371686)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6371686);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle(getResources().getString(R.string.xa), false, false);
        // Tapping the right text action starts the private message list.
        commonTitleBar.setRightTextAction(
                new Action1<View>() {
                    @Override
                    public void call(View view) {
                        startActivity(new Intent(MineHeadlineActivity.this, MinePrivateMessageActivity.class));
                    }
                },
                getResources().getString(R.string.xj), false);

        TextView tvSession = new TextView(this);
        tvSession.setTextSize(14);
        tvSession.setTextColor(getResources().getColor(R.color.gx));
        tvSession.setText(getResources().getString(R.string.xj));
        tvSession.setOnClickListener(new LoginClickListener(this, MovieProApplication.instance.accountService) {
            @Override
            public void performAction(int loginType) {
                startActivity(new Intent(MineHeadlineActivity.this, MinePrivateMessageActivity.class));
            }
        });

        setContentView(R.layout.bw);
        initViews();

        // Each page gets its index through newInstance. The entries below pair each page with its
        // tab title in the same order, so the first tab shows page 0.
        firstPageFragment = MineHeadlinePageFragment.newInstance(0);
        secondPageFragment = MineHeadlinePageFragment.newInstance(1);
        thirdPageFragment = MineHeadlinePageFragment.newInstance(2);

        List<FragmentEntry> fragmentEntryList = new ArrayList<>();
        fragmentEntryList.add(new FragmentEntry(getString(R.string.xb), firstPageFragment));
        fragmentEntryList.add(new FragmentEntry(getString(R.string.xd), secondPageFragment));
        fragmentEntryList.add(new FragmentEntry(getString(R.string.xc), thirdPageFragment));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentEntryList);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays within range of whichever page is
        // current, so no page is torn down when moving between tabs.
        viewPager.setOffscreenPageLimit(3);

        // The strip is bound only after the pager has its adapter, so it attaches to a pager that
        // already holds its three pages.
        tabStrip.setViewPager(viewPager);
    }


    @Override
    public String getPageName() {
        // When PatchProxy handles this method its result is returned; otherwise the fixed page id
        // string is returned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3959501)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3959501);
        }
        return "c_moviepro_mxi2hb9k";
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }
}
