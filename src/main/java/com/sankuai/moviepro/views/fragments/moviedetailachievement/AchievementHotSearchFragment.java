/*
 * Shows the hot-search page for one title: a paged ranked list, with all other content placed in
 * one vertical layout that sits as the list's header view. onViewCreated asks the presenter for
 * the header data. The presenter replies through showHotSearch, which clears that layout and
 * rebuilds it, or through showError. List pages come back through setData and showLoadError, which
 * set the footer state. Subscription state lives in the pushState field: toggleSubscribe sends a
 * request, showToggleResult or showPushInfo applies the reply, and the banner button or header
 * button is restyled to match.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.event.IdCollectionEvent;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.CountEvent;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
import com.sankuai.moviepro.model.entities.movie.CommonSummaryModel;
import com.sankuai.moviepro.model.entities.movie.HotSearchSummary;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchDataZip;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.movie.RankListInfo;
import com.sankuai.moviepro.model.entities.movie.SummaryModel;
import com.sankuai.moviepro.model.entities.movie.TopicSummaryData;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.HotSearchRankPresenter;
import com.sankuai.moviepro.mvp.views.RankListView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.notification.NotificationSettingsUtils;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.WebMovieDetailActivity;
import com.sankuai.moviepro.views.activities.movie.HotSearchActivity;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.adapter.movie.RankListAdapter;
import com.sankuai.moviepro.views.block.headline.AwardHeaderView;
import com.sankuai.moviepro.views.block.moviedetail.SummaryView;
import com.sankuai.moviepro.views.block.moviedetail.topicsummary.HotSearchRankBlock;
import com.sankuai.moviepro.views.block.moviedetail.topicsummary.RankTopicSummaryView;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;
import com.sankuai.moviepro.views.customviews.dialog.DialogBuilder;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Serves as the RankListView callback target for HotSearchRankPresenter and as a single click
 * listener that branches on the clicked view's id.
 */
public class AchievementHotSearchFragment extends PageRcFragment<RankListInfo, HotSearchRankPresenter> implements RankListView,
        View.OnClickListener {

    /**
     * Set inside createAdapter, so it is null until the base class has created the adapter.
     */
    public RankListAdapter adapter;
    /**
     * Read from the arguments. bindMovieJump sends it as a movie id or a series id, depending on
     * followeeType.
     */
    public long movieId;
    /**
     * Chooses the detail screen in bindMovieJump. checkPublishAuthority only runs for the values
     * 1, 6, 2 and 3.
     */
    public int followeeType;
    public int movieType;
    /**
     * Starts false and is flipped by each successful follow request. It decides whether the next
     * request follows (1) or unfollows (0).
     */
    public boolean followed;

    /**
     * Set only when the host is HotSearchActivity. scrollToRank uses its height as the top edge of
     * the visible area.
     */
    public ActionBar actionBar;
    public View contentView;
    public View errorView;
    /**
     * Created again for every response that has header info. It holds the AwardHeaderView and,
     * when present, the push row on top of it.
     */
    public FrameLayout headerContainer;
    public AwardHeaderView headerView;
    public TextView titleText;
    /**
     * Shown in the title bar once the header has scrolled off the top of the screen.
     */
    public String headerName;
    /**
     * The one adapter header view that holds all non-list content. showHotSearch empties and
     * refills it.
     */
    public LinearLayout containerLayout;
    public View footerView;
    public View loadingView;
    public LinearLayout footerRetryLayout;
    public ProgressBar footerProgressBar;
    public TextView footerText;
    /**
     * The subscription banner. While it is visible, showToggleResult restyles pushSwitchButton
     * instead of subscribeButton.
     */
    public View pushView;

    public ImageButton subscribeButton;
    public ImageView publishButton;
    public APTextView pushSwitchButton;
    /**
     * 1 means subscribed. Every other value is treated as not subscribed. toggleSubscribe and
     * showToggleResult both branch on it.
     */
    public int pushState = 0;
    /**
     * Set by pull-to-refresh so that a failed reload shows a toast and keeps the current content
     * instead of swapping in the error page. Only showError clears it.
     */
    public boolean refreshing = false;

    /**
     * Created lazily and shared by both button states. Each call only recolors this same instance.
     */
    public GradientDrawable cornerDrawable;
    /**
     * Built once per fragment and reused. onResume watches whether it is still showing when the
     * user comes back from the system settings.
     */
    public DialogBuilder notificationDialog;
    public View titleBarView;
    /**
     * Set by addRankSummary. showTabIndex forwards the tab index to it.
     */
    public RankTopicSummaryView summaryView;

    /**
     * The bundle keys here must match the keys read in onCreate.
     */
    public static AchievementHotSearchFragment newInstance(long movieId, int followeeType, int movieType) {
        AchievementHotSearchFragment fragment = new AchievementHotSearchFragment();
        Bundle args = new Bundle();
        args.putLong("movieId", movieId);
        args.putInt("followeeType", followeeType);
        args.putInt("movieType", movieType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is given its style once, before any refresh can begin.
        ptrFrameLayout.getHeaderView().setStyle(1);
        errorView.setOnClickListener(this);
        // contentView is shown while the header request is pending. showHotSearch and showError
        // hide it again.
        contentView.setVisibility(View.VISIBLE);
        // Starts the first header request. shouldAutoLoad returns false, so the base class does
        // not start loading by itself.
        presenter.loadHeaderData();
        // Switches the title bar between the page title and headerName, based on where the header
        // sits on screen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] loc = new int[2];
                // A zero height means the header is not laid out yet. Its location would mean
                // nothing then, so the title is left alone.
                if (headerView != null && headerView.getHeight() > 0) {
                    headerView.getLocationOnScreen(loc);
                    // loc[1] is the header's top on screen. For example, a header at y=120 keeps
                    // the default title. After a 150px scroll its top is at -30, so the movie name
                    // is shown and titleBarView is hidden.
                    if (loc[1] <= 0) {
                        titleText.setText(headerName);
                        titleBarView.setVisibility(View.GONE);
                    } else {
                        titleBarView.setVisibility(View.VISIBLE);
                        titleText.setText("全网热搜");
                    }
                }
            }
        });
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Pull-to-refresh is refused while contentView is visible, which means while a
                // header load it started is still pending.
                return LoadingHeaderView.canRefresh(frame, content, header) && contentView.getVisibility() != View.VISIBLE;
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // A pull reuses showEmptyState. That raises refreshing and reloads the header, so
                // a failure only produces a toast.
                showEmptyState();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so movieId is already set when the base
        // setup runs and createPresenter can use it.
        Bundle args = getArguments();
        if (args != null) {
            movieId = args.getLong("movieId");
            followeeType = args.getInt("followeeType");
            movieType = args.getInt("movieType");
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It needs the host activity to get the custom action bar view.
        initActionBar();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The banner button logs the state before the change, then toggles the subscription.
        if (id == R.id.az9) { // pushSwitchButton listener
            String item_id = pushState == 1 ? "已订阅" : "未订阅";
            EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_p9rq3t1n_mc",
                    "movie_id", movieId, "item_id", item_id, "movie_type", movieType);
            toggleSubscribe();
        } else if (id == R.id.az2 || id == R.id.ks) { // subscribe listener
            EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_hfjhug05_mc",
                    "movie_id", movieId, "movie_type", movieType);
            toggleSubscribe();
        } else if (id == R.id.bja) { // errorView
            // The error view works as a retry button. It shows the loading content again and
            // repeats the header request.
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            presenter.loadHeaderData();
        } else if (id == R.id.ann) { // footerRetryLayout
            CharSequence text = footerText.getText();
            // The footer only reacts when setFooterState has shown the text for state 1 (ik) or
            // state 3 (a2s). Taps during loading or after the last page are ignored.
            if (TextUtils.equals(text, getString(R.string.ik)) || TextUtils.equals(text, getString(R.string.a2s))) {
                presenter.setLoading(true);
            }
        }
    }

    @Override
    public void showEmptyState() {
        refreshing = true;
        presenter.loadHeaderData();
    }

    /**
     * Returns true only when hotSearch exists, its showFlag is set and its topicList is not empty.
     * The argument itself must be non-null. The same test decides whether the card is drawn and
     * whether scrollToRank adds the card's margin.
     */
    public final boolean hasHotSearch(PolyHotSearchRealTimeData polyHotSearchRealTimeData){
        PolyHotSearchRealTimeData.HotSearch hotSearch = polyHotSearchRealTimeData.hotSearch;
        if(hotSearch == null){
            return false;
        }
        if(!hotSearch.showFlag || ListUtils.isEmpty(hotSearch.topicList)){
            return false;
        }
        return true;
    }


    @Override
    public void showHotSearch(PolyHotSearchDataZip zip) {
        stopRefresh();
        containerLayout.removeAllViews();//先清掉上次的
        // Dropping the previous banner references keeps showToggleResult and
        // checkNotificationPermission from acting on views that were just removed.
        pushView = null;
        pushSwitchButton = null;

        containerLayout.setBackgroundResource(R.color.kw);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        PolymerizeInfo hotSearchHeaderInfo = null;
        TopicSummaryData topicSummaryData = null;
        PolyHotSearchRealTimeData polyHotSearchRealTimeData = null;

        Context context = getContext();
        if (context == null) {
            // If the fragment is not attached to a context, the pull frame's context is used so
            // the new views can still be built.
            context = ptrFrameLayout.getContext();
        }
        if (zip != null) {
            hotSearchHeaderInfo = zip.hotSearchHeaderInfo;
        }
        if (hotSearchHeaderInfo != null) {
            headerName = hotSearchHeaderInfo.name;
            // The header view is created anew, so the scroll listener reads the position of the
            // header that is now displayed.
            headerView = new AwardHeaderView(context);
            headerContainer = new FrameLayout(context);
            bindHeader(hotSearchHeaderInfo, headerView);
            headerContainer.addView(headerView);
            containerLayout.addView(headerContainer);
        }
        if (zip != null) {
            polyHotSearchRealTimeData = zip.polyHotSearchRealTimeData;
        }
        if (polyHotSearchRealTimeData != null) {
            PolyHotSearchRealTimeData.PushInfo pushInfo = polyHotSearchRealTimeData.pushInfo;
            if (pushInfo != null) {
                // pushState is copied before the branch, so the banner and the push row both start
                // from the server value.
                pushState = pushInfo.pushState;
            }
        }
        if (zip != null) {
            topicSummaryData = zip.topicSummaryData;
        }
        // Takes the banner branch only when all of these hold: realtime data, topic summary data
        // and hotSearch are all present, showFlag is false, and defaultChooseType is -1. If any
        // one fails, for example showFlag is true, the full content is built instead.
        if (( zip != null  && zip.polyHotSearchRealTimeData != null && zip.topicSummaryData != null && zip.polyHotSearchRealTimeData.hotSearch != null && !zip.polyHotSearchRealTimeData.hotSearch.showFlag && zip.topicSummaryData.defaultChooseType == -1)) {
            showPushBanner(zip.polyHotSearchRealTimeData.pushInfo);

        } else {
            if (zip != null) {
                // The push row goes into headerContainer, not into containerLayout, so it sits
                // over the header and not below it.
                bindPushInfo(zip.polyHotSearchRealTimeData);
                addSummaryList(zip.topicSummaryData);

                polyHotSearchRealTimeData = zip.polyHotSearchRealTimeData;
                if (polyHotSearchRealTimeData != null) {
                    if (hasHotSearch(polyHotSearchRealTimeData)) {
                        addHotSearchItem(polyHotSearchRealTimeData.hotSearch);
                    }

                    PolyHotSearchRealTimeData.RankData rankListData = polyHotSearchRealTimeData.rankData;
                    // The rank block appears when the real list has items, or when withinSomeDays
                    // is set even though the list is empty.
                    if (rankListData != null && (!ListUtils.isEmpty(rankListData.realList) || polyHotSearchRealTimeData.rankData.withinSomeDays)) { // 展示热搜榜单
                        HotSearchRankBlock rankBlock = new HotSearchRankBlock(context);
                        final PolyHotSearchRealTimeData realTimeData = polyHotSearchRealTimeData;
                        //滚动到对应的位置
                        rankBlock.setCallBack(view -> {
                            scrollToRank(realTimeData,view);
                        });
                        // bindRankData may return null. In that case only the divider below is
                        // added.
                        View rankListView = rankBlock.bindRankData(polyHotSearchRealTimeData, polyHotSearchRealTimeData.shareUrl, movieId, followeeType, movieType, knbManager);
                        if (rankListView != null) {
                            containerLayout.addView(rankListView);
                        }
                        //分割线
                        containerLayout.addView(createDivider());
                    }

                }


                // zip is passed in as well, because the top margin of the summary depends on the
                // realtime data as well as on the topic summary.
                addRankSummary(zip, topicSummaryData);
            }
        }
        // Runs after this response's buttons are created, so it posts on a current button.
        checkNotificationPermission();
    }


    /**
     * Builds the push row only when pushShow is set. It also copies that push state into the
     * field.
     */
    public final void bindPushInfo(PolyHotSearchRealTimeData realTimeData) {
        if (realTimeData != null && realTimeData.pushInfo != null) {
            if (realTimeData.pushInfo.pushShow) {
                PolyHotSearchRealTimeData.PushInfo pushInfo = realTimeData.pushInfo;
                pushState = pushInfo.pushState;
                showPushButton(pushInfo.showTime, pushState);
            }
        }
    }


    /**
     * Acts only when the tapped view's top is at or above the action bar's bottom edge. It adds up
     * the heights of the container children that come before the first HotSearchRankBlock and uses
     * that sum as the scroll offset.
     */
    private void scrollToRank(PolyHotSearchRealTimeData realTimeData,View view) {
        if (view != null) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            //loc[1]是view到屏幕顶部的距离
            if (actionBar != null && loc[1] <= actionBar.getHeight()) {
                // 滚动到 HotSearchRankBlock
                //找到插入的位置,计算view距离它上面那个view的距离
                if (containerLayout != null) {
                    int childCount = containerLayout.getChildCount();
                    int offset = 0;
                    int i = 0;
                    for (; i < childCount; i++) {
                        if (containerLayout.getChildAt(i) instanceof HotSearchRankBlock) {
                            break;
                        }
                        // For example, children of 300, 200 and 15 px before the block give an
                        // offset of 515. If no child is a HotSearchRankBlock, the sum covers every
                        // child.
                        offset += containerLayout.getChildAt(i).getHeight();
                    }
                    //如果有热搜滚动到热搜下
                    if (hasHotSearch(realTimeData)) {
                        // The hot-search card has a 10dp top margin that getHeight does not
                        // include, so it is added here.
                        int margin = DensityUtils.dpToPx(10.0f);
                        offset += margin;
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
                        // Scrolls the first adapter position by the negative offset, so that the
                        // rank block's top lands at the top of the list.
                        layoutManager1.scrollToPositionWithOffset(0, -offset);
                    }
                }
            }
        }
    }


    @Override
    public void showToggleResult(Boolean status) {
        if (status) {
            //开启推送
            if (pushState == 0) {
                pushState = 1;
                if (!NotificationSettingsUtils.isNotificationEnabled(getContext())) {
                    // When notifications are off, switching the subscription on opens the dialog
                    // instead of the confirmation toast.
                    showNotificationDialog();
                } else {
                    ToastUtils.showToast(getContext(), "有新热搜时会通知您", Toast.LENGTH_SHORT);
                }
            } else {
                //设置pushState为0,关闭订阅
                pushState = 0;
            }


            //页面底部推送
            if (pushView != null && pushView.getVisibility() == View.VISIBLE) {
                updatePushButtonStyle(pushState);
            } else {
                if (subscribeButton != null) {
                    subscribeButton.setImageResource(pushState == 1 ? R.drawable.zn : R.drawable.zm);
                }
            }
        } else {
            ToastUtils.showToast(getContext(), "订阅热搜提醒失败", Toast.LENGTH_SHORT);
        }


        // Posted on every call, failures included, and it carries whatever pushState is at that
        // point.
        RxEventBus.getInstance().post(new CountEvent(pushState));
    }

    @Override
    public void showRefreshError(Throwable t) {
        if (!AuthErrorUtils.isAuthError(t)) {
            ToastUtils.showToast(getContext(), "订阅热搜提醒失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showPushInfo(PolyHotSearchRealTimeData.PushInfo pushInfo) {

        if (pushInfo.pushState == 1) {
            pushState = 1;
            if (!NotificationSettingsUtils.isNotificationEnabled(MovieProApplication.getAppContext())) {
                showNotificationDialog();
            }
            //页面底部推送
            if (pushView != null && pushView.getVisibility() == View.VISIBLE) {
                updatePushButtonStyle(pushState);
            } else {
                // This writes to the header button directly, so it assumes showPushButton has
                // already created it.
                subscribeButton.setImageResource(R.drawable.zn);
            }

        } else {
            if (!NotificationSettingsUtils.isNotificationEnabled(MovieProApplication.getAppContext())) {
                showNotificationDialog();
            } else {
                presenter.setHotSearchPush(1, movieId);
            }
        }
    }


    /**
     * The pushState parameter hides the field of the same name. The icon reflects the value passed
     * in.
     */
    public final void showPushButton(String timeStr, int pushState) {
        View pushLayout = View.inflate(getContext(), R.layout.m8, null);
        subscribeButton = pushLayout.findViewById(R.id.az2);
        int buttonImage = pushState == 1 ? R.drawable.zn : R.drawable.zm;
        subscribeButton.setImageResource(buttonImage);
        subscribeButton.setOnClickListener(this);

        addPolymerizeRow(pushLayout, timeStr, pushState,headerContainer);
    }

    /**
     * Works on pushSwitchButton, so it is only meaningful after showPushBanner has created that
     * button. The 20dp corner radius is set once, when the drawable is first created.
     */
    public final void updatePushButtonStyle(int pushState) {



        if (cornerDrawable == null) {
            cornerDrawable = new GradientDrawable();
            cornerDrawable.setCornerRadius(DensityUtils.dpToPx(20f));
        }
        if (pushState == 1) {
            pushSwitchButton.setText(R.string.sh);
            pushSwitchButton.setTextColor(getResources().getColor(R.color.gm));
            cornerDrawable.setColor(getResources().getColor(R.color.jv));
            pushSwitchButton.setBackground(cornerDrawable);

        } else {
            //未订阅
            pushSwitchButton.setText(R.string.sg);
            pushSwitchButton.setTextColor(getResources().getColor(R.color.kw));
            cornerDrawable.setColor(getResources().getColor(R.color.b4));
            pushSwitchButton.setBackground(cornerDrawable);
        }
    }


    /**
     * The banner takes the place of the list footer. The button style comes from
     * pushInfo.pushState, the same value showHotSearch already copied into the field, or from the
     * field when pushInfo is null.
     */
    public final void showPushBanner(PolyHotSearchRealTimeData.PushInfo pushInfo) {
        // The footer is hidden while the banner is on screen. addRankSummary and setData are what
        // show it again.
        footerView.setVisibility(View.GONE);
        pushView = View.inflate(getContext(), R.layout.pw, null);
        containerLayout.addView(pushView);
        int pushState = pushInfo != null ? pushInfo.pushState : this.pushState;
        pushSwitchButton = pushView.findViewById(R.id.az9);
        pushSwitchButton.setOnClickListener(this);
        updatePushButtonStyle(pushState);

    }

    /**
     * A full-width strip 5dp high, used to separate each content block from the next.
     */
    public final View createDivider() {
        View divider = new View(getContext());
        ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(5));
        divider.setLayoutParams(param);
        divider.setBackgroundColor(getResources().getColor(R.color.k4));
        return divider;
    }


    /**
     * The card is 55dp high, with a 10dp top margin and 15dp side margins. The caller has already
     * checked with hasHotSearch that topicList is not empty.
     */
    public final void addHotSearchItem(PolyHotSearchRealTimeData.HotSearch hotSearch) {
        View hotSearchView = View.inflate(getContext(), R.layout.m9, null);
        ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(55));
        param.topMargin = DensityUtils.dpToPx(10);
        param.leftMargin = DensityUtils.dpToPx(15);
        param.rightMargin = DensityUtils.dpToPx(15);
        containerLayout.addView(hotSearchView, param);
        TextView hot_search_name = hotSearchView.findViewById(R.id.aje);
        TextView hot_search_time = hotSearchView.findViewById(R.id.ajb);
        TextView hot_search_secondary_name = hotSearchView.findViewById(R.id.bbg);
        TextView hot_search_secondary_num = hotSearchView.findViewById(R.id.bbd);
        TextView hot_search_sum_name = hotSearchView.findViewById(R.id.ne);
        TextView hot_search_sum_num = hotSearchView.findViewById(R.id.nd);
        if (!TextUtils.isEmpty(hotSearch.hotSearchName)) {
            // <red> tags become font color tags before Html.fromHtml. For example, "A<red>B</red>"
            // turns into "A<font color='#eb0029'>B</font>", so B is drawn in red. Names without
            // <red> are shown as plain text and are not parsed as HTML.
            boolean b = hotSearch.hotSearchName.contains("<red>");
            if (b) {
                String result = hotSearch.hotSearchName.replaceAll("<red>", "<font color='#eb0029'>");
                result = result.replaceAll("</red>", "</font>");
                hot_search_name.setText(Html.fromHtml(result));
            } else {
                hot_search_name.setText(hotSearch.hotSearchName);

            }
        }
        if (!TextUtils.isEmpty(hotSearch.hotSearchTime)) {
            hot_search_time.setText(hotSearch.hotSearchTime);
        }

        // The card only reacts to taps when a jump URL is present.
        if (!TextUtils.isEmpty(hotSearch.jumpUrl)) {
            hotSearchView.setOnClickListener(v -> {
                onHotSearchClick(hotSearch, v);
            });
        }

        // The two stat columns are filled only when there are at least two topics. With one topic
        // they keep the text from the layout.
        if (hotSearch.topicList.size() > 1) {
            if (!TextUtils.isEmpty(hotSearch.topicList.get(0).name)) {
                hot_search_sum_name.setText(hotSearch.topicList.get(0).name);
            }
            if (!TextUtils.isEmpty(hotSearch.topicList.get(0).num)) {
                String text = hotSearch.topicList.get(0).num + hotSearch.topicList.get(0).unit;

                SpannableString ss = new SpannableString(text);
                // The size span covers the unit that follows the number. For num "12.5" and unit
                // "k" the text is "12.5k", and only the character at index 4 is drawn at 11dp.
                ss.setSpan(new AbsoluteSizeSpan(11, true),//11 为字号，true 表示单位为 dp
                        hotSearch.topicList.get(0).num.length(),
                        text.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                hot_search_sum_num.setText(ss);

            }
            if (!TextUtils.isEmpty(hotSearch.topicList.get(1).name)) {
                hot_search_secondary_name.setText(hotSearch.topicList.get(1).name);
            }
            if (!TextUtils.isEmpty(hotSearch.topicList.get(1).num)) {
                // The secondary figure has no size span, so number and unit share the same text
                // size.
                hot_search_secondary_num.setText(hotSearch.topicList.get(1).num + hotSearch.topicList.get(1).unit);
            }
        }
    }

    /**
     * Used by setData when a page comes back empty. It clears any rows already shown and swaps the
     * retry footer for the bordered loading row.
     */
    public void showLoadingState() {
        if (!ListUtils.isEmpty(adapter.getData())) {
            adapter.setNewData(null);
        }
        footerRetryLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setBackground(DrawableUtils.createInsetStrokeDrawable(R.color.jv, 0, DensityUtils.dpToPx(0.5f), 0));
    }

    /**
     * Footer codes as the callers use them: 1 means more pages exist (setData), 2 means loading
     * (onRetry), 3 means failed (showLoadError) and 4 means no more pages (setData). Codes 1 and 3
     * are the ones onClick treats as tappable.
     */
    public final void setFooterState(int footerState) {
        loadingView.setVisibility(View.GONE);
        footerRetryLayout.setVisibility(View.VISIBLE);
        if (footerState == 2) {
            // A load of the first page shows full-screen progress. The footer spinner and text
            // keep their earlier state.
            if (presenter.pageIndex == 1) {//首次加载，无数据时全屏显示
                this.viewHelper.showProgress(getFragmentManager());
            } else {
                footerProgressBar.setVisibility(View.VISIBLE);
                footerText.setText(R.string.a2q);
            }
        } else if (footerState == 3) {
            footerProgressBar.setVisibility(View.GONE);
            footerText.setText(R.string.a2s);
        } else if (footerState == 4) {
            footerProgressBar.setVisibility(View.GONE);
            footerText.setText(R.string.a2r);
        } else if (footerState == 1) {
            footerProgressBar.setVisibility(View.GONE);
            footerText.setText(R.string.ik);
        }
    }

    /**
     * Does nothing unless the host is HotSearchActivity with a TitleBarView as its custom view.
     * Otherwise actionBar or titleText stay null.
     */
    public final void initActionBar() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (!(activity instanceof HotSearchActivity)) return;
        actionBar = ((HotSearchActivity) activity).getSupportActionBar();
        if (actionBar == null) return;
        View v = actionBar.getCustomView();
        if (v instanceof TitleBarView) {
            ((TitleBarView) v).setTitle("全网热搜", true, true);
            titleBarView = v.findViewById(R.id.ciw);
            titleText = v.findViewById(R.id.ng);
            publishButton = v.findViewById(R.id.cq9);
            // The publish button stays hidden until checkPublishAuthority confirms the user has
            // permission.
            publishButton.setVisibility(View.INVISIBLE);
            publishButton.setImageResource(R.drawable.aee);
            publishButton.setOnClickListener(this::onPublishClick);
        }
    }


    @Override
    public void onAdapterReady() {
        // The container goes in as the adapter's only header view, so it scrolls along with the
        // list.
        containerLayout = new LinearLayout(getContext());
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(containerLayout);

        footerView = View.inflate(getContext(), R.layout.px, null);
        loadingView = footerView.findViewById(R.id.a18);
        footerRetryLayout = footerView.findViewById(R.id.ann);
        footerProgressBar = footerView.findViewById(R.id.apz);
        footerText = footerView.findViewById(R.id.apr);
        footerRetryLayout.setOnClickListener(this);
        // Stays hidden until setData or addRankSummary shows it, so no footer appears before any
        // content does.
        footerView.setVisibility(View.GONE);
        adapter.addFooterView(footerView);
    }

    @Override
    public void showLoadError(Throwable error) {
        // A failure on the first page clears the list and removes the full-screen progress. Later
        // pages keep their rows and only change the footer.
        if (presenter.pageIndex == 1) {
            this.viewHelper.dismissProgress(getFragmentManager());
            adapter.setNewData(null);
        }
        setFooterState(3);
    }


    @Override
    public void setData(List<RankListInfo> mData) {
        recordSpeedPoint("Data1FinishLoad");
        // Progress is dismissed only while the fragment is added, because a detached fragment has
        // no valid child manager.
        if (isAdded()) {
            this.viewHelper.dismissProgress(getChildFragmentManager());
        }
        addData(mData);
        loadFailed = false;

        footerView.setVisibility(View.VISIBLE);
        // An empty page means loading; otherwise presenter.hasMore chooses between footer state 1
        // and footer state 4.
        if (ListUtils.isEmpty(mData)) {
            showLoadingState();
        } else if (presenter.hasMore) {
            setFooterState(1);
        } else {
            setFooterState(4);
        }
    }

    @Override
    public void bindViews(View view) {
        // The two views are looked up after the base class has bound its own views.
        super.bindViews(view);
        contentView = view.findViewById(R.id.b6p);
        errorView = view.findViewById(R.id.bja);
    }

    /**
     * zip must be non-null. The caller only reaches this method inside its zip check. The view
     * gets the presenter and this fragment, so its tab changes can return through showTabIndex.
     */
    public final void addRankSummary(PolyHotSearchDataZip zip, TopicSummaryData topicSummaryData) {
        if (topicSummaryData != null) {
            summaryView = new RankTopicSummaryView(getContext());
            summaryView.bindData(topicSummaryData, knbManager, movieId, this.presenter, this);
            ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = DensityUtils.dpToPx(7);
            param.leftMargin = DensityUtils.dpToPx(7);
            //顶部间距15
            if (zip.polyHotSearchRealTimeData != null
                    && (zip.polyHotSearchRealTimeData.hotSearch == null || !zip.polyHotSearchRealTimeData.hotSearch.showFlag)
                    && (zip.polyHotSearchRealTimeData.rankData == null || !zip.polyHotSearchRealTimeData.rankData.withinSomeDays)) {
                param.topMargin = DensityUtils.dpToPx(15);
            }
            containerLayout.addView(summaryView, param);
            // A summary means list rows follow, so the footer is made visible here too.
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skipped when topicSummaryData, hotSearchSummary or its topicList is missing or empty.
     * Otherwise each topic item is wrapped as a CommonSummaryModel for SummaryView, and a divider
     * follows.
     */
    public final void addSummaryList(TopicSummaryData topicSummaryData) {
        if (topicSummaryData != null) {
            HotSearchSummary hotSearchSummary = topicSummaryData.hotSearchSummary;
            if (hotSearchSummary != null) {
                if (!ListUtils.isEmpty(hotSearchSummary.topicList)) {
                    List<CommonSummaryModel> commonSummaryModels = new ArrayList<>();
                    for (HotSearchSummary.TopicListItem topicListItem : hotSearchSummary.topicList) {
                        CommonSummaryModel commonSummaryModel = new CommonSummaryModel(topicListItem);
                        commonSummaryModels.add(commonSummaryModel);
                    }
                    SummaryView myView = new SummaryView(getContext());
                    myView.setData(new SummaryModel(hotSearchSummary.sameSchedule, commonSummaryModels));
                    myView.setGradientBackground();
                    ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    //左右 15
                    param.leftMargin = DensityUtils.dpToPx(15);
                    param.rightMargin = DensityUtils.dpToPx(15);
                    param.bottomMargin = DensityUtils.dpToPx(5);
                    containerLayout.addView(myView, param);
                    containerLayout.addView(createDivider());
                }
            }
        }
    }

    @Override
    public void showError(Throwable t) {
        // The stack trace is logged whenever a context is available, whichever branch handles the
        // error after that.
        String trace = MovieLogUtils.getStackTrace(t);
        Context context = getContext();
        if (context != null)
            DrarevelCodeLog.e(context, CodeLogScene.MoviePro.HOT_SEARCH, "HOT_SEARCH_Error", trace);

        // A failed pull refresh ends the spinner with a toast and keeps the current content. A
        // first load or a retry switches to the error view.
        if (refreshing) {
            stopRefresh();
            ToastUtils.showToast(context, "刷新失败，请稍等");
            refreshing = false;
        } else {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            // When the error is a RetrofitException whose kind is 1, the error view gets a
            // different image and message.
            if (t instanceof RetrofitException && ((RetrofitException) t).kind == 1) {
                ((ImageView) errorView.findViewById(R.id.bj9)).setImageResource(R.drawable.zh);
                ((TextView) errorView.findViewById(R.id.bj_)).setText("小喵现在很忙，请稍后重试");
            }
        }

    }

    /**
     * Ends both the loading dialog and the pull indicator, so a reply can never leave either one
     * running.
     */
    public final void stopRefresh() {
        dismissLoadingDialog();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

    /**
     * The dialog is built once and reused. Without an activity it is never created, and the method
     * returns. Auto-dismiss is off, so only the negative button closes it. The positive button
     * opens the settings and leaves the dialog open for onResume.
     */
    public final void showNotificationDialog() {
        FragmentActivity activity = getActivity();
        if (notificationDialog == null && activity != null) {
            notificationDialog = new DialogBuilder(activity);
        }
        if (notificationDialog == null) return;
        notificationDialog.setAutoDismiss(false);
        notificationDialog.build()
                .setTitle("还没开启系统通知权限")
                .setMessage("可能接收不到该通知")
                .setNegativeButton("再想想", this::onRetryNotifyClick)
                .setPositiveButton("去开启", (view)-> openNotificationSettings(activity,view))
                .show();
    }

    private void onRetryNotifyClick(View view) {
        notificationDialog.dismiss();
    }

    /**
     * event.message names the action that started the login. "achievement_notice" comes from
     * toggleSubscribe and fetches the push state again. "movie_polymerize" comes from
     * bindFollowClick and repeats the follow toggle.
     */
    public void onEventMainThread(CodeMessageEvent event) {
        if (event.code == 0) { // login success
            if ("achievement_notice".equals(event.message)) {
                presenter.fetchHotSearchPush(movieId);
            }
            if ("movie_polymerize".equals(event.message)) {
                followPolymerize(followed ? 0 : 1, followed ? "取消" : "");
            }
        }
        // Every successful login checks publish permission again, with no callback, so only the
        // button's visibility changes. A logout hides the button.
        if (event.code == 0) { // login success
            checkPublishAuthority(null);
        } else if (event.code == 1) { // logout
            publishButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detects a return from the settings screen with the dialog still open and notifications
        // now allowed. It then subscribes if the user is not subscribed yet, and closes the
        // dialog.
        if (notificationDialog != null && notificationDialog.isShowing()
                && getContext() != null && NotificationSettingsUtils.isNotificationEnabled(getContext())) {
            if (pushState == 0) {
                presenter.setHotSearchPush(1, movieId);
            }
            notificationDialog.dismiss();
        }
    }

    /**
     * pushShowTime must be non-null. The row is 44dp high with a 98dp top margin, so it sits over
     * the lower part of the header. It is added only when a container was passed in.
     */
    public final void addPolymerizeRow(View pushLayout, String pushShowTime, int pushState, FrameLayout container) {
        APTextView pushTimeText = pushLayout.findViewById(R.id.bfj);
        pushLayout.setBackgroundResource(R.drawable.e4);

        // This replaces any click listener on ks, so taps there go to onNotifyClick and not to
        // onClick.
        pushLayout.findViewById(R.id.ks).setOnClickListener(this::onNotifyClick);

        // Same <red> to font color conversion as the hot-search name.
        if (pushShowTime.contains("<red>")) {
            String s = pushShowTime.replaceAll("<red>", "<font color='#eb0029'>");
            s = s.replaceAll("</red>", "</font>");
            pushTimeText.setText(Html.fromHtml(s));
        } else {
            pushTimeText.setText(pushShowTime);
        }
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(44));
        param.topMargin = DensityUtils.dpToPx(98);
        pushLayout.setPadding(DensityUtils.dpToPx(15), DensityUtils.dpToPx(2), DensityUtils.dpToPx(15), 0);
        if (container != null) {
            headerContainer.addView(pushLayout, param);
        }
    }

    //设置按钮事件
    private void onNotifyClick(View view) {
        // Logs the same click event as the header subscribe button in onClick, then toggles.
        EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_hfjhug05_mc",
                "movie_id", movieId, "movie_type", movieType);
        toggleSubscribe();
    }

    /**
     * Unsubscribing needs no checks. Subscribing needs login and allowed notifications. Without
     * login, a login tagged "achievement_notice" starts, and onEventMainThread picks it up. When
     * logged in but notifications are off, the dialog opens and onResume finishes the request.
     */
    public void toggleSubscribe() {
        if (pushState == 1) {
            //点击取消订阅
            presenter.setHotSearchPush(pushState == 1 ? 0 : 1, movieId);
        } else {
            if (presenter.accountService.isLogin() && NotificationSettingsUtils.isNotificationEnabled(getActivity())) {
                // 权限已经开启
                presenter.setHotSearchPush(pushState == 1 ? 0 : 1, movieId);

            } else {
                if (!presenter.accountService.isLogin()) {
                    //未登录，弹出登录框
                    moduleManager.startLogin(getContext(), "achievement_notice");
                } else {
                    showNotificationDialog();
                }
            }
        }

    }




    /**
     * Flips the flag without reading the entity, updates the header button, and posts the new
     * state as 1 or 0 for the movie id.
     */
    private void onFollowResult(ResultEntity entity) {
        followed = !followed;
        headerView.setFollowed(followed);
        fragmentEvents.post(new IdCollectionEvent(followed ? 1 : 0, movieId));
    }

    private void onFollowError(String name, Throwable t) {
        // Auth failures show no toast. For other errors, name is the prefix the caller chose for
        // follow or unfollow.
        if (!AuthErrorUtils.isAuthError(t)) {
            ToastUtils.showToast(getActivity(), name + "关注失败");
        }
    }

    //处理click 类方法

    private void onHotSearchClick(PolyHotSearchRealTimeData.HotSearch hotSearch, View view) {
        // The event id comes from the server in hotSearch.bid, so each card can report under its
        // own id.
        EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", hotSearch.bid,
                "movie_id", movieId, "movie_type", movieType);
        knbManager.openUrl(getContext(), hotSearch.jumpUrl);
    }

    @Override
    public void onRetry() {
        // A retry switches the footer to its loading state. On the first page that means
        // full-screen progress.
        setFooterState(2);
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public ArrayMap<String, Object> getAnalyseParams() {
        // Page-level tracking parameters. They use the same movie_id and movie_type keys as the
        // click events.
        ArrayMap<String, Object> infos = new ArrayMap<>();
        infos.put("movie_id", movieId);
        infos.put("movie_type", movieType);
        return infos;
    }

    @Override
    public String getFragmentName() {
        // The same page id appears as the first argument of this page's click events.
        return "c_moviepro_fxa2dos4";
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public BaseQuickAdapter<RankListInfo, QuickViewHolder> createAdapter() {
        // Also stored in the adapter field that showLoadingState and showLoadError use.
        return adapter = new RankListAdapter(getContext(), movieId, followeeType);
    }


    private void openEditFeed(PublishAuthority authority) {
        // Users without publishMore get a toast and do not open the editor. Otherwise the deep
        // link carries movieId, and the click is logged.
        if (!authority.publishMore) {
            ToastUtils.showToast(MovieProApplication.getAppContext(), getResources().getString(R.string.rn));
            return;
        }
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setData(Uri.parse("filmapp://www.app.example/editFeed?movieId=" + movieId));
        startActivity(target);
        EventTracker.writeClick("c_moviepro_n22adtl6", "b_moviepro_l6jkkm62_mc", HeadLineUtils.buildEventParams(movieId, followeeType));

    }

    private void onPublishClick(View v) {
        // Permission is fetched again on every tap. openEditFeed runs only when that fetch reports
        // the user as authorized.
        checkPublishAuthority(this::openEditFeed);
    }

    public final void followPolymerize(int isPositive, String toastStr) {
        // The request runs on a new thread and reports on the main thread. The subscription is
        // added to the presenter's subscriptions.
        presenter.subscriptions.add(presenter.movieUseCase.postSingleFollow(followeeType, movieId, isPositive)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFollowResult,
                        e -> onFollowError(toastStr, e)));
    }

    //HeaderView
    public final void bindHeader(PolymerizeInfo headerData, AwardHeaderView headerView) {
        // Null data hides the header and skips all binding. showHotSearch only calls this with
        // non-null info.
        if (headerData == null) {
            headerView.setVisibility(View.GONE);
            return;
        } else {
            headerView.setVisibility(View.VISIBLE);
        }
        // The data is converted into the award header's basic info type so AwardHeaderView can
        // show it.
        AwardDetail.AwardHeaderBasicInfo headerInfo = new AwardDetail.AwardHeaderBasicInfo(headerData.name, headerData.releaseInfo, headerData.image, headerData.indexDesc, headerData.indexColor);
        headerView.setData(headerInfo);
        headerView.followButton.setVisibility(View.VISIBLE);
        headerView.setFollowed(headerData.attentioned);//是否关注
        // A non-zero movieType shows releaseTimeInfo, and zero shows movieTypeDesc in the same
        // slot.
        if (headerData.movieType != 0) {
            headerView.setReleaseInfo(headerData.movieType, headerData.releaseTimeInfo);
        } else {
            headerView.setReleaseInfo(headerData.movieType, headerData.movieTypeDesc);
        }
        bindFollowClick(headerView.followButton);
        bindMovieJump(headerView);

        // The status bar uses the raw backgroundColor string when one is present.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null && !TextUtils.isEmpty(headerData.backgroundColor))
                window.setStatusBarColor(((Color.parseColor(headerData.backgroundColor))));
        }
        // Without a backgroundColor, the color falls back to R.color.gi. The same color then goes
        // to the header, the title bar, the pull frame and the header container, so the pull area
        // matches the header.
        int bgColor = getResources().getColor(R.color.gi);
        if (!TextUtils.isEmpty(headerData.backgroundColor)) {
            bgColor = MovieChartUtils.parseColor(headerData.backgroundColor + " 1");
        }
        headerView.setBackgroundColor(bgColor);
        View customView = actionBar.getCustomView();
        if (customView instanceof TitleBarView) {
            ((TitleBarView) customView).setActionBarBackGroundColor(bgColor);
        }
        ptrFrameLayout.setBackgroundColor(bgColor);
        headerContainer.setBackgroundColor(bgColor);
    }

    /**
     * The whole header opens a detail screen. followeeType 1 opens the movie detail, 6 the web
     * detail, and 2 or 3 the series detail with movieId as seriesId. Any other value only logs the
     * click.
     */
    public final void bindMovieJump(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.writeClick("c_moviepro_n22adtl6", "b_moviepro_jyjq6cbo_mc", HeadLineUtils.buildEventParams(movieId, followeeType));
                if (followeeType == 1) {//跳转影片
                    Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                    intent.putExtra("movieId", movieId);
                    startActivity(intent);
                } else if (followeeType == 6) {
                    WebMovieDetailActivity.launch(getActivity(), movieId);
                } else if (followeeType == 2 || followeeType == 3) {
                    Intent intent = new Intent(getActivity(), WbDetailActivity.class);
                    intent.putExtra("seriesId", movieId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Logged-in users follow or unfollow right away, with is_positive matching the request. Others
     * are sent to login with from_id "movie_polymerize", which onEventMainThread matches to retry
     * the toggle.
     */
    public final void bindFollowClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context activity = getActivity();
                if (MovieProApplication.instance.accountService.isLogin()) {
                    ArrayMap<String, Object> params = HeadLineUtils.buildEventParams(movieId, followeeType);
                    params.put("is_positive", followed ? 0 : 1);
                    EventTracker.writeClick("c_moviepro_n22adtl6", "b_moviepro_l6jkkm62_mc", params);
                    followPolymerize(followed ? 0 : 1, followed ? "取消" : "");
                } else {
                    Intent intent = MovieProApplication.instance.createLoginIntent(activity);
                    intent.putExtra("backForBroadcast", true);
                    intent.putExtra("from_id", "movie_polymerize");
                    // Without an activity the app context is used, and starting an activity from a
                    // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                    if (activity == null) {
                        activity = MovieProApplication.getAppContext();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    activity.startActivity(intent);
                }
            }
        });
    }

    //检查是否有发文权限
    public final void checkPublishAuthority(Action1<PublishAuthority> callback) {
        // Does nothing when logged out, or when followeeType is outside 1, 6, 2 and 3.
        if (!MovieProApplication.instance.accountService.isLogin())
            return;
        int _followeeType = followeeType;
        if (_followeeType == 1
                || _followeeType == 6
                || _followeeType == 2
                || _followeeType == 3) {
            HeadLineUtils.fetchPublishAuthority(true, movieId, new Action1<PublishAuthority>() {
                @Override
                public void call(PublishAuthority publishAuthority) {
                    // A null or unauthorized reply hides the button and skips the callback. An
                    // authorized one shows the button, then runs the callback if there is one.
                    if (publishAuthority == null || !publishAuthority.authorized) {
                        publishButton.setVisibility(View.INVISIBLE);
                        return;
                    }
                    publishButton.setVisibility(View.VISIBLE);
                    if (callback != null) {
                        callback.call(publishAuthority);
                    }
                }
            });
        }
    }

    //检查通知权限
    public void checkNotificationPermission() {
        // Posting to the current button puts the check behind its pending layout. The toast is
        // shown only when the user is subscribed and notifications are off, and then only once,
        // because the "push_Hot_Search" flag in "data_set" stays true after that. With no button,
        // nothing runs.
        View button = pushSwitchButton != null ? pushSwitchButton : subscribeButton;
        if (button != null) {
            button.post(new Runnable() {
                @Override
                public void run() {
                    boolean isEnableNotice = NotificationSettingsUtils.isNotificationEnabled(getActivity());
                    boolean shown = SharedPrefUtils.getBoolean("data_set", "push_Hot_Search", false);
                    if (getActivity() != null && pushState == 1 && !isEnableNotice && !shown) {
                        ToastUtils.showToast(getContext(), "您的系统通知已关闭，无法接收「热搜通知」", Toast.LENGTH_SHORT);
                        SharedPrefUtils.putBoolean("data_set", "push_Hot_Search", true);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.n7;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, which is why the
     * arguments go through newInstance.
     */
    public AchievementHotSearchFragment() {
    }

    /**
     * The view parameter goes unused. It is there so the method fits the dialog's click lambda.
     */
    public static void openNotificationSettings(FragmentActivity activity, View view) {
        NotificationSettingsUtils.openNotificationSettings(activity);
    }

    @NonNull
    @Override
    public HotSearchRankPresenter createPresenter() {
        // Relies on onCreate having read movieId from the arguments before super.onCreate.
        return new HotSearchRankPresenter(movieId);
    }

    @Override
    public boolean shouldAutoLoad() {
        // The base class does not load automatically. onViewCreated starts this page with
        // presenter.loadHeaderData.
        return false;
    }

    @Override
    public void showTabIndex(int index) {
        // Forwards the tab index to the summary view created by addRankSummary.
        summaryView.updateSubRankCount(index);
    }
}
