/*
 * Shows a paged list of news feeds whose first load waits for the first onResume instead of
 * starting automatically. A retry from the error view shows a blocking dialog, which setData or
 * showError dismisses. Approval events update the like state of cells currently on screen.
 * getPageCount estimates pages from a page size of 20.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.NewsFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.mvp.presenters.headline.NewsFeedPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.headline.HeadlineFeedAdapter;
import com.sankuai.moviepro.views.block.headline.HeadLineCellView;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

import java.util.List;

public class NewsFeedFragment extends PageRcFragment<NewsFeed, NewsFeedPresenter> implements PageListCallback {
    /**
     * Set on the first onResume so the first-page reset there runs only once per fragment
     * instance.
     */
    public boolean loaded;

    public NewsFeedFragment() {
        loaded = false;
    }

    /**
     * The dialog stays up until setData or showError dismisses it.
     */
    private void onRetryClick(View view) {
        onRetry();
        showBlockingDialog();
    }

    @Override
    public void setData(List<NewsFeed> list) {
        super.setData(list);
        dismissBlockingDialog();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        dismissBlockingDialog();
    }

    public void onEventMainThread(ApproveEvent approveEvent) {
        // 刷新点赞状态
        if (!(recyclerView == null || approveEvent == null)) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                if (view != null && view instanceof HeadLineCellView) {
                    RecommendFeed mFeed = ((HeadLineCellView) view).feed;
                    if (mFeed != null && mFeed.feedId == approveEvent.feedId && mFeed.followed != approveEvent.like) {
                        mFeed.followed = approveEvent.like;
                        ((HeadLineCellView) view).setFooterVisible(approveEvent.like);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded) {
            return;
        }

        // Clearing lastNewsTime and lastFeedId makes the next request start from the first page.
        if (getPresenter() != null) {
            // 数据加载的第一页
            getPresenter().lastNewsTime = "";
            getPresenter().lastFeedId = 0;
            getPresenter().setLoading(true);
        }

        loaded = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The error view is replaced by one whose click retries, and the empty view shows until
        // data arrives.
        viewHelper.errorView = viewHelper.createBackgroundView((View v) -> onRetryClick(v));
        showEmptyView();
    }

    @Override
    public void scrollToTop() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            // After jumping to the top, the list reloads through onRetry.
            onRetry();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // When the presenter reports no more pages, the footer is set to its end state and a toast
        // says there is no more data.
        if (!presenter.hasMore) {
            adapter.loadMoreEnd(true);
            ToastUtils.show(getContext(), "没有更多数据了");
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
    public BaseQuickAdapter<NewsFeed, QuickViewHolder> createAdapter() {
        return new HeadlineFeedAdapter(getContext());
    }

    @NonNull
    @Override
    public NewsFeedPresenter createPresenter() {
        return new NewsFeedPresenter();
    }

    public int getPageCount() {
        // Integer division by 20 plus one: 0 items give 1, 20 give 2, 45 give 3. No adapter gives
        // 0.
        return adapter != null ? (adapter.getData().size() / 20 + 1) : 0;
    }
}
