/*
 * createContentView inflates layout a8x, finds its NestedScrollView and puts the subclass's
 * createScrollContent view inside it. Each scroll position is reported to scrollListener, and a
 * pull runs reloadData once LoadingHeaderView.canRefresh allows it. refreshLayout and scrollView
 * stay set after the build, so subclasses can reach both.
 */
package com.sankuai.moviepro.views.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;

/**
 * Wraps the content from createScrollContent in a scroll view inside a pull-to-refresh layout.
 * Pulling calls reloadData.
 */
public abstract class SwipeRefreshFragment<D, P extends BasePresenter> extends BaseDetailFragemnt<D, P> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PtrDrarevelFrameLayout refreshLayout;
    /**
     * Set by createContentView and null before it runs.
     */
    public NestedScrollView scrollView;
    /** Told of the content's scrolling, when a page sets one. */
    public ScrollRefreshListener scrollListener;

    /** The scroll callbacks of the content: each new offset, and reaching the top or the bottom. */
    public interface ScrollRefreshListener {
        void onScrollChanged(int scrollY);

        void onScrollBottom();

        void onScrollTop();
    }

    @Override
    public View createContentView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12211768)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12211768);
        }
        refreshLayout = (PtrDrarevelFrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.a8x, null);
        scrollView = refreshLayout.findViewById(R.id.sn);
        // Called while the scroll view still has no child. The returned view must have no parent,
        // or addView below throws IllegalStateException.
        View contentView = createScrollContent();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The field is read on every callback, so a listener can be set or cleared at any
                // time after the view is built.
                if (scrollListener == null) {
                    return;
                }
                scrollListener.onScrollChanged(scrollY);
                // Top takes priority. At scrollY 0 onScrollBottom is not called, even when the
                // content is too short to scroll at all.
                if (scrollY == 0) {
                    scrollListener.onScrollTop();
                } else if (!v.canScrollVertically(1)) {
                    scrollListener.onScrollBottom();
                }
            }
        });
        // NestedScrollView accepts a single direct child, so each call inflates a fresh layout
        // before adding one.
        scrollView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                reloadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Whether a pull may start is left to LoadingHeaderView.canRefresh, given the
                // frame, content and header views.
                return LoadingHeaderView.canRefresh(frame, content, header);
            }
        });
        refreshLayout.setPinContent(true);
        refreshLayout.getHeaderView().setStyle(1);
        refreshLayout.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(90.0F));
        return refreshLayout;
    }

    public abstract View createScrollContent();
}
