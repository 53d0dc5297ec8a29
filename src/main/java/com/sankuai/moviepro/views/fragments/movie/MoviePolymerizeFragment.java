/*
 * Shows one movie's recommended feed items in a list, configured by arguments that newInstance
 * bundles and onCreate reads back into the public fields. Loading is deferred: auto-load is off,
 * so the first onResume starts the presenter once, and setData or showError then hide the hint and
 * tell refreshDoneListener the load ended. When an item asks to share, the adapter callback stores
 * it in selectedFeed and asks the presenter for share data, which comes back through showShare.
 * Like events from other "poly" tabs update matching counts here and set feedChanged, so the list
 * is redrawn on the next resume.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.movie.PolyHeaderInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.PolymerizePresenter;
import com.sankuai.moviepro.mvp.views.RecommendView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.activities.movie.MoviePolymerizeActivity;
import com.sankuai.moviepro.views.adapter.headline.HeadlineRecommendAdapter;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailPolyHeaderBlock;

import java.util.List;

public class MoviePolymerizeFragment extends PageRcFragment<RecommendFeed, PolymerizePresenter> implements
        PullViewPager.ScrollableContainer, RecommendView {

    /**
     * These keys tie newInstance's writes to onCreate's reads; if only one side is renamed, the
     * field gets the Bundle default of 0 or null.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TAB = "tab";
    private static final String KEY_SINGLE_TAB = "single_tab";
    private static final String KEY_TAB_SIZE = "tab_size";
    private static final String KEY_BG_COLOR = "bg_color";

    /**
     * Together with tab 1 and a single tab, these two feed types select the header style in
     * isHeaderStyle.
     */
    private static final int TYPE_SHOW = 2;
    private static final int TYPE_SHOW_SINGLE = 3;

    public FrameLayout container;

    public long movieId;
    public int feedType;
    public int tab;
    public String singleTab;
    public String bgColor;
    public int tabSize;
    public RecommendFeed selectedFeed;
    public RefreshDoneListener refreshDoneListener;
    /**
     * Guards the one-time first load in onResume; onCreate resets it to false, so a recreated
     * fragment loads again.
     */
    public boolean dataRequested;
    /**
     * Set when another tab's like event changes a count here, so that onResume also redraws the
     * list.
     */
    public boolean feedChanged = false;

    @NonNull
    @Override
    public PolymerizePresenter createPresenter() {
        return new PolymerizePresenter();
    }

    /**
     * tabAndOrder is stored under KEY_TAB and becomes tab, which picks the analytics name, the tag
     * on like events and the header style.
     */
    public static MoviePolymerizeFragment newInstance(long movieId, int type, int tabAndOrder, String singleTab,
            int tabSize, String bgColor) {
        Bundle data = new Bundle();
        data.putLong(KEY_ID, movieId);
        data.putInt(KEY_TYPE, type);
        data.putInt(KEY_TAB, tabAndOrder);
        data.putString(KEY_SINGLE_TAB, singleTab);
        data.putInt(KEY_TAB_SIZE, tabSize);
        data.putString(KEY_BG_COLOR, bgColor);

        final MoviePolymerizeFragment fragment = new MoviePolymerizeFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The like type sent is 0 when feedLike is null. The tag "poly" + tab, for example "poly2"
        // for tab 2, marks this tab's events, so onEventMainThread can tell them apart.
        return new HeadlineRecommendAdapter(feed -> {
            selectedFeed = feed;
            getPresenter().loadShare(true, feed.publisherType, feed.publisherId,
                    feed.feedLike != null ? feed.feedLike.likeType : 0, feed.linkUrl);
        }, false, "poly" + tab);
    }

    @Override
    public void onAdapterReady() {
        // The presenter needs the movie, feed type and tab before any load starts.
        presenter.setParams(movieId, feedType, tab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aek;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public void showShare(RecommendShare recommendShare) {
        // A null share result is ignored, so no share screen opens.
        if (recommendShare == null) {
            return;
        }
        // These fields are copied from the feed that was stored when the share request was made.
        recommendShare.feedTime = selectedFeed.feedTime;
        recommendShare.shareTemplate = selectedFeed.shareTemplateList;
        recommendShare.imageUrl = selectedFeed.publisherAvatar;
        recommendShare.publisherType = selectedFeed.publisherType;
        HeadLineUtils.openRecommendShare(getActivity(), recommendShare);
    }

    @Override
    public boolean shouldAutoLoad() {
        // With auto-load off, the first request is made in onResume.
        return false;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrying from the error view reloads the data and shows the loading hint inside the
        // container.
        viewHelper.errorView = viewHelper.createBackgroundView(v -> onRetryClick(v));

        Bundle args = getArguments();
        dataRequested = false;
        if (args != null) {
            movieId = args.getLong(KEY_ID);
            feedType = args.getInt(KEY_TYPE);
            tab = args.getInt(KEY_TAB);
            singleTab = args.getString(KEY_SINGLE_TAB);
            bgColor = args.getString(KEY_BG_COLOR);
            tabSize = args.getInt(KEY_TAB_SIZE);
        }
    }

    private void onRetryClick(View v) {
        onRetry();
        viewHelper.showHintInLayout(container);
    }

    @Override
    public String getFragmentName() {
        // Tabs 1 to 3 each report a fixed page id; any other tab uses the superclass name.
        if (tab == 1) {
            return "c_moviepro_n22adtl6";
        } else if (tab == 2) {
            return "c_moviepro_bowf3gq6";
        } else if (tab == 3) {
            return "c_moviepro_gx9azfjs";
        }
        return super.getFragmentName();
    }

    public void onEventMainThread(ApproveEvent event) {
        // Only sync like state changes coming from other polymerize tabs
        if (event.from.startsWith("poly")) {
            // An event carrying this tab's own tag is skipped. For example, on tab 1 an event from
            // "poly2" is applied and one from "poly1" is not.
            if (!event.from.equals("poly" + String.valueOf(tab))) {
                // Only the first feed with a matching feedId is updated, then the loop stops. If
                // no feed matches, nothing changes.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (((RecommendFeed) adapter.getData().get(i)).feedId == event.feedId) {
                        if (((RecommendFeed) adapter.getData().get(i)).followed = event.like) {
                            ((RecommendFeed) adapter.getData().get(i)).followNumber++;
                        } else {
                            ((RecommendFeed) adapter.getData().get(i)).followNumber--;
                        }
                        adapter.notifyDataSetChanged();
                        // This makes the next onResume redraw the list as well.
                        feedChanged = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume this shows the empty view and starts loading. Later resumes skip it
        // because dataRequested stays true.
        if (!dataRequested) {
            View emptyView = getEmptyView();
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            presenter.setLoading(true);
            dataRequested = true;
        }
        if (feedChanged) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Both the error path and the data path hide the hint and notify the listener, so whoever
        // is waiting on a refresh learns that it ended either way.
        viewHelper.hideHint();
        if (refreshDoneListener != null) {
            refreshDoneListener.onRefreshDone();
        }
    }

    @Override
    public void setData(List<RecommendFeed> data) {
        super.setData(data);
        viewHelper.hideHint();
        if (refreshDoneListener != null) {
            refreshDoneListener.onRefreshDone();
        }
    }

    public final boolean isHeaderStyle() {
        // Example: feed type 3, tab 1 and tabSize 1 give true; tab 2 or tabSize 2 give false.
        return (feedType == TYPE_SHOW || feedType == TYPE_SHOW_SINGLE) && tab == 1 && tabSize == 1;
    }

    @Override
    public void showHeader(@Nullable PolyHeaderInfo headerInfo, @Nullable String headerSource) {
        // A new header block is built on every call, and the old headers are removed before it is
        // added.
        MovieDetailPolyHeaderBlock detailHeader = new MovieDetailPolyHeaderBlock(getActivity());
        adapter.removeAllHeaderView();
        adapter.addHeaderView(detailHeader);
        // A non-empty singleTab turns the list background white.
        if (!TextUtils.isEmpty(singleTab)) {
            recyclerView.setBackgroundColor(Color.WHITE);
        }
        detailHeader.setData(headerInfo, headerSource, tabSize, isHeaderStyle(), bgColor);
        detailHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // The click is logged and the honorary tabs are marked only when the host is
                // MoviePolymerizeActivity; under any other host the tap does nothing.
                if (activity instanceof MoviePolymerizeActivity) {
                    EventTracker.writeClickWithArgs("c_moviepro_n22adtl6", "b_moviepro_or5eo3xf_mc",
                            "movie_id", movieId);
                    ((MoviePolymerizeActivity) activity).markHonoraryTabs();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.bde);
        // A refresh through this handler turns off load-more and then reloads through onRetry.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                adapter.setEnableLoadMore(false);
                onRetry();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Returning false means the frame never starts a refresh from a pull gesture in
                // this fragment.
                return false;
            }
        });
    }
}
