/*
 * Builds a personal-center screen: a header block with user info, a four-title tab strip that
 * shows one child fragment at a time in a content frame, and a floating header and tab bars that
 * appear as the outer scroll view moves. The presenter loads the user, notice count and location,
 * and answers through the view callbacks, which update the header, title, colors and the static
 * coordinates. Setup runs in order: onCreate makes the switcher and locator, onCreateView finds
 * views and builds the navigator, and onViewCreated creates the tab fragments, shows the current
 * tab and starts the user load. Pull-to-refresh and account events both load the user again; a
 * pull also hands the pull helper to the current tab.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.meituan.passport.UserCenter;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.city.LocateBean;
import com.sankuai.moviepro.account.city.LocationPermissionException;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.minecenter.User;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;
import com.sankuai.moviepro.modules.ModuleNavigator;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.MinePresenter;
import com.sankuai.moviepro.mvp.views.mine.MineView;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.PagerScrollHelper.OnPagerScrollListener;
import com.sankuai.moviepro.utils.FragmentSwitcher;
import com.sankuai.moviepro.views.activities.mine.MineHeadlineActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.minecenter.MineCenterHeaderBlock;
import com.sankuai.moviepro.views.block.minecenter.MineTabIndicator;
import com.sankuai.moviepro.views.fragments.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 个人中心页面
 */
@Deprecated
public class MineCenterFragment extends MvpFragment implements View.OnClickListener,MineView,OnPagerScrollListener {
    /**
     * Child manager of this fragment, set in onCreate; selectTab passes it to the switcher so the
     * tab fragments live under this fragment.
     */
    public FragmentManager childFragmentManager;
    /**
     * Pull-to-refresh container; showUser, showUserError and refreshUser end a running refresh on
     * it, and every tab fragment receives it when created.
     */
    public PullRefreshHelper ptrFrame;
    public FrameLayout noticeLayout;
    public TextView noticeNumTv;
    public CityLocator locator;

    /**
     * The array length is the navigator's tab count, and index i must match tabFragments.get(i)
     * and badgeViews.get(i).
     */
    public String[] tabTitles = {"电影宣传", "电影发行", "影院商家", "更多服务"};
    /**
     * Empty until onViewCreated fills it through initTabs, in the same order as tabTitles.
     */
    public List<Fragment> tabFragments = new ArrayList<>();
    /**
     * updateFloatHeader drives this one for tab 0 and floatTabLayout1 for tab 1; both are also
     * passed into the first two tab fragments.
     */
    public TabLayout floatTabLayout;
    public TabLayout floatTabLayout1;
    public MineCenterHeaderBlock headerBlock;
    public MagicIndicator magicIndicator;
    /**
     * Moves the highlight on magicIndicator; handlePageSelected is called with the same index as
     * selectTab so the highlight and the shown fragment agree.
     */
    public FragmentContainerHelper navigatorHelper = new FragmentContainerHelper();
    /**
     * Written only by selectTab; the scroll listener and onRefresh use it to pick the tab fragment
     * to notify.
     */
    public int currentTab = 0;
    public FragmentSwitcher fragmentSwitcher;
    public NestedScrollView scrollView;
    /**
     * Static, so the last located position outlives this instance; onResume and onRefresh treat a
     * coordinate within 0.001 of zero as not yet located.
     */
    public static double latitude;
    public static double longitude;
    public static int cityId;
    public static String cityName;
    public View floatStatusView;
    public RelativeLayout floatHeader;
    public ImageView floatHeaderSetting;
    public ImageView floatNoticeIv;
    public FrameLayout contentFrame;
    /**
     * One badge per title, appended in the order getTitleView builds them; setupNavigator clears
     * it first so a rebuild does not leave stale entries ahead of the new ones.
     */
    public List<ImageView> badgeViews = new ArrayList<>();
    public ModuleNavigator navigator = new ModuleNavigator();

    public boolean isAutoLoad() {
        return false;
    }

    /**
     * Last identity acted on; showUser jumps to tab 2 only when a loaded user has identity 2 and
     * this is not already 2, and account events reset it to 0.
     */
    public int identity = 0;

    @Override
    public void setData(Object data) {

    }

    public CommonNavigator commonNavigator;

    /**
     * Delegates to newPresenter, whose MinePresenter type every cast in this class relies on.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        fragmentSwitcher = new FragmentSwitcher();
        // The switcher places tab fragments in frame_content, the same view later held as
        // contentFrame.
        fragmentSwitcher.containerId = R.id.frame_content;
        // The locator is built on the application context rather than this fragment's activity.
        locator = new CityLocator(MovieProApplication.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_center, container, false);
        ptrFrame = view.findViewById(R.id.my_ptr_frame);
        contentFrame = view.findViewById(R.id.frame_content);
        floatTabLayout = view.findViewById(R.id.float_tab_layout);
        floatTabLayout1 = view.findViewById(R.id.float_tab_layout1);
        headerBlock = view.findViewById(R.id.header_block);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        scrollView = view.findViewById(R.id.scroll);
        floatHeader = view.findViewById(R.id.float_header);
        floatStatusView = view.findViewById(R.id.float_status_view);
        floatHeaderSetting = view.findViewById(R.id.float_header_setting);
        floatHeaderSetting.setOnClickListener(this);
        floatNoticeIv = view.findViewById(R.id.float_notice_iv);
        floatNoticeIv.setOnClickListener(this);
        noticeLayout = view.findViewById(R.id.float_notice_layout);
        noticeLayout.setOnClickListener(this);
        noticeNumTv = view.findViewById(R.id.float_num_tv);
        // Adjust mode makes the four titles share the navigator's width.
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        // setupNavigator needs commonNavigator and magicIndicator set first; the scroll listener
        // reads tabFragments, which is filled only in onViewCreated.
        setupNavigator();
        setupScrollListener();
        AnalyseTracker.trackPageView(getModuleId(), "c_moviepro_qa05tfvx", getAnalyseParams());
        return view;
    }


    private void setupNavigator() {
        // Without this clear, a second setupNavigator call would leave the old badges at indices
        // 0..3 and the click handler would hide the wrong views.
        badgeViews.clear();
        navigatorHelper.attachMagicIndicator(magicIndicator);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView tabTitleForCenterView = new ColorTransitionPagerTitleView(context);
                tabTitleForCenterView.setNormalColor(Color.parseColor("#99ffffff"));
                tabTitleForCenterView.setSelectedColor(Color.parseColor("#ffffffff"));
                tabTitleForCenterView.setText(tabTitles[index]);
                tabTitleForCenterView.setTextSize(15);
                tabTitleForCenterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A visible badge is hidden and the tab reported as read, then the next
                        // click sees it GONE and reports nothing; the report uses a 1-based tab
                        // number, so index 0 is sent as 1.
                        if (badgeViews.get(index) != null && badgeViews.get(index).getVisibility() == View.VISIBLE) {
                            badgeViews.get(index).setVisibility(View.GONE);
                            ((MinePresenter) presenter).reportTabRead(((MinePresenter) getPresenter()).accountService.getToken(), index + 1);
                        }
                        // The indicator and the shown fragment are switched together, and
                        // selectTab also records currentTab for the scroll and refresh handlers.
                        navigatorHelper.handlePageSelected(index);
                        selectTab(index);
                        // Each of the four indices sends its own click event id under this page
                        // id.
                        if (index == 0) {
                            AnalyseTracker.trackClick("c_moviepro_qa05tfvx",
                                    "b_moviepro_kof27xzs_mc");
                        } else if (index == 1) {
                            AnalyseTracker.trackClick("c_moviepro_qa05tfvx",
                                    "b_moviepro_iv7t4krr_mc");
                        } else if (index == 2) {
                            AnalyseTracker.trackClick("c_moviepro_qa05tfvx",
                                    "b_moviepro_0vjayyfr_mc");
                        } else if (index == 3) {
                            AnalyseTracker.trackClick("c_moviepro_qa05tfvx",
                                    "b_moviepro_b8j4ajcv_mc");
                        }
                    }
                });
                // The colored title is wrapped in a badge view so a dot can be placed against its
                // text.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(tabTitleForCenterView);

                ImageView badgeView = new ImageView(context);
                badgeView.setImageResource(R.drawable.shape_message);
                badgePagerTitleView.setBadgeView(badgeView);
                // Badges start hidden; the click handler hides a visible one again once its tab is
                // read.
                badgeView.setVisibility(View.GONE);
                badgeViews.add(badgeView);
                // The dot sits on the right edge of the text shifted by 1 dp, and on the text's
                // top edge with no vertical shift.
                int xOffset = UIUtil.dip2px(context, 1.0);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, xOffset));
                BadgeRule badgeRules = new BadgeRule(BadgeAnchor.CONTENT_TOP, 0);
                badgePagerTitleView.setYBadgeRule(badgeRules);

                // Auto-cancel is off so selecting a tab does not clear the dot by itself; the
                // click handler clears it only together with the read report.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MineTabIndicator indicator = new MineTabIndicator(context);
                indicator.setmYOffset(-1.0F);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * An index outside 0..3 throws from the list before currentTab changes, so the stored index
     * always names an existing tab.
     */
    private void selectTab(int tabIndex) {
        fragmentSwitcher.switchFragment(childFragmentManager, tabFragments.get(tabIndex));
        currentTab = tabIndex;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden the location check is skipped, so locating is requested only for a visible
        // page.
        if (isHidden()) {
            return;
        }
        // Either coordinate near zero triggers a locate here, e.g. latitude 0.0005 with longitude
        // 116 locates again; onRefresh instead needs both near zero.
        if (Math.abs(latitude - 0) < 0.001 || Math.abs(longitude - 0) < 0.001) {
            ((MinePresenter) presenter).locate();
        }
    }

    //刷新用户信息
    private void refreshUser() {
        //登陆
        if (((MinePresenter) getPresenter()).accountService.isLoggedIn()) {
            ((MinePresenter) presenter).loadUser(((MinePresenter) getPresenter()).accountService.getToken(), false);
            // When logged in, the result arrives through showUser or showUserError, which end any
            // running refresh, so nothing more is done here.
            return;
        }
        //没有登陆
        headerBlock.showNoLogin();
        // A null user makes updateTitle fall back to the saved profile name or the no-login text.
        updateTitle(null);
        // With no load started, a running pull refresh is ended here, or its spinner would stay.
        if (ptrFrame.isRefreshing()) {
            ptrFrame.refreshComplete();
        }
    }

    private void setupScrollListener() {
        // Each scroll updates the floating header and tab, then lets tab 0 or tab 1 adjust its
        // inner tabs to the offset; the other tabs get nothing.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateFloatHeader(scrollY, oldScrollY);
                if (currentTab == 0) {
                    if (tabFragments.get(currentTab) instanceof TabMoviePropagandaFragment) {
                        ((TabMoviePropagandaFragment) tabFragments.get(currentTab)).syncTabsWithScroll(scrollY);
                    }
                } else if (currentTab == 1) {
                    if (tabFragments.get(currentTab) instanceof TabMoviePublishFragment) {
                        ((TabMoviePublishFragment) tabFragments.get(currentTab)).updateTabForScroll(scrollY);

                    }
                }
            }
        });
    }

    private void updateFloatHeader(int scrollY, int oldScrollY) {
        // The header appears once the scroll passes 67 dp, e.g. 201 px on a screen with density 3;
        // at or below it both floating views are GONE.
        if (scrollY > DimenUtils.dp2px(67.0F)) {
            floatStatusView.setVisibility(View.VISIBLE);
            floatHeader.setVisibility(View.VISIBLE);
        } else {
            floatStatusView.setVisibility(View.GONE);
            floatHeader.setVisibility(View.GONE);
        }
        if (currentTab == 0) {
            if (tabFragments.get(currentTab) instanceof TabMoviePropagandaFragment) {
                // The threshold adds the header height to the child's tab row bottom, so it is the
                // scroll offset where that row ends; e.g. header 600 px and row bottom 300 px give
                // 900.
                int targetY = ((TabMoviePropagandaFragment) tabFragments.get(currentTab)).getTabLayoutBottom() + headerBlock.getHeight();
                updateFloatTab(scrollY, oldScrollY, targetY, floatTabLayout);
            }
        } else if (currentTab == 1) {
            if (tabFragments.get(currentTab) instanceof TabMoviePublishFragment) {
                int targetY = ((TabMoviePublishFragment) tabFragments.get(currentTab)).getTabContainerBottom() + headerBlock.getHeight();
                updateFloatTab(scrollY, oldScrollY, targetY, floatTabLayout1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here rather than in onCreateView because initTabs hands views found there to the
        // tab fragments; it fills the list only while empty.
        tabFragments = initTabs();
        selectTab(currentTab);
        // The header block gets this fragment's navigator and web bridge before any user data
        // reaches it.
        headerBlock.navigator = navigator;
        headerBlock.webBridge = knbManager;
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrameLayout) {
                onRefresh((PullRefreshHelper) ptrFrameLayout);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // A pull may start only while the scroll view is at its top.
                return scrollView.getScrollY() <= 0;
            }
        });
        // refreshUser shows the logged-out header or starts a load; the next call then loads again
        // with the default source whatever the login state.
        refreshUser();
        ((MinePresenter) presenter).loadUser(((MinePresenter) getPresenter()).accountService.getToken(), AppConfig.defaultSource);
        ptrFrame.setPinContent(true);
    }

    /**
     * Builds the presenter that createPresenter returns.
     */
    public MinePresenter newPresenter() {
        return new MinePresenter();
    }

    private List<Fragment> initTabs() {
        // The four fragments are made once per instance; the first two receive both floating tab
        // layouts and the scroll view, the other two only the pull helper.
        if (CollectionUtils.isEmpty(tabFragments)) {
            tabFragments.add(TabMoviePropagandaFragment.newInstance(floatTabLayout, floatTabLayout1, scrollView, ptrFrame));
            tabFragments.add(TabMoviePublishFragment.newInstance(floatTabLayout, floatTabLayout1, scrollView, ptrFrame));
            tabFragments.add(TabMovieCinemaBusinessFragment.newInstance(ptrFrame));
            tabFragments.add(TabMoreServicesFragment.newInstance(ptrFrame));
        }
        return tabFragments;
    }

    @Override
    public void showUser(User user) {
        // Any load result ends a running pull refresh, whether or not the load came from a pull.
        if (ptrFrame.isRefreshing()) {
            ptrFrame.refreshComplete();
        }
        // The saved profile is read before syncProfile replaces it, so the header sees the earlier
        // one alongside the new user.
        SimpleProfile profile = ((MinePresenter) presenter).accountService.getSimpleProfile();
        headerBlock.setUserInfo(user, profile);
        if (user != null) {
            // Identity 2 moves to tab 2 only once; after that the user may pick another tab and a
            // reload will not move them back.
            if (user.identity == 2 && identity != 2) {
                identity = 2;
                navigatorHelper.handlePageSelected(2);
                selectTab(2);
            }
            // Replaces the saved profile with one built from this user.
            syncProfile(user, profile);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; an
            // empty bgcolor keeps the current colors.
            if (!TextUtils.isEmpty(user.bgcolor)) {
                magicIndicator.setBackgroundColor(Color.parseColor(user.bgcolor));
                contentFrame.setBackgroundColor(Color.parseColor(user.bgcolor));
                floatStatusView.setBackgroundColor(Color.parseColor(user.bgcolor));
                floatHeader.setBackgroundColor(Color.parseColor(user.bgcolor));
            }
        }
        // Called for a null user too, where updateTitle falls back to the saved profile.
        updateTitle(user);
    }

    private void syncProfile(User user, SimpleProfile profile) {
        // A new profile is built rather than the saved one edited; roles are set only when the
        // user has a celebrity with non-empty roles, otherwise left at the SimpleProfile default.
        SimpleProfile profile1 = new SimpleProfile();
        profile1.cnName = user.nickname;
        if (user.celebrity != null && !CollectionUtils.isEmpty(user.celebrity.roles)) {
            profile1.roles = user.celebrity.roles;
        }
        profile1.verifyLabels = user.verifyLabels;
        profile1.proAvatar = user.avatar;
        ((MinePresenter) presenter).accountService.setSimpleProfile(profile1);
    }

    @Override
    public void showUserError(Throwable e) {
        if (ptrFrame.isRefreshing()) {
            ptrFrame.refreshComplete();
        }
        // On failure the header shows the saved profile without a user, colors return to the
        // default, and the title falls back to the saved name.
        SimpleProfile profile = ((MinePresenter) presenter).accountService.getSimpleProfile();
        headerBlock.setUserInfo(null, profile);
        resetHeaderColor();
        updateTitle(null);
    }

    @Override
    public void showNoticeNum(String num) {
        // The same count goes to the header's own number view and to the floating notice number,
        // where setBadge decides how noticeNumTv shows it.
        headerBlock.setNoticeNumTv(num);
        headerBlock.setBadge(noticeNumTv, num);
    }

    @Override
    public void onNetworkError(Throwable e) {

    }

    @Override
    public void onLocated(LocateBean bean) {
        // onResume and onRefresh read these statics to decide whether to locate again.
        longitude = bean.getLongitude();
        latitude = bean.getLatitude();
        cityId = bean.getCityId();
        cityName = bean.getCityName();
    }

    @Override
    public void showLocationError(Throwable e) {
        // A permission failure asks for fine location through PermissionFragment; any other
        // failure only shows a toast.
        if (e instanceof LocationPermissionException) {
            PermissionFragment.newInstance(getFragmentManager(), 2, true, true, "android.permission.ACCESS_FINE_LOCATION");
        } else {
            ToastUtils.show(getContext(), "定位信息获取失败");
        }
    }

    private void updateTitle(User user) {
        // The title is looked up inside floatHeader on each call.
        TextView title = (TextView) floatHeader.findViewById(R.id.float_header_title);
        // With no user, logged out or logged in without a saved name both show the no-login text;
        // otherwise the saved cnName is shown.
        if (user == null) {
            if (!((MinePresenter) presenter).accountService.isLoggedIn()) {
                title.setText("未登录");
            } else {
                SimpleProfile profile = ((MinePresenter) presenter).accountService.getSimpleProfile();
                if (profile == null || TextUtils.isEmpty(profile.cnName)) {
                    title.setText("未登录");
                } else {
                    title.setText(profile.cnName);
                }

            }
        } else {
            // The nickname is shown as given, even when empty.
            title.setText(user.nickname);

        }
    }

    @Override
    public void onClick(View v) {
        // The notice layout and the notice icon act the same: hide both unread numbers, then open
        // the headline screen.
        switch (v.getId()) {
            case R.id.float_header_setting:
                navigator.startFragment(getContext(), SettingsFragment.class.getName());
                break;
            case R.id.float_notice_layout:
                if (noticeNumTv.getVisibility() == View.VISIBLE) {
                    noticeNumTv.setVisibility(View.GONE);
                }
                if (headerBlock!=null && headerBlock.getNumTv()!=null && headerBlock.getNumTv().getVisibility() == View.VISIBLE) {
                    headerBlock.getNumTv().setVisibility(View.GONE);
                }
                navigator.startActivity(getContext(), MineHeadlineActivity.class);
                break;
            case R.id.float_notice_iv:
                if (noticeNumTv.getVisibility() == View.VISIBLE) {
                    noticeNumTv.setVisibility(View.GONE);
                }
                if (headerBlock!=null && headerBlock.getNumTv()!=null && headerBlock.getNumTv().getVisibility() == View.VISIBLE) {
                    headerBlock.getNumTv().setVisibility(View.GONE);
                }
                navigator.startActivity(getContext(), MineHeadlineActivity.class);
                break;
        }
    }

    /**
     * The floating tab grows over a 40 dp band starting at targetY, e.g. tabHeight 120 px and
     * targetY 900: scrollY 960 gives ratio 0.5 and height 60 px, above 1020 it stays 120 px, below
     * 900 it is GONE.
     */
    private void updateFloatTab(int scrollY, int oldScrollY, int targetY, TabLayout target) {
        if (target == null) return;
        int tabHeight = DimenUtils.dp2px(40.0F);
        //开始滑动
        if (scrollY >= targetY && scrollY <= targetY + tabHeight) {
            // The band check keeps scrollY - targetY between 0 and tabHeight, so the ratio lies in
            // 0..1.
            double ratio = (scrollY - targetY) / (double) tabHeight;
            Double height = (Math.abs(ratio) > 1 ? 1.0 : ratio) * tabHeight;
            target.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.intValue()));
            // Inside the band it is made visible only while scrolling down; scrolling up only
            // shrinks its height.
            if (scrollY > oldScrollY && target.getVisibility() != View.VISIBLE) {
                target.setVisibility(View.VISIBLE);
            }
        } else if (scrollY > targetY + tabHeight) {
            target.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
            if (target.getVisibility() != View.VISIBLE) {
                target.setVisibility(View.VISIBLE);
            }
        } else if (target.getVisibility() != View.GONE) {
            target.setVisibility(View.GONE);
        }
    }


    /**
     * Type 0 reloads after a login change and type 1 logs out first; both reset identity, so an
     * identity-2 user is sent to tab 2 again, and both scroll back to the top.
     */
    public void onEventMainThread(AccountEvent event) {
        switch (event.type) {
            case 0:
                identity = 0;
                refreshUser();
                ((MinePresenter) presenter).loadUser(((MinePresenter) getPresenter()).accountService.getToken(), AppConfig.defaultSource);
                if (scrollView != null) scrollView.setScrollY(0);
                break;
            // Logout ends the passport session and clears the saved login, then restores the
            // default colors before reloading as logged out.
            case 1:
                // 退出登录
                UserCenter.getInstance(MovieProApplication.getInstance()).logout();
                ((MinePresenter) presenter).accountService.clearLoginInfo();
                resetHeaderColor();
                identity = 0;
                refreshUser();
                ((MinePresenter) presenter).loadUser(((MinePresenter) getPresenter()).accountService.getToken(), AppConfig.defaultSource);
                if (scrollView != null) scrollView.setScrollY(0);
                break;
        }
    }

    /**
     * Reloads the user, then hands the pull helper to the current tab so it can end the refresh
     * once its own data is in; each tab type takes it through its own method.
     */
    public void onRefresh(PullRefreshHelper ptrFrameLayout) {
        refreshUser();
        ((MinePresenter) presenter).loadUser(((MinePresenter) getPresenter()).accountService.getToken(), AppConfig.defaultSource);
        if (tabFragments.get(currentTab) != null) {
            if (tabFragments.get(currentTab) instanceof TabMoviePropagandaFragment) {
                ((TabMoviePropagandaFragment) tabFragments.get(currentTab)).attachPullHelper(ptrFrameLayout);
            } else if (tabFragments.get(currentTab) instanceof TabMoviePublishFragment) {
                ((TabMoviePublishFragment) tabFragments.get(currentTab)).setPullRefreshHelper(ptrFrameLayout);
            } else if (tabFragments.get(currentTab) instanceof TabMovieCinemaBusinessFragment) {
                TabMovieCinemaBusinessFragment businessFragment = (TabMovieCinemaBusinessFragment) tabFragments.get(currentTab);
                // Here both coordinates must be near zero to locate again.
                if (Math.abs(latitude - 0) < 0.001 && Math.abs(longitude - 0) < 0.001) {
                    ((MinePresenter) presenter).locate();
                }
                // The cinema tab is refreshed whether or not a locate was started.
                businessFragment.refresh(ptrFrameLayout);
            } else if (tabFragments.get(currentTab) instanceof TabMoreServicesFragment) {
                ((TabMoreServicesFragment) tabFragments.get(currentTab)).reload(ptrFrameLayout);
            }
        }
    }

    public boolean isPullEnabled() {
        return true;
    }

    public int getPageType() {
        return 1;
    }

    /**
     * The same page id used for the page view and tab click tracking above.
     */
    public String getPageAnalyseId() {
        return "c_moviepro_qa05tfvx";
    }

    public String getModuleId() {
        return "41967803";
    }

    /**
     * No single scrollable view is exposed.
     */
    public View getScrollableView() {
        return null;
    }

    /**
     * Each view is null-checked because this runs from account events and load errors, which can
     * arrive when the views are not set; it restores the default color that a user's bgcolor
     * overrides in showUser.
     */
    private void resetHeaderColor() {
        if (headerBlock != null) {
            headerBlock.resetBackground();
        }
        if (magicIndicator != null) {
            magicIndicator.setBackgroundColor(Color.parseColor("#eb0029"));
        }
        if (contentFrame != null) {
            contentFrame.setBackgroundColor(Color.parseColor("#eb0029"));
        }
        if (floatStatusView != null) {
            floatStatusView.setBackgroundColor(Color.parseColor("#eb0029"));
        }
        if (floatHeader != null) {
            floatHeader.setBackgroundColor(Color.parseColor("#eb0029"));
        }
    }

    @Override
    public void showError(Throwable ex) {

    }

    /**
     * Locates only once the presenter exists; the result comes back through onLocated or
     * showLocationError.
     */
    public void refreshLocation() {
        if (presenter != null) {
            ((MinePresenter) presenter).locate();
        }
    }
}
