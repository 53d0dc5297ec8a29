/*
 * Shows a market box-office list in a pull-to-refresh list, with a BoardMarketLayout tab strip
 * above it and a pinned title layer drawn over the list. onCreateView stacks the tabs, a one-pixel
 * divider and the base list, and lays the hidden layer on top in a FrameLayout. onViewCreated adds
 * a title header to the list and a scroll listener that shows the layer once the header passes a
 * fixed screen line. A tab change reaches onTabSelected, which stores marketPeriod, passes it to
 * MarketBoardPresenter, retitles the header, hides the layer and scrolls to the top. showDate then
 * hides the loading footer and writes the as-of date into the header.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MarketBoardPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MarketBoardView;
import com.sankuai.moviepro.views.adapters.movieboard.MarketBoardAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.BoardMarketLayout;

public class BoardMarketFragment extends PullToRefreshRcFragment implements MarketBoardView, BoardMarketLayout.TabListener {
    public static ChangeQuickRedirect patchRedirect11;
    private View marketTitleView;
    private LinearLayout marketBoardLayer;
    private LinearLayout realMarketTitle;
    /**
     * Held in a field so onDestroyView removes the same instance it added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Starts at 0, so choosing tab 0 first is ignored by onTabSelected; only periods 0, 1 and 2
     * have a title of their own.
     */
    int marketPeriod = 0;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When PatchProxy reports support for this method id, the call is answered by
        // PatchProxy.accessDispatch and none of the views below are built; the other guarded
        // methods here do the same.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect11, false, 12912, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect11, false, 12912, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        getHostActivity().getSupportActionBar().setTitle("大盘票房排行榜");
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The base class's refreshable list goes last in the vertical stack, below the tabs and
        // the divider.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View lineDivider = inflater.inflate(R.layout.line_one_px, container, false);

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        BoardMarketLayout marketLayout = new BoardMarketLayout(getActivity());
        marketLayout.setListener(this);
        linearLayout.addView(marketLayout);
        linearLayout.addView(lineDivider);
        linearLayout.addView(view);
        // Inflated with frameLayout as parent but not attached, so its params are
        // FrameLayout.LayoutParams and the cast below holds; it starts hidden.
        marketBoardLayer = (LinearLayout) inflater.inflate(R.layout.market_board_layer, frameLayout, false);
        marketBoardLayer.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams boardLayerParams = (FrameLayout.LayoutParams)marketBoardLayer.getLayoutParams();
        // The margin changes the params in place before addView, placing the layer 44dp down, the
        // same 44dp used in the scroll threshold.
        boardLayerParams.setMargins(0, DensityUtils.dpToPx(44.0F), 0, 0);
        frameLayout.addView(linearLayout);
        // The last child of a FrameLayout is drawn on top, so the layer covers the list.
        frameLayout.addView(marketBoardLayer);
        return frameLayout;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect11, false, 12913, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect11, false, 12913, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // The whole header view is kept, not just its title, so onTabSelected and showDate can
        // find marketTitle and utilDate by id on each call.
        marketTitleView = LayoutInflater.from(getActivity()).inflate(R.layout.board_market_title, getRecyclerView(), false);
        realMarketTitle = (LinearLayout) marketTitleView.findViewById(R.id.real_market_title);
        getRecyclerView().addHeaderView(marketTitleView);
        // Show the pinned title layer once the list title scrolls under the top bars
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12901, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12901, new Class[0], Void.TYPE);
                    return;
                }
                int location[] = new int[2];
                realMarketTitle.getLocationOnScreen(location);
                // Example: with a 60px status bar, dpToPx(44) returning 88 and a 112px title bar,
                // the line is at 260; the layer shows while the header's top is above y=260 and
                // hides otherwise.
                if (location[1] < (ScreenConfig.statusBarHeight + DensityUtils.dpToPx(44.0F) + ScreenConfig.titleBarHeight)) {
                    marketBoardLayer.setVisibility(View.VISIBLE);
                } else {
                    marketBoardLayer.setVisibility(View.INVISIBLE);
                }
            }
        };
        view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here, so its own observer is a new one; the
        // listener sits on the window's observer.
        if (scrollListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            // Nulled only inside the check, so when getActivity() is null the field keeps the
            // listener.
            scrollListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        // Without a PatchProxy dispatch this returns a new MarketBoardAdapter bound to the
        // activity.
        return (!PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 12914, new Class[0], RecyclerViewAdapter.class)) ? new MarketBoardAdapter(getActivity()) : (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 12914, new Class[0], RecyclerViewAdapter.class);
    }

    public MarketBoardPresenter buildPresenter() {
        return (!PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 12915, new Class[0], MarketBoardPresenter.class)) ? new MarketBoardPresenter() : (MarketBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 12915, new Class[0], MarketBoardPresenter.class);
    }

    @Override
    public void onTabSelected(int period) {
        if (PatchProxy.isSupport(new Object[]{new Integer(period)}, this, patchRedirect11, false, 12916, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(period)}, this, patchRedirect11, false, 12916, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The footer loader is shown only when the period changes.
        if (marketPeriod != period) {
            showFooterLoading();
            marketPeriod = period;
            ((MarketBoardPresenter) getPresenter()).setPeriod(marketPeriod);
            // Periods 0, 1 and 2 each map to a string resource; any other value leaves the
            // previous title in place.
            switch (marketPeriod) {
                case 0:
                    ((TextView) marketTitleView.findViewById(R.id.marketTitle)).setText(getString(R.string.board_market_day));
                    break;
                case 1:
                    ((TextView) marketTitleView.findViewById(R.id.marketTitle)).setText(getString(R.string.board_market_week));
                    break;
                case 2:
                    ((TextView) marketTitleView.findViewById(R.id.marketTitle)).setText(getString(R.string.board_market_month));
                    break;
            }
            // Hiding the layer and jumping to row 0 restarts the list at its header for the new
            // period.
            marketBoardLayer.setVisibility(View.INVISIBLE);
            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(0, 0);
            setLoading(false);
        }
    }

    @Override
    public void showDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect11, false, 12917, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect11, false, 12917, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The footer that onTabSelected showed is hidden here, before the date is written into the
        // header's utilDate view.
        hideFooter();
        ((TextView) marketTitleView.findViewById(R.id.utilDate)).setText("(截至" + date + ")");
    }
}
