/*
 * Shows a total box-office list filtered by year, with a header that carries the year's title and
 * a date or total line, plus a floating copy of that header over the list. initView adds the
 * header, connects the year picker, sends item clicks to tracking and to the movie detail page,
 * and shows or hides the floating layer as the list scrolls. onYearSelected stores the year,
 * retitles the header, tracks the choice, scrolls up, opens a loading dialog and asks the
 * presenter for that year. showHeaderText then closes the dialog and fills in the date line. Index
 * 0 is handled apart from real year numbers throughout.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.YearBoardPresenter;
import com.sankuai.moviepro.modules.statistics.AnalyticsTracker;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.views.adapter.movieboard.NewYearAdapter;
import com.sankuai.moviepro.views.custom_views.YearLayout;

import java.util.Calendar;
import java.util.List;

public class BoardYearActivity extends PtrRcActivity implements YearBoardView<List<YearlyBox>>, YearLayout.YearListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Inner part of the header whose on-screen top decides whether the floating layer is visible.
     */
    public View realYearTitle;
    @BindView(R.id.layer_year_title)
    public View layerTitle;
    @BindView(R.id.year_layout)
    public YearLayout mYearLayout;
    @BindView(R.id.root_layout)
    public View root;
    /**
     * Taken from the header in initView. onYearSelected writes this title, and showHeaderText
     * writes dateView.
     */
    private TextView sumTitleView;
    private TextView dateView;
    /**
     * Starts at 0 (all years), so a first onYearSelected(0) returns early without tracking or
     * loading.
     */
    private int yearIndex = 0;

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return createYearPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.board_year_new;
    }

    @Override
    public void initView() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12026, new Class[0], Void.TYPE)) {
            getSupportActionBar().setTitle(getString(R.string.movie_total_boxoffice_list));
            // Inflated with the list as parent but not attached, so it gets list layout params
            // before the adapter adds it as a header.
            View title = LayoutInflater.from(getContext()).inflate(R.layout.board_year_title, mRecycleView, false);
            sumTitleView = (TextView) title.findViewById(R.id.sumTitle);
            dateView = (TextView) title.findViewById(R.id.utilDate);
            realYearTitle = title.findViewById(R.id.real_year_title);
            adapter.addHeaderView(title);
            // The listener goes first: init selects the start year and tells it.
            mYearLayout.setYearListener(this);
            mYearLayout.init();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 12040, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 12040, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The clicked row's YearlyBox supplies the tracked movieId and name, and the
                    // same id opens the detail page.
                    YearlyBox box = (YearlyBox) BoardYearActivity.this.adapter.getItem(position);
                    ArrayMap map = new ArrayMap();
                    map.put("movieId", box.movieId);
                    map.put("movie_name", box.movieName);
                    AnalyticsTracker.track("b_xXAGk", "click", (Object) map);
                    BoardYearActivity.this.knbModule.openMovieDetail(BoardYearActivity.this.getContext(), box.movieId);
                }
            });
            // Show the floating title once the list header scrolls up under the toolbar
            mRecycleView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollChanged() {
                    if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12041, new Class[0], Void.TYPE)) {
                        // This is the same test as on the market board. With both insets at 0 and
                        // dp2px(44) at 132, a header top at y=-50, after scrolling off screen,
                        // still shows the layer.
                        int[] location = new int[2];
                        realYearTitle.getLocationOnScreen(location);
                        // Only the lower edge is checked. The layer shows while the header's top is
                        // above the toolbar's bottom edge, including once it has left the screen.
                        if (location[1] < ScreenConfig.topInset + DensityUtils.dp2px(44.0f) + ScreenConfig.extraTopInset) {
                            layerTitle.setVisibility(View.VISIBLE);
                        } else {
                            layerTitle.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12041, new Class[0], Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12026, new Class[0], Void.TYPE);
        }
    }


    @Override
    public BaseQuickAdapter<YearlyBox, BaseViewHolder> createAdapter() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12027, new Class[0], BaseQuickAdapter.class)) {
            return new NewYearAdapter();
        } else {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12027, new Class[0], BaseQuickAdapter.class);
        }
    }

    @NonNull
    public YearBoardPresenter createYearPresenter() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12028, new Class[0], YearBoardPresenter.class)) {
            return new YearBoardPresenter();
        } else {
            return (YearBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12028, new Class[0], YearBoardPresenter.class);
        }
    }

    @Override
    public void showHeaderText(YearlyBoxList list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 12029, new Class[]{YearlyBoxList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 12029, new Class[]{YearlyBoxList.class}, Void.TYPE);
            return;
        }
        // Ends the loading dialog opened in onYearSelected.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // yearIndex holds either 0 or a year number, so comparing it with the calendar's YEAR
        // field picks out the current year.
        Calendar calendar = DateUtils.getNowCalendar();
        if (yearIndex == calendar.get(Calendar.YEAR)) {
            // For the current year, an empty header date leaves the date line unchanged. Otherwise
            // the line shows the date, the cinema total and its unit.
            if (!TextUtils.isEmpty(list.getHeaderDate()))
                dateView.setText("(" + getString(R.string.so_far) + list.getHeaderDate() + "  " + getString(R.string.cinema_total_box) + list.sumBox + getString(R.string.yuan) + ")");
        } else {
            // The all-years view shows only the date, and any other year shows only the total box.
            if (yearIndex == 0) {
                dateView.setText("(" + getString(R.string.so_far) + list.getHeaderDate() + ")");
            } else {
                dateView.setText("(" + getString(R.string.cinema_total_box) + list.sumBox + getString(R.string.yuan) + ")");
            }
        }
    }

    @Override
    public void onYearSelected(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, 12030, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, 12030, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (yearIndex != index) {
            yearIndex = index;
            switch (index) {
                case 0:
                    sumTitleView.setText(getString(R.string.board_year_sum));
                    break;
                default:
                    // A real year is shown as its number followed by the R.string.board_year text;
                    // index N gives "N" plus that string.
                    sumTitleView.setText(String.valueOf(index) + getString(R.string.board_year));
                    break;
            }
            // Tracking sends the all-label string for 0 and the boxed year number otherwise, so
            // the type of the tracked value depends on the case.
            AnalyticsTracker.track("b_R9CJG", "name", (index == 0) ? (Object) getString(R.string.hot_projects_all) : (Object) index);
            layerTitle.setVisibility(View.INVISIBLE);
            ((LinearLayoutManager) mRecycleView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            // The dialog is shown after scrolling to the top. It stays until showHeaderText dismisses
            // it.
            statusViewManager.showProgress(getSupportFragmentManager());
            ((YearBoardPresenter) getPresenter()).loadYear(index, null, null, null);
        }
    }

    public boolean isRefreshEnabled() {
        return true;
    }
}
