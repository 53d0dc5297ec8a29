/*
 * Shows a pull-to-refresh list filled by MovieCompareRecAdapter and backed by a
 * MovieBoardPresenter, with a fixed footer button under the list. onCreateView wraps the base view
 * in a vertical LinearLayout where the list takes the space left by the footer, which stays pinned
 * at the bottom. onViewCreated adds a second footer inside the recycler view, and that one scrolls
 * with the items. A tap on the pinned footer reaches onClick, which logs an analytics event and
 * opens the custom comparison screen. The fragment itself is also passed to the adapter.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieBoardPresenter;
import com.sankuai.moviepro.views.adapter.movieboard.MovieCompareRecAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;

public class MovieCompareRecFragment extends PullToRefreshRcFragment implements View.OnClickListener {
    // Robust hotfix redirect; non-null when a patch is active
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10376)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10376);
        } else {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            // Inflated with the new layout as parent for its params but not attached; it is added
            // after the list so it sits below it.
            View footerView = inflater.inflate(R.layout.add_notice, layout, false);
            footerView.setOnClickListener(this);
            TextView tvFooter = (TextView) footerView.findViewById(R.id.add_txt);
            tvFooter.setText("自定义影片对比");
            // Height 0 with weight 1 makes the list fill whatever the footer leaves, which is why
            // onCreateView returns the wrapper instead of the base view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            params.weight = 1.0F;
            layout.addView(view, params);
            layout.addView(footerView);
            return layout;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10377)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10377);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // This footer lives inside the recycler view, so it scrolls with the list, unlike the
            // pinned one from onCreateView.
            View footView = LayoutInflater.from(getContext()).inflate(R.layout.compare_rc_bottom, getRecyclerView(), false);
            getRecyclerView().addFooterView(footView);
        }
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 10378)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 10378);
        } else {
            return new MovieCompareRecAdapter(getContext(), this);
        }
    }

    public MovieBoardPresenter newPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 10379)) {
            return (MovieBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 10379);
        } else {
            return new MovieBoardPresenter();
        }
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10380)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10380);
        } else {
            // onClick does not check which view was tapped, so every view this fragment listens to
            // logs the same event and opens the same screen.
            AnalyticsTracker.trackEvent("b_gvWP8");
            MovieNavigator.openCustomCompare(getContext());
        }

    }
}
