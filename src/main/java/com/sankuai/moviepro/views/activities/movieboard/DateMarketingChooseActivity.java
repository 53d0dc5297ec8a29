/*
 * Shows a picker of marketing schedules grouped by year, with a year tab list beside one flat
 * schedule list. The presenter delivers an AllDateMarketingEvent to setData, which flattens it,
 * marks the preselected schedule, scrolls to it and highlights its year. Tapping a year scrolls
 * the list to that year's header, and scrolling the list moves the year highlight. Tapping a
 * schedule returns its id to the caller as the "scheduleid" result extra. The years and items
 * lists are shared by all three listeners and stay null until setData runs.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.movieboard.MarketingEventPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.adapter.movieboard.PeriodScheduleAdapter;
import com.sankuai.moviepro.views.adapter.movieboard.YearTabAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

public class DateMarketingChooseActivity extends MvpActivity<MarketingEventPresenter> implements DataView<AllDateMarketingEvent> {

    /**
     * 当前页面状态
     */
    public EmptyStatusComponent emptyStatus;
    /**
     * 年份 tab RecyclerView
     */
    public RecyclerView yearRecyclerView;
    /**
     * 排期列表 RecyclerView
     */
    public RecyclerView scheduleRecyclerView;
    public YearTabAdapter yearAdapter;
    public PeriodScheduleAdapter scheduleAdapter;
    public LinearLayoutManager scheduleLayoutManager;

    @NonNull
    @Override
    public MarketingEventPresenter createPresenter() {
        return new MarketingEventPresenter(true);
    }

    /**
     * 年份列表数据
     */
    public ArrayList<Integer> years;
    /**
     * 排期列表数据 adapter数据
     */
    public ArrayList<Object> items;
    /**
     * Adapter position and pixel top of the first visible schedule row, as captured by
     * saveScrollPosition; a position of -1 means nothing was saved, so setData scrolls to the
     * selected schedule instead of restoring this spot.
     */
    public int savedPosition = -1;
    public int savedOffset = 0;
    /**
     * 首次滚动回调时不同步年份高亮
     */
    public boolean scrollSyncEnabled = true;

    /**
     * Must run after setContentView in onCreate, since every later step uses these three views.
     */
    public final void bindViews() {
        yearRecyclerView = findViewById(R.id.ang);
        scheduleRecyclerView = findViewById(R.id.b9v);
        emptyStatus = findViewById(R.id.a0s);
    }

    /**
     * Takes the first attached child of the schedule list, whose getTop can be negative when that
     * row is partly scrolled off; scrollToPositionWithOffset later reproduces that offset. Does
     * nothing when the list has no children.
     */
    public final void saveScrollPosition() {
        View firstVisibleView = scheduleLayoutManager.getChildAt(0);
        if (firstVisibleView != null) {
            savedOffset = firstVisibleView.getTop();
            savedPosition = scheduleLayoutManager.getPosition(firstVisibleView);
        }
    }

    public final void initTitleBar() {
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        }, ContextCompat.getDrawable(this, R.drawable.yc), false);

        commonTitleBar.setTitle(getString(R.string.h5), false, false);
    }

    /**
     * When the year is not in years, selectedIndex keeps its old value, but the tabs are still
     * redrawn.
     */
    public final void highlightYear(int year) {
        for (int i = 0; i < years.size(); i++) {
            if (year == (years.get(i))) {
                yearAdapter.selectedIndex = i;
                break;
            }
        }
        yearAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(AllDateMarketingEvent result) {
        // Switches to the content state first, so a null result is then replaced by the empty
        // state through showError.
        setPageState(1);
        if (result == null) {
            showError(new EmptyDataException());
            return;
        }
        // Reverses the year groups here and each group's schedules below, in place, so both run in
        // the opposite order to the response; the result object is changed as well.
        if (result.all != null) {
            Collections.reverse(result.all);
        }
        // Both lists are rebuilt on each call; items puts one Integer header before each year's
        // schedules, e.g. [2023, a, b, 2022, c], which is why the listeners test instanceof before
        // casting.
        years = new ArrayList<>();
        items = new ArrayList<>();
        if (!ListUtils.isEmpty(result.all)) {
            for (AllDateMarketingEvent.YearScheduleVO eventVO : result.all
            ) {
                years.add(eventVO.year);
                items.add(eventVO.year);
                Collections.reverse(eventVO.scheduleList);
                items.addAll(eventVO.scheduleList);
            }
        }
        yearAdapter.setNewData(years);
        scheduleAdapter.setNewData(items);

        // The caller's "scheduleid" extra picks the schedule to mark; -1, meaning absent, falls
        // back to the result's currentId.
        Intent intent = getIntent();
        int id = intent.getIntExtra("scheduleid", -1);
        if (id == -1) {
            id = result.currentId;
        }
        // Stops at the first ScheduleVO with that id, flags it and scrolls, either putting it at
        // the top or restoring the saved row and offset. If nothing matches, year stays -1 and the
        // loop below selects no tab.
        int year = -1;
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof ScheduleVO) || ((ScheduleVO) items.get(i)).id != id) {
                continue;
            }
            ((ScheduleVO) scheduleAdapter.getData().get(i)).isSelect = true;
            year = ((ScheduleVO) scheduleAdapter.getData().get(i)).year;
            scheduleAdapter.notifyDataSetChanged();
            if (savedPosition == -1) {
                scheduleLayoutManager.scrollToPositionWithOffset(i, 0);
            } else {
                scheduleLayoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
            }
            break;
        }

        for (int i = 0; i < years.size(); i++) {
            if (year == (years.get(i))) {
                yearAdapter.selectedIndex = i;
                yearAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * State 1 shows both lists; any other value, such as the 0 set in onCreate or the error states
     * from showError, hides them and leaves emptyStatus to render that state.
     */
    public final void setPageState(int state) {
        emptyStatus.setStatus(state);
        if (state != 1) {
            yearRecyclerView.setVisibility(View.GONE);
            scheduleRecyclerView.setVisibility(View.GONE);
        } else {
            yearRecyclerView.setVisibility(View.VISIBLE);
            scheduleRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable e) {
        // Every branch hides both lists through setPageState; only the state passed to the status
        // view differs.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            setPageState(4);
        } else if (e instanceof EmptyDataException) {
            setPageState(2);
        } else {
            setPageState(3);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.kw));
        setContentView(R.layout.bh);
        bindViews();
        emptyStatus.setEmptyString(getResources().getString(R.string.on));
        emptyStatus.setEmptyImage(R.drawable.zw);
        initTitleBar();
        //初始化年份recycleView
        LinearLayoutManager yearlayoutManager = new LinearLayoutManager(this);
        yearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yearRecyclerView.setLayoutManager(yearlayoutManager);
        yearAdapter = new YearTabAdapter(this);
        yearRecyclerView.setAdapter(yearAdapter);
        //初始化排期列表recycleView
        scheduleLayoutManager = new LinearLayoutManager(this);
        scheduleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scheduleRecyclerView.setLayoutManager(scheduleLayoutManager);
        scheduleAdapter = new PeriodScheduleAdapter(this);
        scheduleRecyclerView.setAdapter(scheduleAdapter);

        // Lists stay hidden until setData or showError replaces state 0.
        setPageState(0);
        getPresenter().setLoading(true);

        yearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These guards cover taps that arrive before setData has filled the lists.
                if (ListUtils.isEmpty(items) || ListUtils.isEmpty(years)) {
                    return;
                }
                yearAdapter.selectedIndex = position;
                yearAdapter.notifyDataSetChanged();
                // The loop does not stop at the first match, so if a year header appears more than
                // once, the last one decides where the list ends up.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof Integer && (int) items.get(i) == (int) yearAdapter.getData().get(position)) {
                        scheduleLayoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        });
        scheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.isEmpty(items) || ListUtils.isEmpty(years)) {
                    return;
                }
                // Year header rows ignore taps.
                if (!(items.get(position) instanceof ScheduleVO)) {
                    return;
                }
                saveScrollPosition();
                // Clears every other selection so only the tapped schedule is flagged, then
                // returns its id with RESULT_OK and closes the screen.
                for (Object item : items) {
                    if (item instanceof ScheduleVO) {
                        ((ScheduleVO) item).isSelect = false;
                    }
                }
                ((ScheduleVO) items.get(position)).isSelect = true;
                scheduleAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("scheduleid", ((ScheduleVO) items.get(position)).id);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        scheduleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reads the top visible row: a schedule gives its own year, and a header Integer
                // is parsed from its text, e.g. header 2023 gives "2023" and then 2023.
                int position = scheduleLayoutManager.findFirstVisibleItemPosition();
                Object scheduleVO = scheduleAdapter.getData().get(position);
                int year = scheduleVO instanceof ScheduleVO ? ((ScheduleVO) scheduleVO).year : Integer.parseInt(scheduleVO.toString());
                // The first callback, which can come from the layout or from the jump made in
                // setData, only clears the flag, so the year chosen by setData is kept; later
                // callbacks make the highlight follow the top row.
                if (scrollSyncEnabled) {
                    scrollSyncEnabled = false;
                } else {
                    highlightYear(year);
                }
            }
        });
    }
}
