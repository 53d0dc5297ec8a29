/*
 * Hosts one channel's paged list of recommended feed items, wiring a ChannelFeedPresenter to a
 * RecommendFeedAdapter on top of the PageRcFragment list base. The channel number travels from
 * newInstance through the arguments bundle into channelId in onCreate, then into the adapter and,
 * once and shifted down by one, into the presenter on the first onResume. Tapping a feed stores it
 * in currentFeed and asks the presenter for share info, which comes back through showShare and is
 * merged with fields from currentFeed. Like results show a tip that pushes the refresh layout
 * down, and ApproveEvent posts sync the follow state of visible cells.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.presenters.headline.ChannelFeedPresenter;
import com.sankuai.moviepro.mvp.views.headline.RecommendFeedView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.adapter.headline.RecommendFeedAdapter;
import com.sankuai.moviepro.views.block.headline.HeadLineCellView;
import com.sankuai.moviepro.views.block.headline.HeadLineTipTextView;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

public class ChannelFeedFragment extends PageRcFragment<RecommendFeed, ChannelFeedPresenter> implements RecommendFeedView, PageListCallback {
    /**
     * Static redirect handle passed to each PatchProxy.isSupport check; when isSupport returns
     * false, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Channel number read from the "channelId" argument in onCreate; stays 0 when the fragment has
     * no arguments, which makes onResume hand the presenter -1.
     */
    public int channelId;
    /**
     * Guards the one-time presenter setup in onResume so later resumes do not reset the
     * presenter's channel or loading flag.
     */
    public boolean initialLoaded;
    /**
     * Feed last tapped in the list; showShare reads it, so onFeedClick must set it before the
     * presenter delivers share info.
     */
    public RecommendFeed currentFeed;

    public ChannelFeedFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12625453)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12625453);
        } else {
            this.initialLoaded = false;
        }
    }

    /**
     * A fragment built with the bare constructor instead gets no arguments and keeps channelId 0.
     */
    public static ChannelFeedFragment newInstance(int channelId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(channelId)}, null, changeQuickRedirect, 10119450)) {
            return (ChannelFeedFragment) PatchProxy.accessDispatch(new Object[]{new Integer(channelId)}, null, changeQuickRedirect, 10119450);
        }

        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        ChannelFeedFragment fragment = new ChannelFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onRefreshClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9038152)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9038152);
            return;
        }

        // Reloads the list, then covers the screen with a blocking dialog; in this class that
        // dialog is dismissed in showError or onLikeChanged.
        onRetry();
        showBlockingDialog();
    }

    @Override
    public void showShare(RecommendShare shareBean) {
        if (PatchProxy.isSupport(new Object[]{shareBean}, this, changeQuickRedirect, 75027)) {
            PatchProxy.accessDispatch(new Object[]{shareBean}, this, changeQuickRedirect, 75027);
            return;
        }
        // A null share payload is ignored, so no share screen opens.
        if (shareBean == null) {
            return;
        }
        // Copies time, templates, avatar and publisher type from the tapped feed into the
        // presenter's share object before handing it to the share helper.
        shareBean.feedTime = currentFeed.feedTime;
        shareBean.shareTemplate = currentFeed.shareTemplateList;
        shareBean.imageUrl = currentFeed.publisherAvatar;
        shareBean.publisherType = currentFeed.publisherType;
        HeadLineUtils.openRecommendShare(getContext(), shareBean);
    }

    @Override
    public void onLikeChanged(String msg, boolean like) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(like ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8131514)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(like ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8131514);
            return;
        }

        dismissBlockingDialog();
        // The tip is skipped once the presenter's hasLoaded flag is set or when there is no tip
        // view.
        if (!getPresenter().hasLoaded && headLineTipView != null) {
            // Tip starts 30dp down; DensityUtils converts that to pixels for the screen density.
            int startOffset = DensityUtils.dp2px(30f);
            headLineTipView.show(msg, like, startOffset, new HeadLineTipTextView.OffsetListener() {
                @Override
                public void onOffset(int offset) {
                    if (ptrFrameLayout != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
                        // the margin is only moved while the refresh layout is in state 1 or 4
                        byte status = ptrFrameLayout.status;
                        if (status == 1 || status == 4) {
                            // The offset reported by the tip becomes the refresh layout's top
                            // margin, shifting the list to make room for the tip.
                            lp.topMargin = offset;
                            ptrFrameLayout.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 14955434)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 14955434);
            return;
        }

        // Base error handling runs first, then the dialog opened by onRefreshClick is closed so a
        // failed reload does not leave it on screen.
        super.showError(e);
        dismissBlockingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10725744)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10725744);
            return;
        }

        // channelId is assigned before super.onCreate runs; with null arguments it keeps its
        // previous value.
        Bundle args = getArguments();
        if (args != null) {
            channelId = args.getInt("channelId");
        }
        super.onCreate(savedInstanceState);
    }

    public void onEventMainThread(ApproveEvent approveEvent) {
        if (PatchProxy.isSupport(new Object[]{approveEvent}, this, changeQuickRedirect, 248432)) {
            PatchProxy.accessDispatch(new Object[]{approveEvent}, this, changeQuickRedirect, 248432);
            return;
        }

        if (recyclerView != null && approveEvent != null) {
            // Only views currently attached to the RecyclerView are walked, so rows scrolled off
            // screen are not updated here.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child != null && child instanceof HeadLineCellView) {
                    HeadLineCellView cellView = (HeadLineCellView) child;
                    RecommendFeed feed = cellView.feed;
                    if (feed != null && feed.feedId == approveEvent.feedId) {
                        // Writes state and footer only on a change: an event with like=true for a
                        // feed already followed does nothing.
                        if (feed.followed != approveEvent.like) {
                            feed.followed = approveEvent.like;
                            cellView.setFooterVisible(approveEvent.like);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4937460)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4937460);
            return;
        }

        super.onResume();
        // Runs on the first resume only; initialLoaded is set even when the presenter is null, so
        // setup is then skipped for good.
        if (!initialLoaded) {
            if (getPresenter() != null) {
                // The presenter receives the channel number minus one: channel 3 gives the
                // presenter 2.
                getPresenter().channelId = channelId - 1;
                getPresenter().setLoading(false);
            }
            initialLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2041983)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2041983);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // Keeps horizontal drags from starting a pull-to-refresh.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // The error view retries through onRefreshClick, which reloads and shows the blocking
        // dialog.
        viewHelper.errorView = viewHelper.createBackgroundView(v -> onRefreshClick(v));
        showEmptyView();

        ((RecommendFeedAdapter) adapter).setListener(new RecommendFeedAdapter.OnFeedActionListener() {
            @Override
            public void onFeedClick(RecommendFeed item) {
                currentFeed = item;
                // A feed without feedLike sends likeType 0; the other fields go to the presenter
                // unchanged.
                getPresenter().loadShareInfo(true, item.publisherType, item.publisherId, (item.feedLike != null ? item.feedLike.likeType : 0), item.linkUrl);
            }

            @Override
            public void onItemAction(int position) {
            }

            @Override
            public void removeItem(int position) {
            }

        });
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5690861)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5690861);
            return;
        }

        if (recyclerView != null) {
            // Jumps to the first row, then reloads through onRetry; nothing happens once the view
            // is gone.
            recyclerView.scrollToPosition(0);
            onRetry();
        }
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 908926)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 908926);
            return;
        }

        super.onLoadMore();
        // After the base class requests the next page, a presenter reporting no more pages ends
        // the load-more footer and shows a toast.
        if (!presenter.hasMore) {
            adapter.loadMoreEnd(true);
            ToastUtils.showToast(getContext(), "没有更多数据了");
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public BaseQuickAdapter<RecommendFeed, QuickViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4322420)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4322420);
        }

        // The adapter gets the raw channelId, not the value shifted down by one that the presenter
        // receives.
        return new RecommendFeedAdapter(getHostActivity(), channelId);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8742196)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8742196);
        }

        return R.layout.e7;
    }

    @Override
    public boolean useHeadLineTip() {
        return true;
    }

    @Override
    @NonNull
    public ChannelFeedPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12918394)) {
            return (ChannelFeedPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12918394);
        }

        return new ChannelFeedPresenter();
    }

    public int getPageCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10276535)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10276535);
        }

        // pages hold 20 items each
        int page = 0;
        if (adapter != null) {
            // Integer division rounds down, so 45 loaded items give 45/20 = 2, plus one, page 3;
            // an empty list gives page 1 and a missing adapter page 0.
            page = adapter.getData().size() / 20 + 1;
        }
        return page;
    }
}
