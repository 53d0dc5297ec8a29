/*
 * Shows a followed item's aggregated page: a coloured header with poster, follow button and honour
 * or achievement blocks, above one or more tab fragments. onCreate reads the item id, followee
 * type and initial tab from the intent extras and URI, passes them to the presenter, and starts a
 * load whose path depends on followeeType. Results come back through setData (the tab list),
 * showResult (header data and colour), showFailure and setRefreshing (the follow outcome).
 * setupTabs builds one fragment per tab type and keeps the StayOffsetHeader pointed at the visible
 * fragment, which pull-to-refresh consults before it starts. followeeType 2 and 3 form the Wb
 * mode, which changes the title text, tracking ids, header layout and detail target.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.event.IdCollectionEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.HeadlinePolymerizeBinding;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.TvVarietyPolymerizeDataWrap;
import com.sankuai.moviepro.model.entities.headline.WbPolymerizeData;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
import com.sankuai.moviepro.model.entities.movie.PolyTabType;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.MoviePolymerizePresenter;
import com.sankuai.moviepro.mvp.views.RefreshFlagView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.pull.viewpager.fragment.ScrollableFragmentContainer;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.WebMovieDetailActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.movie.MoviePolymerizeFragment;
import com.sankuai.moviepro.views.fragments.movie.RefreshDoneListener;
import com.sankuai.moviepro.views.fragments.moviedetailachievement.HonoraryAchievementFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MoviePolymerizeActivity extends MvpActivity<MoviePolymerizePresenter> implements RefreshFlagView<List<PolyTabType>>, RefreshDoneListener {
    /**
     * Checked by the PatchProxy calls at the top of most methods, each with its own integer id;
     * when isSupport is true, the call goes to accessDispatch and the method body is skipped, and
     * non-void methods return the dispatched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Followed item id, sent to the presenter, every tab fragment, tracking params and detail
     * intents. It is -1 when extras exist without "id", and stays 0 when there are neither extras
     * nor a URI id.
     */
    public long movieId;
    public HeadlinePolymerizeBinding binding;//提供视图绑定
    public List<PolyTabType> tabTypes;//tab数据
    public String title;//标题
    public String bgColor;//背景色
    /**
     * Current followed state: set from header data in showResult and flipped in
     * setRefreshing(true). The follow button sends its inverse to presenter.follow, so it must
     * match what the header shows.
     */
    public boolean attentioned;//关注状态
    /**
     * Matched against each tab's requestType, not a tab position, and applied only in the
     * multi-tab branch of setupTabs.
     */
    public int initialTab; // 默认值为0, 为0时不生效

    public View titleDivider;
    public TextView titleView;
    public ImageView shareIcon; //右上角按钮

    //viewpager2的适配器
    public FragmentTabAdapter pagerAdapter;
    /**
     * One title per tab, rebuilt by setupTabs; its size picks which fragment onRefreshBegin
     * refreshes and sets the ViewPager's offscreen limit.
     */
    public List<String> tabTitles;
    //保存当前tab的索引
    public int currentTabIndex;

    /**
     * Kind of followed item. 1 loads the tab list and opens the native detail, 6 opens the web
     * detail, and 2 or 3 is Wb mode; publish permission is only fetched for 1, 2, 3 and 6.
     */
    public int followeeType;

    public MoviePolymerizeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9234413)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9234413);
            return;
        }
        // Defaults are set here so that parseIntent falls back to type 1 when neither the extras
        // nor the URI give a type.
        tabTitles = new ArrayList<>();
        followeeType = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 13756717)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 13756717);
            return;
        }
        super.onCreate(bundle);
        binding = HeadlinePolymerizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initActionBar and setParams, because the title text comes from isWbMode
        // and the presenter needs the final movieId and followeeType.
        parseIntent();
        initActionBar();
        presenter.setParams(movieId, followeeType);

        // The pull handler is installed before the first load, so a pull during loading already
        // reaches refreshPage.
        initPullRefresh();
        // The panel stays visible until setData, showResult or showFailure hides it.
        binding.shadowLottie.getRoot().setVisibility(View.VISIBLE);
        // false means first load, so for type 1 the tab list is requested as well as the header.
        refreshPage(false);
        // The retry bar, shown by showFailure, reloads through onRetryClick.
        binding.includedBar.getRoot().setOnClickListener(this::onRetryClick);
        observeScroll();
    }

    public void onEventMainThread(CodeMessageEvent codeMessageEvent) {
        if (PatchProxy.isSupport(new Object[]{codeMessageEvent}, this, changeQuickRedirect, 4327864)) {
            PatchProxy.accessDispatch(new Object[]{codeMessageEvent}, this, changeQuickRedirect, 4327864);
            return;
        }
        // Code 0 re-fetches publish permission without opening the editor and sets the presenter
        // loading; code 1 hides the publish icon. Other codes are ignored.
        if (codeMessageEvent.code == 0) {
            checkAuthority(null);
            presenter.setLoading(true);
        } else if (codeMessageEvent.code == 1) {
            shareIcon.setVisibility(View.INVISIBLE);
        }

    }

    public void markHonoraryTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5222418)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5222418);
            return;
        }
        // Null or empty tabTypes does nothing. Positions with requestType 4 hold a
        // HonoraryAchievementFragment, because setupTabs creates exactly that type for them, which
        // the cast relies on.
        if (!ListUtils.isEmpty(tabTypes)) {
            for (int i = 0; i < tabTypes.size(); i++) {
                if (tabTypes.get(i).requestType == 4) {
                    ((HonoraryAchievementFragment) pagerAdapter.getFragment(i)).refreshData();
                }
            }
        }
    }

    public final void parseIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12368516)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12368516);
            return;
        }
        if (getIntent() != null) {
            // Extras are read only when a bundle exists; without one, the constructor defaults
            // stay until the URI is read.
            if (getIntent().getExtras() != null) {
                movieId = getIntent().getLongExtra("id", -1L);
                followeeType = getIntent().getIntExtra("type", 1);
                initialTab = getIntent().getIntExtra("tab", 0);
            }
            // URI query values are read after the extras, so they override id, type and tab. A
            // value that is not numeric stops the parsing, and the values read so far are kept.
            if (getIntent().getData() != null) {
                try {
                String movieIdStr = getIntent().getData().getQueryParameter("movieId");
                // An empty or zero movieId falls back to followeeId. For example,
                // ?movieId=0&followeeId=42 gives movieId 42, and with neither present the extras
                // value stays.
                if (TextUtils.isEmpty(movieIdStr) || Long.parseLong(movieIdStr) == 0) {
                    movieIdStr = getIntent().getData().getQueryParameter("followeeId");
                    if (!TextUtils.isEmpty(movieIdStr)) {
                        movieId = Long.parseLong(movieIdStr);
                    }
                } else {
                    movieId = Long.parseLong(movieIdStr);
                }
                // The same local is reused for each query value; only non-empty values replace the
                // current field.
                movieIdStr = getIntent().getData().getQueryParameter("followeeType");
                if (!TextUtils.isEmpty(movieIdStr)) {
                    followeeType = Integer.parseInt(movieIdStr);
                }
                movieIdStr = getIntent().getData().getQueryParameter("tabId");
                if (!TextUtils.isEmpty(movieIdStr)) {
                    // tabId is trimmed first, so " 4" parses as 4, the same as "4".
                    initialTab = Integer.parseInt(movieIdStr.trim());
                }
                } catch (NumberFormatException e) {
                    // Values not yet read keep what the extras or defaults gave them.
                }
            }
        }
    }

    public final void initPullRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2732274)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2732274);
            return;
        }
        // Until setupTabs installs the visible fragment, this container is what canPullDown works
        // on.
        binding.stayOffsetHeader.setCurrentScrollableContainer(new ScrollableFragmentContainer(this));
        binding.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                // true reloads the header without requesting the tab list again. Only for type 1
                // is the visible fragment also refreshed; other types end the pull in showResult
                // or showFailure.
                refreshPage(true);
                Fragment currentFragment = null;
                if (followeeType == 1) {
                    // With a single tab the fragment sits outside the pager, so position 0 is used
                    // rather than getCurrentItem. With no tabs yet, nothing is refreshed and
                    // pagerAdapter is not touched.
                    if (tabTitles.size() == 1) {
                        currentFragment = pagerAdapter.getFragment(0);
                    } else if (tabTitles.size() > 1) {
                        currentFragment = pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
                    }
                    // The activity is registered as listener so the fragment's completion calls
                    // onRefreshDone, which stops the pull animation.
                    if (currentFragment instanceof MoviePolymerizeFragment) {
                        ((MoviePolymerizeFragment)currentFragment).refreshDoneListener = MoviePolymerizeActivity.this;
                        ((MoviePolymerizeFragment)currentFragment).onRetry();
                    } else {
                        if (currentFragment instanceof HonoraryAchievementFragment) {
                            ((HonoraryAchievementFragment)currentFragment).movieCallback = MoviePolymerizeActivity.this;
                            ((HonoraryAchievementFragment)currentFragment).refreshData();
                        }
                    }
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                // A pull may start only once a scroll container is set and that container reports
                // it can pull down.
                return (binding.stayOffsetHeader.getScrollContainer() != null) && binding.stayOffsetHeader.canPullDown();
            }
        });
    }

    @Override
    public void setData(List<PolyTabType> polyTabTypes) {
        if (PatchProxy.isSupport(new Object[]{polyTabTypes}, this, changeQuickRedirect, 12002547)) {
            PatchProxy.accessDispatch(new Object[]{polyTabTypes}, this, changeQuickRedirect, 12002547);
            return;
        }
        // The list is stored even when empty, but then the previous tabs stay on screen because
        // setupTabs is skipped.
        tabTypes = polyTabTypes;
        binding.shadowLottie.getRoot().setVisibility(View.GONE);
        statusViewManager.hideHint();
        if (ListUtils.isEmpty(tabTypes)) {
            return;
        }
        setupTabs();
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11679714)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11679714);
            return;
        }
        // true flips attentioned, updates the button and posts IdCollectionEvent with 1 for now
        // followed and 0 for unfollowed. false leaves the state unchanged, so the toast gets the
        // 取消 prefix when the failed attempt was an unfollow.
        if (refresh) {
            attentioned = !attentioned;
            binding.headerBlock.headerView.setFollowed(attentioned);
            eventBus.post(new IdCollectionEvent(attentioned ? 1 : 0, movieId));
        } else {
            ToastUtils.show(this, (attentioned ? "取消" : "") + "关注失败");
        }
    }

    @Override
    public boolean shouldIgnoreMessage(String header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, changeQuickRedirect, 3966374)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{header}, this, changeQuickRedirect, 3966374);
        }
        // Logs a view event on each call and always returns false.
        EventTracker.logView("c_moviepro_n22adtl6", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return false;
    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void showFailure(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 12597965)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 12597965);
            return;
        }
        // The stack trace is built first so the log entry carries the full cause; then loading UI
        // is cleared, any pull is ended, and the retry bar appears.
        String stackTrace = MovieLogUtils.getStackTrace(error);
        binding.shadowLottie.getRoot().setVisibility(View.GONE);
        DrarevelCodeLog.e(this, CodeLogScene.MoviePro.POLYMERIZE, "POLYMERIZE_header_Error", stackTrace);
        statusViewManager.hideHint();
        binding.ptrFrameLayout.refreshComplete();
        binding.includedBar.getRoot().setVisibility(View.VISIBLE);
    }

    //更新标题
    public final void updateTitleBar(boolean attention) {
        if (PatchProxy.isSupport(new Object[]{new Byte(attention ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10663555)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(attention ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10663555);
            return;
        }
        // Does nothing while the title already shows the mode's default text. Otherwise, true
        // restores that text and shows the divider, and false only hides the divider and keeps the
        // item title set by updateTitleVisibility.
        if (titleView != null && !(isWbMode() ? "荣誉时刻" : "动态成就").equals(titleView.getText())) {
            if (attention) {
                titleView.setText(isWbMode() ? "荣誉时刻" : "动态成就");
                titleDivider.setVisibility(View.VISIBLE);
            } else {
                titleDivider.setVisibility(View.GONE);
            }
        }
    }

    public final void bindPolymerizeInfo(PolymerizeInfo movieInfo) {
        if (PatchProxy.isSupport(new Object[]{movieInfo}, this, changeQuickRedirect, 6372424)) {
            PatchProxy.accessDispatch(new Object[]{movieInfo}, this, changeQuickRedirect, 6372424);
            return;
        }
        // A null info hides the whole header block instead of showing stale data.
        if (movieInfo == null) {
            binding.headerBlock.setVisibility(View.GONE);
            return;
        }
        AwardDetail.AwardHeaderBasicInfo basicInfo = new AwardDetail.AwardHeaderBasicInfo(movieInfo.name, movieInfo.releaseInfo, movieInfo.image, movieInfo.indexDesc, movieInfo.indexColor);
        binding.headerBlock.bindAwardHeader(1, false, basicInfo);
        binding.headerBlock.headerView.followButton.setVisibility(View.VISIBLE);
        binding.headerBlock.headerView.setFollowed(movieInfo.attentioned);
        // Each bind sets the follow and header listeners again, replacing the earlier ones, so
        // repeated results do not stack listeners.
        bindFollowButton();
        binding.headerBlock.setVisibility(View.VISIBLE);
        bindFollowClick();
    }

    @Override
    public void showResult(Object movieInfo) {
        if (PatchProxy.isSupport(new Object[]{movieInfo}, this, changeQuickRedirect, 3603359)) {
            PatchProxy.accessDispatch(new Object[]{movieInfo}, this, changeQuickRedirect, 3603359);
            return;
        }
        // Any argument that is not a PolymerizeInfo must be a WbPolymerizeData. A WbPolymerizeData
        // with a null header leaves attentioned, title, colour and the header block unchanged.
        String backgroundColor = "";
        if (movieInfo instanceof PolymerizeInfo) {
            PolymerizeInfo polymerizeInfo = (PolymerizeInfo) movieInfo;
            attentioned = polymerizeInfo.attentioned;
            title = polymerizeInfo.name;
            // bgColor is kept for fragments that setupTabs creates later; if setData runs before
            // this, those fragments get the earlier value, which is null on first load.
            backgroundColor = bgColor = polymerizeInfo.backgroundColor;
            bindPolymerizeInfo(polymerizeInfo);
        } else {
            HeadLinePolymerize.PolymerizeHeader header = ((WbPolymerizeData)movieInfo).header;
            if (header != null) {
                attentioned = header.attentioned;
                backgroundColor = bgColor = header.backgroundColor;
                title = header.followeeName;
                bindWbData((WbPolymerizeData) movieInfo);
            }
        }
        binding.ptrFrameLayout.refreshComplete();
        // Without a server colour, the R.color.gi resource is used. Either way, the same colour is
        // applied to the refresh frame, header, action bar and status bar, so they match.
        int bgColorRes = getResources().getColor(R.color.gi);
        if (!TextUtils.isEmpty(backgroundColor)) {
            bgColor = backgroundColor;
            bgColorRes = MovieChartUtils.parseColor(bgColor + " 1");
        }
        binding.ptrFrameLayout.setBackgroundColor(bgColorRes);
        binding.headerBlock.setBackgroundColor(bgColorRes);
        commonTitleBar.setActionBarBackGroundColor(bgColorRes);
        binding.includedBar.getRoot().setVisibility(View.INVISIBLE);
        statusViewManager.hideHint();
        binding.shadowLottie.getRoot().setVisibility(View.GONE);
        getWindow().setStatusBarColor(bgColorRes);
    }

    public final void bindFollowClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2960921)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2960921);
            return;
        }
        // Tapping the header, not only the follow button, opens the detail page chosen by
        // followeeType.
        binding.headerBlock.headerView.setOnClickListener(this::openDetail);
    }

    //跳转标签详情
    private void openDetail(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7926989)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7926989);
            return;
        }
        // Type 1 opens MovieDetailActivity with "movieId", type 6 opens the web detail, and types
        // 2 and 3 open WbDetailActivity with "seriesId"; any other type only reaches the default
        // branch and does nothing.
        switch (followeeType) {
            case 1: {
                EventTracker.logClickWithParams("c_moviepro_n22adtl6", "b_moviepro_jyjq6cbo_mc", HeadLineUtils.buildEventParams(movieId, followeeType));
                Intent detail = new Intent(this, MovieDetailActivity.class);
                detail.putExtra("movieId", movieId);
                startActivity(detail);
                break;
            } case 6: {
                EventTracker.logClickWithParams("c_moviepro_n22adtl6", "b_moviepro_jyjq6cbo_mc", HeadLineUtils.buildEventParams(movieId, followeeType));
                WebMovieDetailActivity.launch(this, movieId);
                break;
            } default: {
                if (isWbMode()) {
                    EventTracker.logClickWithParams("c_moviepro_bvzyooz4", "b_moviepro_e68mavju_mc", HeadLineUtils.buildEventParams(movieId, followeeType));
                    Intent detail = new Intent(this, WbDetailActivity.class);
                    detail.putExtra("seriesId", movieId);
                    startActivity(detail);
                }
                break;
            }
        }

    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @NonNull
    @Override
    public MoviePolymerizePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15216735)) {
            return (MoviePolymerizePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15216735);
        }
        return new MoviePolymerizePresenter();
    }

    public final void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13455028)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13455028);
            return;
        }
        // The views are looked up after attachToActionBar; shareIcon, titleView and titleDivider
        // are used by later calls, so this must run during onCreate before refreshPage.
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(this::onBackClick, null, true);
        titleView = (TextView) commonTitleBar.findViewById(R.id.ng);
        // Depends on followeeType, which is why parseIntent runs first.
        commonTitleBar.setTitle(isWbMode() ? "荣誉时刻" : "动态成就", true, true);
        //顶部分割线
        titleDivider = commonTitleBar.findViewById(R.id.ciw);
        //右上角小图标
        shareIcon = (ImageView) commonTitleBar.findViewById(R.id.cq9);
        // Kept hidden until checkAuthority receives an authorized result.
        shareIcon.setVisibility(View.INVISIBLE);

        // The right icon opens the editor through onShareClick, which checks permission again
        // first.
        commonTitleBar.setRightIcon(this::onShareClick, ContextCompat.getDrawable(this, R.drawable.aee));
        commonTitleBar.setActionBarBackGroundColor(ContextCompat.getColor(this, R.color.gb));
    }

    //右上角按钮跳转编辑动态页面
    private void onShareClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11473390)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11473390);
            return;
        }
        // Permission is fetched fresh on each tap; the editor opens only from the authorized
        // callback, so a denied result just hides the icon.
        checkAuthority(this::openEditFeed);
    }

    //跳转编辑动态
    private void openEditFeed(PublishAuthority authority) {
        if (PatchProxy.isSupport(new Object[]{authority}, this, changeQuickRedirect, 6105303)) {
            PatchProxy.accessDispatch(new Object[]{authority}, this, changeQuickRedirect, 6105303);
            return;
        }
        // Even when authorized, publishMore false stops here with the R.string.rn toast and no
        // navigation.
        if (!authority.publishMore) {
            ToastUtils.show(this, getResources().getString(R.string.rn));
            return;
        }

        Intent createFeedsIntent = new Intent(Intent.ACTION_VIEW);
        // An ACTION_VIEW deep link carrying movieId, so whatever handles the scheme opens the
        // editor.
        Uri uri = Uri.parse("appscheme://www.app.example/editFeed?movieId=" + movieId);
        createFeedsIntent.setData(uri);
        startActivity(createFeedsIntent);

        EventTracker.logClickWithParams("c_moviepro_n22adtl6", "b_moviepro_l6jkkm62_mc", HeadLineUtils.buildEventParams(movieId, followeeType));

    }

    public final void checkAuthority(Action1<PublishAuthority> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 8257674)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 8257674);
            return;
        }
        //未登录,不显示
        if (!MovieProApplication.instance.accountService.isLoggedIn()) {
            return;
        }
        //只有这几种类型才能显示发布图标
        if (followeeType == 1 || followeeType == 6 || followeeType == 2 || followeeType == 3) {
            // Every authorized result shows the icon and any other result hides it. The callback
            // runs only on authorized results; a null callback just refreshes the icon.
            HeadLineUtils.fetchPublishAuthority(true, movieId, new Action1<PublishAuthority>() {
                @Override
                public void call(PublishAuthority auth) {
                    if (auth != null && auth.authorized) {
                        shareIcon.setVisibility(View.VISIBLE);
                        if (callback != null) {
                            callback.call(auth);
                        }
                    } else {
                        shareIcon.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    private void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 10052521)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 10052521);
            return;
        }
        // Only Wb mode logs the back tap; every mode then goes back.
        if (isWbMode()) {
            EventTracker.logClick("c_moviepro_bvzyooz4", "b_moviepro_bfdioax3_mc");
        }
        onBackPressed();
    }

    //滑动监听
    private void updateTitleVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11884932)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11884932);
            return;
        }
        // The tab bar's top edge on screen decides the title. Once it rises above 128dp (converted
        // to pixels), the header counts as scrolled away and the item title replaces the default
        // text.
        int[] location = new int[2];
        binding.tabLayout.getLocationOnScreen(location);
        if (location[1] < DensityUtils.dp2px(128.0F)) {
            // Skipping when the title is already shown avoids setting the same HTML text on every
            // scroll event.
            if (titleView.getText().equals(title)) {
                return;
            }
            HeadLineUtils.setHtmlTextOrHide(title, titleView);
            updateTitleBar(false);
        } else {
            updateTitleBar(true);
        }
    }

    // 点击重新加载
    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6011780)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6011780);
            return;
        }
        // The retry bar is hidden and the hint shown inside contentFrame while the first-load path
        // runs again.
        binding.includedBar.getRoot().setVisibility(View.INVISIBLE);
        statusViewManager.showHintInLayout(binding.contentFrame);
        refreshPage(false);
    }

    public final void observeScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15346470)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15346470);
            return;
        }
        // The listener fires on any scroll change in the view tree, so updateTitleVisibility has
        // to be cheap and safe to repeat.
        binding.ptrFrameLayout.getViewTreeObserver().addOnScrollChangedListener(this::updateTitleVisibility);
    }

    public final boolean isWbMode() {
        // Only types 2 and 3 count as Wb mode; 1, 6 and the rest do not.
        if (followeeType == 2 || followeeType == 3) {
            return true;
        } else {
            return false;
        }
    }

    public final void bindFollowButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5043599)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5043599);
            return;
        }
        binding.headerBlock.headerView.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MovieProApplication.instance.accountService.isLoggedIn()) {
                    // isPositive is 1 to follow and 0 to unfollow. attentioned is not changed
                    // here; setRefreshing updates it once the result arrives.
                    int isPositive = attentioned ? 0 : 1;
                    androidx.collection.ArrayMap<String, Object> params = HeadLineUtils.buildEventParams(movieId, followeeType);
                    params.put("is_positive", isPositive);
                    if (isWbMode()) {
                        EventTracker.logClickWithParams("c_moviepro_bvzyooz4", "b_moviepro_u0oeuxwz_mc", params);
                    } else {
                        EventTracker.logClickWithParams("c_moviepro_n22adtl6", "b_moviepro_l6jkkm62_mc", params);
                    }
                    presenter.follow(isPositive);
                } else {
                    // Logged-out users go to login with a source marker instead of sending a
                    // follow request.
                    Intent loginIntent = MovieProApplication.instance.createLoginIntent(MoviePolymerizeActivity.this);
                    loginIntent.putExtra("backForBroadcast", true);
                    loginIntent.putExtra("from_id", "movie_polymerize");
                    MoviePolymerizeActivity.this.startActivity(loginIntent);
                }
            }
        });
    }

    @Override
    public void onRefreshDone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13081341)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13081341);
            return;
        }
        // Called by a tab fragment after its refresh, ending the animation started in
        // onRefreshBegin.
        binding.ptrFrameLayout.refreshComplete();
    }

    /**
     * Null before onCreate has inflated the binding.
     */
    @Nullable
    public StayOffsetHeader getHeader() {
        return binding == null ? null : binding.stayOffsetHeader;
    }

    //综艺/电视剧页面信息刷新
    public void bindWbData(WbPolymerizeData movieInfo) {
        if (PatchProxy.isSupport(new Object[]{movieInfo}, this, changeQuickRedirect, 12100022)) {
            PatchProxy.accessDispatch(new Object[]{movieInfo}, this, changeQuickRedirect, 12100022);
            return;
        }
        // Missing data or header hides the header block, as bindPolymerizeInfo does for null.
        if (movieInfo == null || movieInfo.header == null) {
            binding.headerBlock.setVisibility(View.GONE);
            return;
        }
        HeadLinePolymerize.PolymerizeHeader polymerizeHeader = movieInfo.header;
        updateTitleBar(true);
        // 展示官方认证或者头像
        boolean isVerified = "官方".equals(polymerizeHeader.followeeTypeName) || "媒体".equals(polymerizeHeader.followeeTypeName);
        binding.headerBlock.bindAwardInfo(2, isVerified, polymerizeHeader.followeeImg, polymerizeHeader.followeeName, polymerizeHeader.releaseInfo);
        // Honour moments need both Wb mode and the TV/variety wrapper; every other case shows the
        // achievement block built from the header.
        if (isWbMode() && movieInfo instanceof TvVarietyPolymerizeDataWrap) {
            binding.headerBlock.bindHonorMoment(((TvVarietyPolymerizeDataWrap) movieInfo).honorMoment, movieId, followeeType, polymerizeHeader.followeeName);
        } else {
            binding.headerBlock.bindMovieAchievement(polymerizeHeader, movieId, followeeType);
        }
        binding.headerBlock.headerView.followButton.setVisibility(View.VISIBLE);
        binding.headerBlock.headerView.setFollowed(polymerizeHeader.attentioned);
        bindFollowButton();
        binding.headerBlock.setVisibility(View.VISIBLE);
        bindFollowClick();

    }

    public final void setupTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3303407)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3303407);
            return;
        }
        // Null or empty tabTypes leaves the current tabs alone.
        if (ListUtils.isEmpty(tabTypes)) {
            return;
        }
        binding.includedBar.getRoot().setVisibility(View.INVISIBLE);
        //viewpager2的适配器
        pagerAdapter = new FragmentTabAdapter(this);
        String emptyText = "";
        tabTitles.clear();
        // emptyText ends as the only tab's name when there is one tab, and null otherwise; it is
        // passed to each MoviePolymerizeFragment and shown in textView for a single tab.
        for (PolyTabType tabType : tabTypes) {
            int requestType = tabType.requestType;
            if (tabTypes.size() == 1) {
                emptyText = tabType.name;
            } else {
                emptyText = null;
            }
            tabTitles.add(tabType.name);
            // requestType 4 is the honorary tab; markHonoraryTabs and updateHonoraryVisibility
            // depend on that mapping.
            if (requestType == 4) {
                pagerAdapter.addFragment(HonoraryAchievementFragment.newInstance(movieId, followeeType, requestType, tabTypes.size(), bgColor));
            } else {
                pagerAdapter.addFragment(MoviePolymerizeFragment.newInstance(movieId, followeeType, requestType, emptyText, tabTypes.size(), bgColor));
            }
        }

        // A single tab skips the pager: its fragment is placed straight into R.id.bhn, and
        // commitAllowingStateLoss keeps the commit from throwing if state was already saved.
        if (tabTypes.size() == 1) {
            binding.firstLinearLayout.setVisibility(View.INVISIBLE);
            binding.thirdLinearLayout.setVisibility(View.VISIBLE);
            if (isWbMode()) {
                binding.textView.setVisibility(View.GONE);
            } else {
                binding.textView.setVisibility(View.VISIBLE);
                binding.textView.setText(emptyText);
            }

            Fragment fragment = pagerAdapter.getFragment(0);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.bhn, fragment).commitAllowingStateLoss();
            }
        } else {
            //显示tabLayout
            binding.firstLinearLayout.setVisibility(View.VISIBLE);
            binding.thirdLinearLayout.setVisibility(View.INVISIBLE);
            binding.viewPager.setAdapter(pagerAdapter);
            // The limit equals the tab count, so every page stays alive and keeps its data when
            // the user switches tabs.
            binding.viewPager.setOffscreenPageLimit(tabTitles.size());
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tabTitles.get(position));
                }
            }).attach();
            // For example, tab types with requestTypes [1, 4, 7] and initialTab 4 select index 1.
            // With no match, currentTabIndex and the pager stay as they were.
            if (initialTab != 0) {
                for (int i = 0; i < tabTypes.size(); i++) {
                    if (tabTypes.get(i).requestType == initialTab) {
                        currentTabIndex = i;
                        binding.viewPager.setCurrentItem(currentTabIndex);
                        break;
                    }
                }
            } else {
                binding.viewPager.setCurrentItem(0);
            }
            // On each selection the visible fragment becomes the scroll container that
            // pull-to-refresh checks, and the honorary block is re-evaluated.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int tabIndex = tab.getPosition();
                    EventTracker.logClick("c_moviepro_n22adtl6", "b_moviepro_ii72jv8r_mc", "movie_id", movieId, "item", tabTypes.get(tabIndex).name);
                    //拿到当前的 Fragment 更新到 stayOffsetHeader
                    Fragment fragment = pagerAdapter.getFragment(tabIndex);
                    if (fragment instanceof PullViewPager.ScrollableContainer) {
                        binding.stayOffsetHeader.setCurrentScrollableContainer((PullViewPager.ScrollableContainer) fragment);
                        updateHonoraryVisibility(tabIndex);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        }
        // Syncs the honorary block and scroll container for the starting tab; in the single-tab
        // case currentTabIndex is still 0 unless an earlier call changed it.
        updateHonoraryVisibility(currentTabIndex);
        //更新当前可滚动容器
        Fragment fragment = pagerAdapter.getFragment(currentTabIndex);
        if (fragment instanceof PullViewPager.ScrollableContainer) {
            binding.stayOffsetHeader.setCurrentScrollableContainer((PullViewPager.ScrollableContainer) fragment);
        }
    }

    public final void updateHonoraryVisibility(int tabIndex) {
        if (PatchProxy.isSupport(new Object[]{tabIndex}, this, changeQuickRedirect, 10984385)) {
            PatchProxy.accessDispatch(new Object[]{tabIndex}, this, changeQuickRedirect, 10984385);
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(tabIndex);
        // The block is shown only for an honorary tab that reports dataLoaded. An honorary tab
        // still loading leaves it as it was; any other tab hides it.
        if (fragment instanceof HonoraryAchievementFragment) {
            if (((HonoraryAchievementFragment) fragment).dataLoaded) {
                binding.secondLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.secondLinearLayout.setVisibility(View.GONE);
        }
    }

    public final void refreshPage(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3033687)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3033687);
            return;
        }
        // Type 1 marks the presenter loading, and requests the tab list only on first load
        // (refresh false). Wb mode loads TV/variety data, and every other type loads the Wb
        // polymerize data.
        if (followeeType == 1) {
            presenter.setLoading(true);
            if (!refresh) {
                presenter.loadPolyTabs();
            }
        } else {
            if (isWbMode()) {
                presenter.loadTvVariety();
            } else {
                presenter.loadWbPolymerize();
            }
        }
        // Each load, pull or first, also refreshes the publish icon, without opening the editor.
        checkAuthority(null);
    }
}
