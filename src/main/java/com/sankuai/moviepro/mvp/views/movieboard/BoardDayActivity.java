/*
 * Shows a pull-to-refresh daily box-office list whose period is switched through a DayLayout.
 * initView adds a header with the list title, the date and a secondary title. It also watches
 * scrolling so that a floating copy of the title (layerTitle) appears once the header passes under
 * the top bars. When DayLayout reports a new period type, onPeriodSelected shows a progress
 * dialog, changes the adapter's displayed days and the title visibility, scrolls to the top and
 * passes the type to the DayBoardPresenter. Data arriving through setData goes to onDataLoaded,
 * which dismisses the dialog and sets the header title. Tapping a row logs analytics and opens
 * that movie's detail page.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.board.CurrentDayBox;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.DayBoardPresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.views.adapter.movieboard.NewDayAdapter;
import com.sankuai.moviepro.views.custom_views.DayLayout;

import java.util.List;

public class BoardDayActivity extends PtrRcActivity implements BaseQuickAdapter.OnItemClickListener, DayBoardView, DayLayout.DayChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.daylayout)
    DayLayout mDaylayout;
    @BindView(R.id.year_line)
    View mYearLine;
    @BindView(R.id.layer_year_title)
    View layerTitle;
    private TextView dayTitleView;
    private TextView utilDateView;
    private TextView showDayTitleView;
    private LinearLayout realDayTitleLayout;
    /**
     * Period type: 5 is the initial value and selects the board_day title and five display days;
     * any other type selects the first-day title and six display days.
     */
    private int dayType = 5;

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        // Delegates so that the presenter is a DayBoardPresenter, which the casts in
        // onPeriodSelected depend on.
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        onDataLoaded((List) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_board_day_new;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12018, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12018, new Class[0], Void.TYPE);
            return;
        }
        getSupportActionBar().setTitle(getString(R.string.day_boxoffice_list));
        // Inflated with mRecycleView as the layout parent but not attached to it, so it can be
        // added as the adapter header.
        View header = getLayoutInflater().inflate(R.layout.board_day_title, mRecycleView, false);

        dayTitleView = (TextView) header.findViewById(R.id.dayTitle);
        utilDateView = (TextView) header.findViewById(R.id.utilDate);
        showDayTitleView = (TextView) header.findViewById(R.id.showDayTitle);
        realDayTitleLayout = (LinearLayout) header.findViewById(R.id.real_day_title);
        // realDayTitleLayout, which the scroll listener below reads, lives in this header.
        adapter.addHeaderView(header);
        mDaylayout.setListener(this);

        adapter.setOnItemClickListener(this);
        // Registered on the view tree, so it fires on any scroll change in the window, not only on
        // list scrolling; each call reads the header's position on screen.
        mRecycleView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12039, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12039, new Class[0], Void.TYPE);
                    return;
                }
                // Example: with a 24 px status bar, 44 dp at 132 px and an offset of 0, the
                // floating title appears once the header's top is above y = 156 on screen.
                int[] position = new int[2];
                realDayTitleLayout.getLocationOnScreen(position);
                // show the floating title once the header scrolls under the top bars
                if (position[1] < ScreenConfig.statusBarHeight + DensityUtils.dp2px(44.0F) + ScreenConfig.titleBarOffset) {
                    layerTitle.setVisibility(View.VISIBLE);
                } else {
                    layerTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Turns on pull-to-refresh for this list.
     */
    public boolean enablePullRefresh() {
        return true;
    }

    @NonNull
    public DayBoardPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12019, new Class[0], DayBoardPresenter.class)) {
            return (DayBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12019, new Class[0], DayBoardPresenter.class);
        }
        return new DayBoardPresenter();
    }

    @Override
    public BaseQuickAdapter<CurrentDayBox, BaseViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12020, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12020, new Class[0], BaseQuickAdapter.class);
        } else {
            return new NewDayAdapter();
        }
    }

    @Override
    public void showDate(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 12021, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 12021, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The date appears in parentheses after 截至 ("as of").
        utilDateView.setText("(截至" + text + ")");
    }

    public void onDataLoaded(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 12022, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 12022, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Dismisses the loading dialog shown by onPeriodSelected before the list is refreshed.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // The title follows the current dayType, which onPeriodSelected sets before the reload, so
        // it matches the period the data was requested for.
        if (dayType == 5) {
            dayTitleView.setText(getString(R.string.board_day));
        } else {
            dayTitleView.setText(getString(R.string.first_day_boxoffice_list));
        }
        // Hands the list to the pull-to-refresh base class, which fills the adapter.
        super.setData(list);
    }

    @Override
    public void onPeriodSelected(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 12023, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 12023, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Selecting the current type again does nothing: no dialog is shown and no reload starts.
        if (dayType != type) {
            // The progress dialog shown here is dismissed in onDataLoaded.
            statusViewManager.showProgress(getSupportFragmentManager());
            this.dayType = type;
            // Type 5 shows the secondary title in both the header and the floating layer; any
            // other type hides it in both.
            if (dayType == 5) {
                showDayTitleView.setVisibility(View.VISIBLE);
                layerTitle.findViewById(R.id.showDayTitle).setVisibility(View.VISIBLE);
                if (mRecycleView.getAdapter() != null) {
                    ((NewDayAdapter) mRecycleView.getAdapter()).setDisplayDays(5);
                }
            } else {
                showDayTitleView.setVisibility(View.GONE);
                layerTitle.findViewById(R.id.showDayTitle).setVisibility(View.GONE);
                ((NewDayAdapter) mRecycleView.getAdapter()).setDisplayDays(6);
            }
            // The floating title is hidden because the list is then scrolled back to position 0,
            // where the header itself is visible. After that, the presenter receives the new type.
            layerTitle.setVisibility(View.INVISIBLE);
            ((LinearLayoutManager) mRecycleView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            ((DayBoardPresenter) getPresenter()).setBoardType(type);
            ((DayBoardPresenter) getPresenter()).setLoading(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 12024, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 12024, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        CurrentDayBox currentDayBox = (CurrentDayBox) adapter.getItem(position);
        // The event id depends on dayType: b_bdPXD for type 5 and b_Nwbf7 for any other type.
        String word = dayType == 5 ? "b_bdPXD" : "b_Nwbf7";
        AnalyticsTracker.logEvent("");
        // The event parameters carry the clicked movie's id and name.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("movieId", currentDayBox.movieId);
        map.put("movie_name", currentDayBox.movieName);
        AnalyticsTracker.logEventWithParams(word, "click", map);
        // Opens the movie detail page for the same movie id.
        knbModule.openMovieDetail(this, currentDayBox.movieId);
    }
}
