/*
 * Shows a paged, pull-to-refresh list of recommended headline feeds and keeps each row's like
 * state and footer in step with like changes made elsewhere. Data comes from HeadLinePresenter
 * into setData, which drops dismissed event cards before the base page fragment shows them. Row
 * actions reach the fragment through the adapter listener set in bindAdapterListener: a click
 * stores currentFeed and asks the presenter for share data, which showShare then fills from that
 * stored feed. Like changes arrive two ways, an event-bus ApproveEvent and an app-wide
 * "MPRO-FEED-LIKE" broadcast, and both update only the rows that are attached on screen. Each
 * method first offers the call to PatchProxy and, when it takes it, skips its own body.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.presenters.headline.HeadLinePresenter;
import com.sankuai.moviepro.mvp.views.headline.RecommendLoadView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.adapter.headline.RecommendFeedAdapter;
import com.sankuai.moviepro.views.block.headline.HeadLineCellView;
import com.sankuai.moviepro.views.block.headline.HeadLineTipTextView;
import com.sankuai.moviepro.views.customviews.RecommendFollowView;
import com.sankuai.moviepro.views.customviews.ReleaseCalendarView;
import com.sankuai.moviepro.views.fragments.mine.MineFragmentPatchHolder;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

import java.util.Iterator;
import java.util.List;

public class RecomendFeedFragment extends PageRcFragment<RecommendFeed, HeadLinePresenter> implements RecommendLoadView, PageListCallback {

    /**
     * Hook read by every PatchProxy.isSupport check below; while it is null no call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed handle on the adapter made in createAdapter; getLastFeedId and getPageCount read it
     * and return 0 until it exists.
     */
    public RecommendFeedAdapter feedAdapter;
    /**
     * Receiver registered on the application context, so it outlives the view and must be
     * unregistered by hand in registerLikeReceiver and onDestroy.
     */
    public BroadcastReceiver feedLikeReceiver;
    /**
     * Set by onFeedClick and read by showShare to fill in the share data.
     */
    public RecommendFeed currentFeed;
    public Gson gson;
    /**
     * Makes onResume's presenter reset run only on the first resume of this instance.
     */
    public boolean hasResumed;

    public RecomendFeedFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1965732)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1965732);
            return;
        }
        // One shared Gson instance, reused by the like receiver for every broadcast it parses.
        gson = new Gson();
        hasResumed = false;
    }

    /**
     * Static helper that writes currentFeed and returns the same feed it was given.
     */
    public static RecommendFeed setCurrentFeed(RecomendFeedFragment fragment, RecommendFeed feed) {
        fragment.currentFeed = feed;
        return feed;
    }

    /**
     * Static helper that runs filterHiddenFeeds on the given list for the given fragment;
     * removeItem calls it to filter the adapter's data in place.
     */
    public static void filterFeeds(RecomendFeedFragment fragment, List list) {
        fragment.filterHiddenFeeds(list);
    }

    public static Gson getGson(RecomendFeedFragment fragment) {
        return fragment.gson;
    }

    /**
     * Page numbering starts at 1, not 0.
     */
    public int getFirstPageIndex() {
        return 1;
    }

    @Override
    public boolean shouldAutoLoad() {
        // No automatic first load happens; onViewCreated shows the empty view, and data comes in
        // through the retry and refresh paths.
        return false;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13931936)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13931936)).intValue();
        }
        return R.layout.e7;
    }

    @Override
    public boolean useHeadLineTip() {
        return true;
    }

    @Override
    public BaseQuickAdapter<RecommendFeed, QuickViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6851827)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6851827);
        }
        // The third argument hands this fragment to the adapter as its page-list callback.
        RecommendFeedAdapter recommendFeedAdapter = new RecommendFeedAdapter(getHostActivity(), 1, this);
        this.feedAdapter = recommendFeedAdapter;
        return recommendFeedAdapter;
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9176568)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9176568);
            return;
        }
        // Besides the base reload, this raises two static flags so the calendar and follow views
        // refresh as well, and hides the parent's bottom bar when nested in HeadlineMainFragment.
        super.onRetry();
        ReleaseCalendarView.loading = true;
        RecommendFollowView.needRefresh = true;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HeadlineMainFragment) {
            ((HeadlineMainFragment) parentFragment).hideMainBottomBar();
        }
    }

    @Override
    public void onLoadMoreError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 14281574)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 14281574);
        } else {
            // Failed paging gives only a toast; the list and footer keep their state.
            ToastUtils.showToast(getContext(), R.string.s2, 0);
        }
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13048975)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13048975);
            return;
        }
        super.onLoadMore();
        // Once the presenter reports no more pages, the footer is marked as ended and a short
        // toast tells the user there is nothing more to load.
        if (!this.presenter.hasMore) {
            this.adapter.loadMoreEnd(true);
            ToastUtils.showShortToast(getContext(), "没有更多数据了");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9914952)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9914952);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Stops the pull-to-refresh from taking horizontal drags.
        this.ptrFrameLayout.disableWhenHorizontalMove(true);
        StatusViewManager statusViewManager = this.viewHelper;
        // Error-view taps go to onRetryClick, which reloads and also shows a blocking dialog that
        // setData or onLoadError later dismisses.
        statusViewManager.errorView = statusViewManager.createBackgroundView(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                RecomendFeedFragment.this.onRetryClick(clickedView);
            }
        });
        // Called on every view creation; a receiver left from an earlier view is unregistered first.
        registerLikeReceiver();
        showEmptyView();
        // Sets the same static refresh flags as onRetry, so a fresh view also refreshes those
        // widgets.
        ReleaseCalendarView.loading = true;
        RecommendFollowView.needRefresh = true;
        // Must run after super.onViewCreated, because it casts and uses the base class's adapter.
        bindAdapterListener();
    }

    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15276542)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15276542);
            return;
        }
        onRetry();
        showBlockingDialog();
    }

    // Drops the 1006/1007 cards that the user has dismissed recently.
    public final void filterHiddenFeeds(List<RecommendFeed> feeds) {
        if (PatchProxy.isSupport(new Object[]{feeds}, this, changeQuickRedirect, 6671095)) {
            PatchProxy.accessDispatch(new Object[]{feeds}, this, changeQuickRedirect, 6671095);
            return;
        }
        // Removes items in place through the iterator, so the caller's list, such as the adapter's
        // data, is changed directly. A card is removed only when HeadLineUtils.isWithinDayOfMark
        // returns true for its type; removeItem sets that mark through recordEventTime. Other
        // types are never removed.
        Iterator<RecommendFeed> it = feeds.iterator();
        while (it.hasNext()) {
            int feedEventType = it.next().feedEventType;
            if (feedEventType == 1006) {
                if (HeadLineUtils.isWithinDayOfMark(1006)) {
                    it.remove();
                }
            } else if (feedEventType == 1007 && HeadLineUtils.isWithinDayOfMark(1007)) {
                it.remove();
            }
        }
    }

    @Override
    @NonNull
    public HeadLinePresenter createPresenter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12787098) ? (HeadLinePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12787098) : new HeadLinePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, 11171664)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, 11171664);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11287402)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11287402);
            return;
        }
        super.onDestroy();
        // The receiver is unregistered here and not in onDestroyView, because registerLikeReceiver
        // attaches it to the application context.
        if (this.feedLikeReceiver != null) {
            MovieProApplication.getAppContext().unregisterReceiver(this.feedLikeReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12585559)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12585559);
            return;
        }
        super.onDestroyView();
        ((RecommendFeedAdapter) this.adapter).refreshViews();
    }

    /** Registers on the event bus, so a like in the video page it opens (ImmVideoActivity's ApproveEvent) shows in its row. */
    @Override
    public int getReportType() {
        // Constant report type this fragment gives to its base class.
        return 1;
    }

    public void onEventMainThread(ApproveEvent approveEvent) {
        if (PatchProxy.isSupport(new Object[]{approveEvent}, this, changeQuickRedirect, 6974711)) {
            PatchProxy.accessDispatch(new Object[]{approveEvent}, this, changeQuickRedirect, 6974711);
            return;
        }
        // Only the rows the RecyclerView has attached now are checked, so rows off screen keep
        // their old state. For example, with 8 children only those 8 are scanned, and a matching
        // feed outside them stays as it was.
        if (this.recyclerView != null && approveEvent != null) {
            for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
                View childAt = this.recyclerView.getChildAt(i);
                if (childAt != null && (childAt instanceof HeadLineCellView)) {
                    HeadLineCellView headLineCellView = (HeadLineCellView) childAt;
                    RecommendFeed recommendFeed = headLineCellView.feed;
                    // Changes a row only when the ids match and the like state really differs, so
                    // repeated events cause no extra redraw; the feed object is updated in place
                    // along with the footer.
                    if (recommendFeed != null && recommendFeed.feedId == approveEvent.feedId && recommendFeed.followed != approveEvent.like) {
                        recommendFeed.followed = approveEvent.like;
                        headLineCellView.setFooterVisible(approveEvent.like);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12519350)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12519350);
            return;
        }
        super.onResume();
        // Later resumes only call super; the presenter's loading flag is cleared once per
        // instance.
        if (this.hasResumed) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().setLoading(false);
        }
        this.hasResumed = true;
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12679793)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12679793);
            return;
        }
        // Besides scrolling to position 0, this starts a full reload through onRetry; without a
        // RecyclerView nothing happens.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            onRetry();
        }
    }

    public long getLastFeedId() {
        List feeds;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1301933)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1301933)).longValue();
        }
        RecommendFeedAdapter recommendFeedAdapter = this.feedAdapter;
        // Returns 0 when there is no adapter, no data or an empty list.
        if (recommendFeedAdapter == null || (feeds = recommendFeedAdapter.getData()) == null || feeds.size() <= 0) {
            return 0L;
        }
        // Scans from index 0 and returns the first id above 0, so it gives the earliest positive
        // id in list order. For ids [0, 12, 9] it returns 12, and 0 when none is positive.
        for (int index = 0; index < feeds.size(); index++) {
            long feedId = ((RecommendFeed) feeds.get(index)).id;
            if (feedId > 0) {
                return feedId;
            }
        }
        return 0L;
    }

    public final void registerLikeReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16255334)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16255334);
            return;
        }
        // Prevents a second receiver staying registered when the view is created again for the
        // same fragment.
        if (this.feedLikeReceiver != null) {
            MovieProApplication.getAppContext().unregisterReceiver(this.feedLikeReceiver);
        }
        this.feedLikeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ApproveEvent approveEvent;
                try {
                    // The payload is JSON in the "data" extra; bad JSON drops the broadcast, and a
                    // missing extra gives null from Gson, which the check below then skips.
                    approveEvent = RecomendFeedFragment.this.gson.fromJson(intent.getStringExtra("data"), ApproveEvent.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Same on-screen row update as the ApproveEvent handler, so both like paths give
                // the same result.
                if (RecomendFeedFragment.this.recyclerView != null && approveEvent != null) {
                    for (int i = 0; i < RecomendFeedFragment.this.recyclerView.getChildCount(); i++) {
                        View childAt = RecomendFeedFragment.this.recyclerView.getChildAt(i);
                        if (childAt != null && (childAt instanceof HeadLineCellView)) {
                            HeadLineCellView headLineCellView = (HeadLineCellView) childAt;
                            RecommendFeed recommendFeed = headLineCellView.feed;
                            if (recommendFeed != null && recommendFeed.feedId == approveEvent.feedId && recommendFeed.followed != approveEvent.like) {
                                recommendFeed.followed = approveEvent.like;
                                headLineCellView.setFooterVisible(approveEvent.like);
                            }
                        }
                    }
                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(MovieProApplication.getAppContext(), this.feedLikeReceiver, new IntentFilter("MPRO-FEED-LIKE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void onEventMainThread(CodeMessageEvent codeMessageEvent) {
        if (PatchProxy.isSupport(new Object[]{codeMessageEvent}, this, changeQuickRedirect, 7412362)) {
            PatchProxy.accessDispatch(new Object[]{codeMessageEvent}, this, changeQuickRedirect, 7412362);
            return;
        }
        // This event only sets the presenter's loading flag and does not reload; onResume clears
        // that flag only on the first resume.
        if (this.recyclerView != null && codeMessageEvent != null) {
            this.presenter.setLoading(true);
        }
    }

    public void onEventMainThread(MineFragmentPatchHolder mineFragmentPatchHolder) {
        if (PatchProxy.isSupport(new Object[]{mineFragmentPatchHolder}, this, changeQuickRedirect, 7286439)) {
            PatchProxy.accessDispatch(new Object[]{mineFragmentPatchHolder}, this, changeQuickRedirect, 7286439);
        } else if (this.recyclerView != null) {
            // Calls the base onRetry directly, so this reload leaves the static refresh flags and
            // the parent's bottom bar as they are.
            super.onRetry();
        }
    }

    @Override
    public void onLoadError(Throwable e, boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{e, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4889195)) {
            PatchProxy.accessDispatch(new Object[]{e, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4889195);
            return;
        }
        // Removes the dialog from onRetryClick on every error path.
        dismissBlockingDialog();
        // A failed refresh shows the base error view; any other failure only stops the loading
        // dialog, the pull indicator and the progress, and keeps the current list.
        if (isRefresh) {
            super.showError(e);
            return;
        }
        dismissLoadingDialog();
        this.ptrFrameLayout.refreshComplete();
        this.viewHelper.dismissProgress(getChildFragmentManager());
    }

    public int getPageCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1033919)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1033919)).intValue();
        }
        RecommendFeedAdapter recommendFeedAdapter = this.feedAdapter;
        if (recommendFeedAdapter != null) {
            // Derives the next page from the item count at 20 per page: 45 items gives 45 / 20 + 1
            // = 3, and an empty list gives 1.
            return (recommendFeedAdapter.getData().size() / 20) + 1;
        }
        return 0;
    }

    @Override
    public void setData(List<RecommendFeed> feeds) {
        if (PatchProxy.isSupport(new Object[]{feeds}, this, changeQuickRedirect, 291065)) {
            PatchProxy.accessDispatch(new Object[]{feeds}, this, changeQuickRedirect, 291065);
            return;
        }
        // An empty or null list is not passed on, so the list on screen is kept; the blocking
        // dialog is still dismissed below.
        if (!ListUtils.isEmpty(feeds)) {
            // Filtering comes before markNewsLines and super.setData, so dismissed cards are never
            // marked or shown.
            filterHiddenFeeds(feeds);
            HeadLineUtils.markNewsLines(feeds);
            super.setData(feeds);
        }
        dismissBlockingDialog();
    }

    @Override
    public void onLikeChanged(String feedId, boolean isLiked) {
        if (PatchProxy.isSupport(new Object[]{feedId, new Byte(isLiked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10479190)) {
            PatchProxy.accessDispatch(new Object[]{feedId, new Byte(isLiked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10479190);
        } else if (this.headLineTipView != null) {
            // Shows the like tip 30dp tall; its offset callback moves the list's top margin.
            this.headLineTipView.show(feedId, isLiked, DensityUtils.dip2px(30.0f), new HeadLineTipTextView.OffsetListener() {
                @Override
                public void onOffset(int offset) {
                    if (RecomendFeedFragment.this.ptrFrameLayout != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) RecomendFeedFragment.this.ptrFrameLayout.getLayoutParams();
                        PtrDrarevelFrameLayout ptrDrarevelFrameLayout = RecomendFeedFragment.this.ptrFrameLayout;
                        byte status = ptrDrarevelFrameLayout.status;
                        // The margin changes only while the pull layout's status is 1 or 4; in
                        // other states the callback does nothing.
                        if (status == 1 || status == 4) {
                            layoutParams.topMargin = offset;
                            ptrDrarevelFrameLayout.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }
    }

    public final void bindAdapterListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2310941)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2310941);
        } else {
            ((RecommendFeedAdapter) this.adapter).setListener(new RecommendFeedAdapter.OnFeedActionListener() {
                @Override
                public void onFeedClick(RecommendFeed recommendFeed) {
                    // Stored before the request so showShare can copy this feed's time, templates,
                    // avatar and publisher type.
                    RecomendFeedFragment.this.currentFeed = recommendFeed;
                    // likeType falls back to 0 when the feed has no feedLike.
                    RecomendFeedFragment.this.getPresenter().loadRecommendShare(true, recommendFeed.publisherType, recommendFeed.publisherId, recommendFeed.feedLike != null ? recommendFeed.feedLike.likeType : 0, recommendFeed.linkUrl);
                }

                @Override
                public void onItemAction(int viewType) {
                    // Removes every 1007 card from the adapter's list in place, without recording
                    // a time, so the next setData can show them again.
                    List feeds = RecomendFeedFragment.this.adapter.getData();
                    if (ListUtils.isEmpty(feeds)) {
                        return;
                    }
                    Iterator it = feeds.iterator();
                    while (it.hasNext()) {
                        if (((RecommendFeed) it.next()).feedEventType == 1007) {
                            it.remove();
                        }
                    }
                    RecomendFeedFragment.this.adapter.notifyDataSetChanged();
                }

                @Override
                public void removeItem(int viewType) {
                    // Any view type other than 1006 records the 1007 mark. The list is filtered
                    // again right after, so cards of the recorded type leave at once while
                    // filterHiddenFeeds returns true for them.
                    if (viewType == 1006) {
                        HeadLineUtils.recordEventTime(1006);
                    } else {
                        HeadLineUtils.recordEventTime(1007);
                    }
                    RecomendFeedFragment recomendFeedFragment = RecomendFeedFragment.this;
                    RecomendFeedFragment.filterFeeds(recomendFeedFragment, recomendFeedFragment.adapter.getData());
                    RecomendFeedFragment.this.adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void showShare(RecommendShare recommendShare) {
        if (PatchProxy.isSupport(new Object[]{recommendShare}, this, changeQuickRedirect, 15033716)) {
            PatchProxy.accessDispatch(new Object[]{recommendShare}, this, changeQuickRedirect, 15033716);
            return;
        }
        // A null share result is ignored; otherwise the fields are taken from currentFeed, which
        // onFeedClick set.
        if (recommendShare == null) {
            return;
        }
        RecommendFeed recommendFeed = this.currentFeed;
        recommendShare.feedTime = recommendFeed.feedTime;
        recommendShare.shareTemplate = recommendFeed.shareTemplateList;
        recommendShare.imageUrl = recommendFeed.publisherAvatar;
        recommendShare.publisherType = recommendFeed.publisherType;
        HeadLineUtils.openRecommendShare(getContext(), recommendShare);
    }
}
