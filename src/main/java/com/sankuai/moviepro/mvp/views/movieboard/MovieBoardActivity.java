/*
 * Hosts three board sections, year, day and market, and swaps their root fragments in one
 * container when the user taps the matching tab. onCreate finds the views and creates the switcher
 * and all three fragments; handleIntent then picks the starting tab from the launch URI's query.
 * currentTab is set only by selectTab, and shareCurrentBoard and handleCustomMessage read it to
 * reach the visible fragment. Deep-link type values 0 to 2 map onto the internal tab codes 1 to 3.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.FragmentSwitcher;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

/**
 * 榜单数据模块，按年,日,市场分类
 */
public class MovieBoardActivity extends BaseToolbarActivity implements View.OnClickListener {


    public FragmentSwitcher fragmentSwitcher;

    public BoardYearRootFragment yearFragment;
    public BoardDayRootFragment dayFragment;
    public BoardMarketRootFragment marketFragment;

    public TextView yearTab; //年
    public TextView dayTab;//天
    public TextView marketTab;//市场

    public ImageView backButton; //返回按钮
    public ImageView shareButton; //分享

    /**
     * Holds the codes 1 to 3. It starts at 1, but handleIntent always calls selectTab during
     * onCreate, which sets it again.
     */
    public int currentTab = 1; //当前状态: 1年, 2日, 3市场

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        // Used as the page id in the share tracking data and in every event this activity logs.
        return "c_n7eooez";
    }

    /**
     * Must run after setContentView, because findViewById searches the layout that call installs.
     */
    public final void initViews() {
        yearTab = findViewById(R.id.bto);
        dayTab = findViewById(R.id.bxj);
        marketTab = findViewById(R.id.c0z);

        backButton = findViewById(R.id.h8);
        shareButton = findViewById(R.id.ag1);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.c4);
        initViews();
        MovieProUtils.setLightStatusBar(getWindow());
        fragmentSwitcher = new FragmentSwitcher();
        // 设置 Fragment 容器的 id
        fragmentSwitcher.containerId = R.id.a60;
        // All three roots are created up front, so selectTab can switch to any of them and
        // handleIntent can set their sub-index fields.
        yearFragment = new BoardYearRootFragment();
        dayFragment = new BoardDayRootFragment();
        marketFragment = new BoardMarketRootFragment();
        yearTab.setOnClickListener(this);
        dayTab.setOnClickListener(this);
        marketTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Runs last, once the switcher, the fragments and the tab views all exist.
        handleIntent();

    }

    /**
     * 设置tab选择状态
     *
     * @param type 1年, 2日, 3市场
     */
    public final void selectTab(int type) {
        // Stored first so that sharing and message routing follow the new tab; a code outside 1 to
        // 3 is stored but changes no view or fragment.
        currentTab = type;
        // Each case marks one tab as selected with color kw and the other two as unselected with
        // b4, then shows the matching fragment.
        switch (type) {
            case 1:
                yearTab.setSelected(true);
                yearTab.setTextColor(getResources().getColor(R.color.kw));
                dayTab.setSelected(false);
                dayTab.setTextColor(getResources().getColor(R.color.b4));
                marketTab.setSelected(false);
                marketTab.setTextColor(getResources().getColor(R.color.b4));
                fragmentSwitcher.switchFragment(getSupportFragmentManager(), yearFragment);
                break;
            case 2:
                yearTab.setSelected(false);
                yearTab.setTextColor(getResources().getColor(R.color.b4));
                dayTab.setSelected(true);
                dayTab.setTextColor(getResources().getColor(R.color.kw));
                marketTab.setSelected(false);
                marketTab.setTextColor(getResources().getColor(R.color.b4));
                fragmentSwitcher.switchFragment(getSupportFragmentManager(), dayFragment);
                break;
            case 3:
                yearTab.setSelected(false);
                yearTab.setTextColor(getResources().getColor(R.color.b4));
                dayTab.setSelected(false);
                dayTab.setTextColor(getResources().getColor(R.color.b4));
                marketTab.setSelected(true);
                marketTab.setTextColor(getResources().getColor(R.color.kw));
                fragmentSwitcher.switchFragment(getSupportFragmentManager(), marketFragment);
                break;

        }
    }

    /**
     * 处理跳转
     * type:  0 是年, 1是日, 2是市场
     */
    public final void handleIntent() {
        // Both type and subIndex must be present and non-empty; if either is missing, the year tab
        // is shown and no sub-index is applied.
        if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("type"))
                && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("subIndex"))) {
            try {
                int tab = Integer.parseInt(getIntent().getData().getQueryParameter("type"));
                int subIndex = Integer.parseInt(getIntent().getData().getQueryParameter("subIndex"));
                // Example: type=1&subIndex=3 selects tab 2 (day) and sets
                // dayFragment.selectedPosition to 3; type=7 falls to the default case and subIndex
                // is ignored.
                switch (tab) {
                    case 0:
                        selectTab(1);
                        yearFragment.selectedPosition = subIndex;
                        break;
                    case 1:
                        selectTab(2);
                        dayFragment.selectedPosition = subIndex;
                        break;
                    case 2:
                        selectTab(3);
                        // The market fragment receives the index in pageIndex rather than in
                        // selectedPosition.
                        marketFragment.pageIndex = subIndex;
                        break;
                    default:
                        selectTab(1);
                        break;
                }
            } catch (Exception e) {
                selectTab(1);
            }
        } else {
            selectTab(1);
        }
    }

    /**
     * 分享当前页面
     */
    public final void shareCurrentBoard() {
        // Checked before any fragment is asked to build share content, so a tap while offline only
        // shows the s2 message.
        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.showMessageRes(this, R.string.s2);
            return;
        }
        switch (currentTab) {
            case 1:
                yearFragment.shareYearData();
                break;
            case 2:
                dayFragment.shareCurrentData();
                break;
            case 3:
                // A null bitmap ends the share silently, with no message.
                Bitmap bitmap = marketFragment.generateShareBitmap();
                if (bitmap == null) {
                    return;
                }
                // The provider returns the same bitmap on every call; it is not recycled here.
                new ImageShareSession.Builder(this, new ImageShareSession.BitmapProvider() {
                    @Nullable
                    @Override
                    public Bitmap getBitmap() {
                        return bitmap;
                    }
                }).setMge(AnalyseUtils.buildShareData(getPageName(), "b_moviepro_7yv8szbq_mc"))
                        .shareDefault();
                break;
        }
    }


    @Override
    public boolean shouldIgnoreMessage(String message) {
        // Logs a view event on every call and always returns false, so no message is ignored.
        EventTracker.writeViewWithArgs(getPageName(), "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return false;
    }

    @Override
    public boolean handleCustomMessage(String message) {
        // Routes the message to the visible section: year and day return their fragment's
        // openFloatWindow result and market returns false. Only when the matching fragment field
        // is null does it fall back to the base handling.
        switch (currentTab) {
            case 1:
                if (yearFragment != null) return yearFragment.openFloatWindow();
                break;
            case 2:
                if (dayFragment != null) return dayFragment.openFloatWindow();
                break;
            case 3:
                if (marketFragment != null) return false; //进市场页后, 不需要显示
                break;
        }
        return super.handleCustomMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bto: //年
                selectTab(1);
                break;
            case R.id.bxj: //日
                selectTab(2);
                break;
            case R.id.c0z: //市场
                selectTab(3);
                break;
            case R.id.h8://返回
                finish();
                break;
            case R.id.ag1: //分享
                shareCurrentBoard();
                // Logged after shareCurrentBoard returns, so the click is tracked even when the
                // share stopped early because there was no network or no bitmap.
                com.sankuai.moviepro.modules.analyse.EventTracker.writeOtherEvent(getPageName(), "b_moviepro_43xhlq1e_mc");
                break;

        }
    }
}
