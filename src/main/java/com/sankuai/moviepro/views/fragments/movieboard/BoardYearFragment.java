/*
 * Shows a yearly box-office list of YearlyBox rows in a pull-to-refresh list, with a YearLayout
 * year picker above it and a pinned title layer drawn over the list. onCreateView stacks the
 * picker, a one-pixel divider and the base list, and puts the hidden layer on top in a
 * FrameLayout. onViewCreated adds a title header, calls yearLayout.init() and registers a scroll
 * listener that shows the layer once the header passes a fixed line. onYearSelected stores
 * selectedYear, retitles the header, logs the choice and asks YearBoardPresenter to load that
 * year. showHeaderText then hides the footer and writes a date and/or total text chosen by
 * comparing selectedYear with the current year.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.YearBoardPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.YearBoardView;
import com.sankuai.moviepro.views.adapters.movieboard.YearBoardAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.YearLayout;

import java.util.Calendar;
import java.util.List;

/**
 * Implements YearBoardView typed to a list of YearlyBox so the presenter can push rows and header
 * data, and YearLayout.YearListener so picker choices reach onYearSelected.
 */
public class BoardYearFragment extends PullToRefreshRcFragment implements YearBoardView<List<YearlyBox>>, YearLayout.YearListener {
    public static ChangeQuickRedirect patchRedirect12;
    private LinearLayout yearBoardLayer;
    /**
     * Package-private; created in onCreateView and initialised in onViewCreated, so init always
     * runs on a picker that already exists.
     */
    YearLayout yearLayout;
    private TextView sumTitleView;
    /**
     * 0 stands for all years here: onYearSelected titles it with board_year_sum, and
     * showHeaderText shows only the as-of date for it. Because it starts at 0, choosing 0 first is
     * ignored.
     */
    private int selectedYear = 0;
    private LinearLayout realYearTitle;
    private TextView dateView;

    public boolean hasFixedHeader() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When PatchProxy reports support for this method id, the call is answered by
        // PatchProxy.accessDispatch instead of building the layout below; the other guarded
        // methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect12, false, 12893, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect12, false, 12893, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        getHostActivity().getSupportActionBar().setTitle("影片总票房排行榜");
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View lineDivider = inflater.inflate(R.layout.line_one_px, container, false);

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Stored in a field because onViewCreated must call init() on this same picker.
        yearLayout = new YearLayout(getActivity());
        yearLayout.setYearListener(this);
        linearLayout.addView(yearLayout);
        linearLayout.addView(lineDivider);
        linearLayout.addView(view);
        // Inflated with frameLayout as parent but not attached, so its params are
        // FrameLayout.LayoutParams and the margin cast below holds.
        yearBoardLayer = (LinearLayout) inflater.inflate(R.layout.year_board_layer, frameLayout, false);
        yearBoardLayer.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams boardLayerParams = (FrameLayout.LayoutParams)yearBoardLayer.getLayoutParams();
        // Pushes the layer 44dp down from the frame's top, matching the 44dp in the scroll
        // threshold.
        boardLayerParams.setMargins(0, DensityUtils.dpToPx(44.0F), 0, 0);
        frameLayout.addView(linearLayout);
        frameLayout.addView(yearBoardLayer);
        return frameLayout;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect12, false, 12894, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect12, false, 12894, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The header is added to the list so it scrolls with the rows; its real_year_title is the
        // view the scroll listener measures.
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.board_year_title, getRecyclerView(), false);
        sumTitleView = (TextView) titleView.findViewById(R.id.sumTitle);
        realYearTitle = (LinearLayout) titleView.findViewById(R.id.real_year_title);
        dateView = (TextView) titleView.findViewById(R.id.utilDate);
        getRecyclerView().addHeaderView(titleView);
        // Called only after sumTitleView, dateView and realYearTitle are bound and the header is
        // added, so any onYearSelected that init triggers can write to them.
        yearLayout.init();
        // Show the pinned title layer once the list title scrolls under the top bars
        view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12892, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12892, new Class[0], Void.TYPE);
                    return;
                }
                int location[] = new int[2];
                realYearTitle.getLocationOnScreen(location);
                // Shows the layer while the header's top is above status bar + 44dp + title bar;
                // for example, with a total of 300px, a top at y=250 shows it and a top at y=350
                // hides it.
                if (location[1] < (ScreenConfig.statusBarHeight + DensityUtils.dpToPx(44.0F) + ScreenConfig.titleBarHeight)) {
                    yearBoardLayer.setVisibility(View.VISIBLE);
                } else {
                    yearBoardLayer.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return (!PatchProxy.isSupport(new Object[0], this, patchRedirect12, false, 12895, new Class[0], RecyclerViewAdapter.class)) ? new YearBoardAdapter(getActivity()) : (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect12, false, 12895, new Class[0], RecyclerViewAdapter.class);
    }

    public YearBoardPresenter buildPresenter() {
        return (!PatchProxy.isSupport(new Object[0], this, patchRedirect12, false, 12896, new Class[0], YearBoardPresenter.class)) ? new YearBoardPresenter() : (YearBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect12, false, 12896, new Class[0], YearBoardPresenter.class);
    }

    @Override
    public void onYearSelected(int year) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year)}, this, patchRedirect12, false, 12897, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(year)}, this, patchRedirect12, false, 12897, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Choosing the same year again does nothing. Example: year N gives a title of N followed
        // by the board_year string, and 0 gives board_year_sum.
        if (selectedYear != year) {
            selectedYear = year;
            switch (selectedYear) {
                case 0:
                    sumTitleView.setText(getString(R.string.board_year_sum));
                    break;
                default:
                    sumTitleView.setText(String.valueOf(selectedYear) + getString(R.string.board_year));
                    break;
            }
            // The logged value is the fixed label for 0 and the boxed year otherwise; the Object
            // cast lets both arms of the conditional share one type.
            Analytics.logEvent("b_R9CJG", "name", year == 0 ? "全部" : (Object) Integer.valueOf(year));
            yearBoardLayer.setVisibility(View.INVISIBLE);
            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(0, 0);
            ((YearBoardPresenter) getPresenter()).loadYear(selectedYear, null, null, null);
            showFooterLoading();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, patchRedirect12, false, 12898, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, patchRedirect12, false, 12898, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The row at position is cast to YearlyBox; its movieId and movieName are logged under a
        // fixed event id, and the same movieId then opens the detail page.
        YearlyBox yearlyBox = (YearlyBox) getRecyclerAdapter().getItem(position);
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        params.put("movieId", yearlyBox.movieId);
        params.put("movie_name", yearlyBox.movieName);
        Analytics.logEvent("b_xXAGk", "click", (Object) params);
        KnbNavigator.getInstance().openMovieDetail(getActivity(), yearlyBox.movieId);
    }

    @Override
    public void showHeaderText(YearlyBoxList boxList) {
        if (PatchProxy.isSupport(new Object[]{boxList}, this, patchRedirect12, false, 12899, new Class[]{YearlyBoxList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boxList}, this, patchRedirect12, false, 12899, new Class[]{YearlyBoxList.class}, Void.TYPE);
            return;
        }
        hideFooter();
        // Three cases follow: the current calendar year shows the as-of date plus the total, or
        // the total alone when the header date is empty; 0 shows only the as-of date; any other
        // year shows only the total.
        Calendar calendar = DateUtils.getCalendar();
        if (selectedYear == calendar.get(Calendar.YEAR)) {
            // For the current year, show the as-of date and the running total when a header date
            // exists; otherwise show the total only.
            if (!TextUtils.isEmpty(boxList.getHeaderDate())) {
                dateView.setText("(截至" + boxList.getHeaderDate() + "  总票房" + boxList.sumBox + "元)");
            } else {
                dateView.setText("(总票房" + boxList.sumBox + "元)");
            }
        } else if (selectedYear == 0) {
            dateView.setText("(截至" + boxList.getHeaderDate() + ")");
        } else {
            dateView.setText("(总票房" + boxList.sumBox + "元)");
        }
    }
}
