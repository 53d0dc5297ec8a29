/*
 * Shows cinema search results in a list where a click follows or unfollows the cinema. The parent
 * search fragment passes keyword, city id and mode in a Bundle. applyArguments reads these and,
 * when the mode key is present and a presenter is attached, asks CinemaSearchPresenter to search.
 * isInitialLoad keeps the first application from resetting the offset, while later updates set it
 * to 0 and reload. Loaded data and errors both go through notifyParentUpdate, so the parent
 * NoticeSuggestFragment hides its loading state either way.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.os.Bundle;
import android.support.v4.app.p;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.movie.recyclerviewlib.adapter.RecyclerItemType;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.CinemaSearched;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaSearchPresenter;
import com.sankuai.moviepro.utils.CinemaFollowManager;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.ToastUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.views.activities.CinemaSearchActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaSearchAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.fragments.movie.NoticeSuggestFragment;

import java.util.List;

public class CinemaSearchResultFragment extends PullToRefreshRcFragment {

    String cinemaKey;
    private int cityId;
    boolean isInitialLoad;

    @Override
    protected List parseData(Object data) {
        // The list comes back unchanged; the detour through onDataLoaded only notifies the parent.
        return onDataLoaded((List) data);
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Setting the flag first makes the following applyArguments skip setOffset(0) and clear
        // the flag itself.
        isInitialLoad = true;
        applyArguments(i());
        ((CinemaSearchPresenter) getAttachedPresenter()).init();
        b(false);
    }

    private void applyArguments(Bundle args) {
        // A null Bundle returns before the flag is touched, so the next non-null Bundle is still
        // treated as the first.
        if (args == null) {
            return;
        }

        if (!isInitialLoad) {
            setOffset(0);
        } else {
            isInitialLoad = false;
        }

        cinemaKey = args.getString("cinema_key");
        cityId = args.getInt("cityId");
        // Only the presence of the mode key is checked here; its value is never read in this
        // class.
        if (args.containsKey("sourch_source") && getAttachedPresenter() != null) {
            ((CinemaSearchPresenter) getAttachedPresenter()).search(cinemaKey, cityId);
        }
    }

    @Override
    protected FrameLayout createProgressView() {
        FrameLayout progressFrame = new FrameLayout(j());
        progressFrame.setVisibility(View.GONE);
        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The indicator sits 90dp below the top, centred horizontally, and the frame starts out
        // GONE.
        progressLayoutParams.topMargin = DisplayUtils.dpToPx(90.0f);
        progressLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressFrame.addView(getBaseActivity().layoutInflater.inflate(R.layout.movie_progress, null), progressLayoutParams);
        return progressFrame;
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    public void updateArguments(Bundle args) {
        // Arguments passed while o() is false are dropped, not queued.
        if (o()) {
            applyArguments(args);
            reload();
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);

        // This static flag is set on every item click, whether the click follows or unfollows.
        CinemaSearchActivity.cinemaSelected = true;
        getBaseActivity().refreshHelper.markDirty();
        getBaseActivity().refreshHelper.sync(j());

        CinemaFollowManager followManager = ((CinemaSearchPresenter) getAttachedPresenter()).followManager;
        // The cinema id as a string is the key for follow lookups, unfollow and follow alike.
        CinemaSearched cinemaSearched = (CinemaSearched) getAdapter().getData().get(position);
        String key = String.valueOf(cinemaSearched.cinemaId);
        // A followed cinema is unfollowed and logged with value 2; otherwise it is followed and
        // logged with value 1.
        if (followManager.isFollowed(key)) {
            Analytics.logEvent(cinemaSearched.cinemaId, "选择影院页", "点击关注", String.valueOf(2));
            followManager.unfollow(key);
        } else {
            // 关注数量上限为50
            if (followManager.getCount() >= 50) {
                // The cap is checked only when following, so unfollowing still works at 50.
                // Returning here also skips the redraw and hiding the cancel button.
                ToastUtils.makeText(j(), R.string.notice_max, 0).show();
                return;
            }
            Analytics.logEvent(cinemaSearched.cinemaId, "选择影院页", "点击关注", String.valueOf(1));
            // The city recorded is the one from the most recently applied arguments.
            followManager.follow(cityId, key, cinemaSearched.cinemaName);
        }
        getAdapter().notifyDataSetChanged();

        ((CinemaSearchFragment) n()).cancelButton.setVisibility(View.GONE);
    }

    private void notifyParentUpdate() {
        p parent = n();
        // Parents of any other type get no callback.
        if (parent != null && parent instanceof NoticeSuggestFragment) {
            ((NoticeSuggestFragment) parent).hideLoading();
        }
    }

    @Override
    protected RecyclerItemType<CinemaSearched> createAdapter() {
        // The adapter shares the presenter's follow manager, so a toggle followed by
        // notifyDataSetChanged redraws from the same state. This needs the presenter to be
        // attached already.
        return new CinemaSearchAdapter(getBaseActivity(), ((CinemaSearchPresenter) getAttachedPresenter()).followManager);
    }

    protected List<CinemaSearched> onDataLoaded(List<CinemaSearched> data) {
        notifyParentUpdate();
        return data;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Errors also hide the parent's loading state, so it does not stay shown after a failed
        // search.
        notifyParentUpdate();
    }

    public CinemaSearchPresenter createPresenter() {
        return new CinemaSearchPresenter(getBaseActivity());
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.empty_search_cinema;
    }

    @Override
    protected String getEmptyText() {
        return e_(R.string.empty_cinema);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ((CinemaSearchPresenter) getAttachedPresenter()).refresh();
    }

    public void scrollToTop() {
        // This is a no-op until both the recycler view and its layout manager exist.
        if (getRecyclerView() == null || getRecyclerView().getLayoutManager() == null) {
            return;
        }

        getRecyclerView().getLayoutManager().c(0);
    }
}
