/*
 * Shows a ranked list of CurrentDayBox rows in a pull-to-refresh list, with a DayLayout type
 * selector above it and a pinned title layer drawn over the list. onCreateView stacks the
 * selector, a one-pixel divider and the base list vertically, then places the hidden layer on top
 * in a FrameLayout. onViewCreated adds a title header to the list and a scroll listener that shows
 * the layer once that header rises past a fixed screen line. A selection reaches onPeriodSelected,
 * which updates boardType, the adapter type and column visibility, scrolls to the top and passes
 * the type to DayBoardPresenter. showData and showDate then fill the rows, the title and the as-of
 * date, and boardType also picks the title text and the analytics event id.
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
import com.sankuai.moviepro.model.entities.board.CurrentDayBox;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.DayBoardPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.DayBoardView;
import com.sankuai.moviepro.views.adapters.movieboard.DayBoardAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DayLayout;

import java.util.List;

/**
 * Implements DayBoardView so the presenter can push rows and the as-of date in, and
 * DayLayout.DayChangeListener so the selector above the list can switch board types.
 */
public class BoardDayFragment extends PullToRefreshRcFragment implements DayBoardView, DayLayout.DayChangeListener {
    public static ChangeQuickRedirect patchRedirect10;
    private TextView dayTitleView;
    private LinearLayout realDayTitle;
    private TextView utilDateView;
    private LinearLayout dayBoardLayer;
    private TextView showDayTitleView;
    /**
     * Starts at 5, so selecting type 5 first reloads nothing until the type actually changes.
     */
    private int boardType = 5;
    /**
     * Kept in a field rather than only handed to the observer, so onDestroyView can remove the
     * very same instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public boolean hasFixedHeader() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void setData(Object obj) {
        // Casts the untyped payload to a raw List before delegating, so a payload that is not a
        // List throws ClassCastException here.
        showData((List) obj);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When PatchProxy reports support for this method id, the whole call is answered by
        // PatchProxy.accessDispatch and the layout below is never built; the other guarded methods
        // in this class follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect10, false, 12902, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect10, false, 12902, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        getHostActivity().getSupportActionBar().setTitle("影片日票房排行榜");
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The base class builds the refreshable list; it is added last to the vertical stack, so
        // the selector and the divider sit above it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View lineDivider = inflater.inflate(R.layout.line_one_px, container, false);

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        DayLayout dayLayout = new DayLayout(getActivity());
        dayLayout.setListener(this);
        linearLayout.addView(dayLayout);
        linearLayout.addView(lineDivider);
        linearLayout.addView(view);

        // Inflating against frameLayout with attachToRoot false gives the layer
        // FrameLayout.LayoutParams without attaching it, which is what lets the cast below
        // succeed; the layer starts INVISIBLE until the scroll listener decides otherwise.
        dayBoardLayer = (LinearLayout) inflater.inflate(R.layout.day_board_layer, frameLayout, false);
        dayBoardLayer.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams boardLayerParams = (FrameLayout.LayoutParams)dayBoardLayer.getLayoutParams();
        // The params object is changed in place and is used when the layer is added, so the layer
        // sits 44dp below the frame's top, the same 44dp the scroll listener adds to its
        // threshold.
        boardLayerParams.setMargins(0, DensityUtils.dpToPx(44.0F), 0, 0);
        frameLayout.addView(linearLayout);
        // Added after the stack, so the FrameLayout draws the layer over the list.
        frameLayout.addView(dayBoardLayer);
        return frameLayout;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect10, false, 12903, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect10, false, 12903, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView is passed as parent only to get layout params; addHeaderView makes the
        // title scroll with the rows, so realDayTitle's screen position follows the scroll.
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.board_day_title, getRecyclerView(), false);
        dayTitleView = (TextView) titleView.findViewById(R.id.dayTitle);
        utilDateView = (TextView) titleView.findViewById(R.id.utilDate);
        // showDayTitle exists both in this header and in the pinned layer; this field holds the
        // header copy, and onPeriodSelected toggles both copies.
        showDayTitleView = (TextView) titleView.findViewById(R.id.showDayTitle);
        realDayTitle = (LinearLayout) titleView.findViewById(R.id.real_day_title);
        getRecyclerView().addHeaderView(titleView);

        // Show the pinned title layer once the list title scrolls under the top bars
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12918, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12918, new Class[0], Void.TYPE);
                    return;
                }
                int location[] = new int[2];
                realDayTitle.getLocationOnScreen(location);
                // The threshold is status bar + 44dp + title bar, in pixels. With a 72px status
                // bar, dpToPx(44) returning 132 and a 168px title bar, the line is at 372: a
                // header top at y=300 shows the layer, and one at y=400 hides it.
                if (location[1] < (ScreenConfig.statusBarHeight + DensityUtils.dpToPx(44.0F) + ScreenConfig.titleBarHeight)) {
                    dayBoardLayer.setVisibility(View.VISIBLE);
                } else {
                    dayBoardLayer.setVisibility(View.INVISIBLE);
                }
            }
        };
        view.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here, so its own observer is a new one; the
        // listener sits on the window's observer.
        if (getActivity() != null && scrollChangedListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        // Cleared even when there is no activity, so a later call skips the removal.
        scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        // Without a PatchProxy dispatch this returns a new DayBoardAdapter, the type that
        // onPeriodSelected later casts the list adapter to.
        return (!PatchProxy.isSupport(new Object[0], this, patchRedirect10, false, 12904, new Class[0], RecyclerViewAdapter.class)) ? new DayBoardAdapter(getActivity()) : (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect10, false, 12904, new Class[0], RecyclerViewAdapter.class);
    }

    public DayBoardPresenter buildPresenter() {
        return (!PatchProxy.isSupport(new Object[0], this, patchRedirect10, false, 12905, new Class[0], DayBoardPresenter.class)) ? new DayBoardPresenter() : (DayBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect10, false, 12905, new Class[0], DayBoardPresenter.class);
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect10, false, 12906, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect10, false, 12906, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Hides the loading footer that onPeriodSelected showed, then picks the header title from
        // boardType: 5 gives one fixed string and any other value gives the second.
        hideFooter();
        if (boardType == 5) {
            dayTitleView.setText("影片单日票房排行榜");
        } else {
            dayTitleView.setText("影片首日票房排行榜");
        }
        super.showData(list);
    }

    @Override
    public void onPeriodSelected(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect10, false, 12907, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect10, false, 12907, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The footer loader is shown and the list reloaded only when the type actually changes.
        if (boardType != type) {
            // Example: with boardType 5 and type 6, showDayTitle is hidden in both header and
            // layer, the adapter is set to 6, the list jumps to row 0 and the presenter is given
            // 6; choosing 5 again restores visibility and sets the adapter to 5.
            showFooterLoading();
            boardType = type;
            if (boardType == 5) {
                showDayTitleView.setVisibility(View.VISIBLE);
                // The layer's copy is looked up on each call, because only the header copy is kept
                // in a field.
                dayBoardLayer.findViewById(R.id.showDayTitle).setVisibility(View.VISIBLE);
                if (getRecyclerView().getAdapter() != null) {
                    ((DayBoardAdapter) getRecyclerView().getAdapter()).setType(5);
                }
            } else {
                showDayTitleView.setVisibility(View.GONE);
                dayBoardLayer.findViewById(R.id.showDayTitle).setVisibility(View.GONE);
                ((DayBoardAdapter) getRecyclerView().getAdapter()).setType(6);
            }
            // The layer is hidden and the list is scrolled to row 0 so the new board starts at its
            // header; the scroll listener shows the layer again once the header passes the
            // threshold.
            dayBoardLayer.setVisibility(View.INVISIBLE);
            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(0, 0);
            ((DayBoardPresenter) getPresenter()).setBoardType(type);
            // The footer shown above stays up until showData calls hideFooter.
            setLoading(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, patchRedirect10, false, 12908, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, patchRedirect10, false, 12908, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The row at position is cast to CurrentDayBox; its movieId and movieName go into the
        // event params, the event id follows boardType, and the same movieId then opens the detail
        // page after logging.
        CurrentDayBox currentDayBox = (CurrentDayBox) getRecyclerAdapter().getItem(position);
        String eventId = boardType == 5 ? "b_bdPXD" : "b_Nwbf7";
        Analytics.setPageName("");
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        params.put("movieId", currentDayBox.movieId);
        params.put("movie_name", currentDayBox.movieName);
        Analytics.logEvent(eventId, "click", params);
        KnbNavigator.getInstance().openMovieDetail(getActivity(), currentDayBox.movieId);
    }

    @Override
    public void showDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect10, false, 12909, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect10, false, 12909, new Class[]{String.class}, Void.TYPE);
        } else {
            // Writes the date, in parentheses after a fixed prefix, into the header's utilDate
            // view only; the pinned layer is not updated here.
            utilDateView.setText("(截至" + date + ")");
        }
    }
}
