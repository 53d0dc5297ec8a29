/*
 * Shows a vertical list of week or month items beside a column of year buttons and keeps the two
 * in step. initLayout inflates the layout and sets up the list with the adapter from
 * createAdapter. setYearData fills the year column, and setDates supplies the items plus the first
 * list position of each year, then scrolls near the selected entry. Scrolling highlights the year
 * of the first visible item, and tapping a year scrolls the list to that year. In multi-select
 * mode an overlay prompts for the first or second date, driven by adapter state changes.
 */
package com.sankuai.moviepro.date_choose.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.date_choose.R;
import com.sankuai.moviepro.date_choose.adapter.BaseCalendarAdapter;
import com.sankuai.moviepro.date_choose.listener.CalendarEventListener;
import com.sankuai.moviepro.date_choose.model.CalendarConfig;
import com.sankuai.moviepro.date_choose.mvp.MvpView;
import com.sankuai.moviepro.date_choose.presenter.DateChoosePresenter;

import java.util.Calendar;
import java.util.List;

public abstract class BaseCalendarView<P extends DateChoosePresenter> extends MvpView<P> implements BaseCalendarAdapter.SelectionListener, CalendarEventListener {
    public static ChangeQuickRedirect patchRedirect6;
    /**
     * Decides whether findSelectedPosition matches the selected* or the end* fields. It also
     * decides whether initLayout shows the overlay, so it must be set before initLayout.
     */
    protected boolean isSingleSelect = true;
    protected int unsetValue = 9999;
    /**
     * selectedYear also marks the preselected year button in setYearData; 0 there means none, and
     * the top button is highlighted instead.
     */
    protected int selectedYear, selectedMonth, endMonth, selectedWeek, endWeek, endYear;
    public String startDateText;
    private LinearLayout yearContainer;
    private RecyclerView weekMonthList;
    private BaseCalendarAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView overlayText;
    private Animation overlayAnimation;
    /**
     * The first scroll callback, such as the one after the initial scroll in setDates, only clears
     * this flag and leaves the year highlight from setYearData untouched.
     */
    private boolean skipFirstScroll = true;
    // 存储每一年开始位置
    private int[] yearPositions;
    private OnClickListener yearClickListener = new OnClickListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 9570, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 9570, new Class[]{View.class}, void.class);
                return;
            }
            // tag_second is the on-screen index set in setYearData, which is also the index into
            // yearPositions.
            int chooseIndex = (int) v.getTag(R.id.tag_second);

            layoutManager.setReverseLayout(false);
            // Offset 0 puts the chosen year's first item at the top of the list.
            layoutManager.scrollToPositionWithOffset(yearPositions[chooseIndex], 0);

            // The same highlighting as setChooseYear, applied directly at the tap.
            for (int i = yearContainer.getChildCount() - 1; i >= 0; i--) {
                View childAt = yearContainer.getChildAt(i);
                int tag = (int) childAt.getTag(R.id.tag_second);
                if (tag == chooseIndex) {
                    ((TextView) childAt.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.hex_f34f39));
                    childAt.setBackgroundColor(Color.WHITE);
                } else {
                    ((TextView) childAt.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.hex_848484));
                    childAt.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    };

    public BaseCalendarView(@NonNull Context context) {
        super(context);
    }

    public abstract int getDateType();

    public abstract BaseCalendarAdapter createAdapter();

    public void initLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect6, false, 9562, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect6, false, 9562, new Class[0], void.class);
            return;
        }
        // The overlay slides 80 pixels down over 200 ms. Because fillAfter is false, it snaps back
        // when the animation ends.
        overlayAnimation = new TranslateAnimation(0, 0, 0, 80);
        overlayAnimation.setDuration(200);
        overlayAnimation.setFillAfter(false);

        inflate(getContext(), R.layout.fragment_weekmonth_date, this);
        yearContainer = (LinearLayout) findViewById(R.id.ll_year);
        weekMonthList = (RecyclerView) findViewById(R.id.rcv_week_month);
        // overlayText is looked up only here, so onSelectionStateChanged depends on this
        // multi-select branch having run.
        if (!isSingleSelect) {
            overlayText = (TextView) findViewById(R.id.overlay);
            overlayText.setVisibility(VISIBLE);
            overlayText.setText(getContext().getResources().getString(R.string.please_choose_date));
        }
        // Must follow inflate, because setupRecyclerView uses weekMonthList.
        setupRecyclerView();
    }

    @Override
    public void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect6, false, 9563, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect6, false, 9563, new Class[0], void.class);
            return;
        }
        getPresenter().loadData(false);
    }


    private void setupRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect6, false, 9564, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect6, false, 9564, new Class[0], void.class);
            return;
        }
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        weekMonthList.setLayoutManager(layoutManager);
        adapter = createAdapter();
        // Makes this view receive adapter selection states in onSelectionStateChanged.
        adapter.setSelectionListener(this);
        weekMonthList.setAdapter(adapter);
        weekMonthList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 9571, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    // With yearPositions {0, 12, 24}, a first visible item of 15 falls in [12, 24)
                    // and gives 1. An item of 30 matches no pair and stays 0 until the check below
                    // turns it into 2. The range test expects yearPositions to ascend.
                    int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                    int maxIndex = yearPositions.length - 1;
                    int choosePosition = 0;
                    for (int i = 0; i <= (maxIndex - 1); i++) {
                        if (firstVisibleItemPos >= yearPositions[i] && firstVisibleItemPos < yearPositions[i + 1]) {
                            choosePosition = i;
                            break;
                        }
                    }
                    // The loop only tests ranges between neighbouring starts, so the last year is
                    // handled here.
                    choosePosition = firstVisibleItemPos >= yearPositions[maxIndex] ? maxIndex : choosePosition;

                    // The year is worked out before this check, but the first callback exits
                    // without applying it.
                    if (skipFirstScroll) {
                        skipFirstScroll = false;
                        return;
                    }
                    setChooseYear(choosePosition);
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 9571, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            }
        });
    }

    /**
     * Gives the button whose tag_second equals position the selected text colour and a white
     * background, and resets every other button.
     */
    private void setChooseYear(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect6, false, 9565, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect6, false, 9565, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        for (int i = yearContainer.getChildCount() - 1; i >= 0; i--) {
            View childAt = yearContainer.getChildAt(i);
            int tag = (int) childAt.getTag(R.id.tag_second);
            if (tag == position) {
                ((TextView) childAt.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.hex_f34f39));
                childAt.setBackgroundColor(Color.WHITE);
            } else {
                ((TextView) childAt.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.hex_848484));
                childAt.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    public void setYearData(SparseArray<Integer> dateList) {
        if (PatchProxy.isSupport(new Object[]{dateList}, this, patchRedirect6, false, 9566, new Class[]{SparseArray.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dateList}, this, patchRedirect6, false, 9566, new Class[]{SparseArray.class}, void.class);
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = getResources().getDimensionPixelSize(R.dimen.item_year_height) + 1;
        yearContainer.removeAllViews();

        // 注意：倒着排列
        for (int i = dateList.size() - 1; i >= 0; i--) {
            int datum = dateList.get(i);
            View yearItem = LayoutInflater.from(getContext()).inflate(R.layout.item_year, null);
            TextView tvName = (TextView) yearItem.findViewById(R.id.tv_name);

            tvName.setText(datum + getContext().getResources().getString(R.string.year));
            yearItem.setTag(R.id.tag_first, datum);
            // The entry at the highest key is added first and gets tag 0. With three entries, key
            // 2 gets tag 0 and key 0 gets tag 2, so tags follow the top-to-bottom order on screen.
            yearItem.setTag(R.id.tag_second, dateList.size() - i - 1);
            yearItem.setOnClickListener(yearClickListener);

            // Only the button equal to selectedYear starts selected, with a white background; the
            // others are transparent.
            tvName.setSelected(datum == this.selectedYear);
            int color = getResources().getColor(tvName.isSelected() ? R.color.hex_ffffff : R.color.hex_00000000);
            yearItem.setBackgroundColor(color);
            yearContainer.addView(yearItem, params);
        }
        // 第一个加背景
        if (selectedYear == 0 && yearContainer.getChildCount() > 0) {
            // The top button, which holds dateList's highest key, is marked when no year is
            // selected.
            yearContainer.getChildAt(0).setSelected(true);
            int color = getResources().getColor(yearContainer.getChildAt(0).isSelected() ? R.color.hex_ffffff : R.color.hex_00000000);
            yearContainer.getChildAt(0).setBackgroundColor(color);
        }
    }

    /**
     * Subclasses returning true make findSelectedPosition take year and week from the config's own
     * getters.
     */
    public boolean isRangeSelection() {
        return false;
    }

    // calendarDates 数据源
    // yearPositions：存储每一年开始位置
    public void setDates(List<Object> calendarDates, int[] yearPositions) {
        if (PatchProxy.isSupport(new Object[]{calendarDates, yearPositions}, this, patchRedirect6, false, 9567, new Class[]{List.class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{calendarDates, yearPositions}, this, patchRedirect6, false, 9567, new Class[]{List.class, int[].class}, void.class);
            return;
        }
        // The adapter is filled before yearPositions is replaced and the scroll happens.
        adapter.setItems(calendarDates);
        this.yearPositions = yearPositions;
        int position = findSelectedPosition(calendarDates);
        // Scrolls so the matched item sits four places below the top item.
        layoutManager.scrollToPositionWithOffset(position - 4, 0);
    }

    private int findSelectedPosition(List<Object> dates) {
        if (PatchProxy.isSupport(new Object[]{dates}, this, patchRedirect6, false, 9568, new Class[]{List.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{dates}, this, patchRedirect6, false, 9568, new Class[]{List.class}, Integer.TYPE);
        }
        // Items that are not a CalendarConfig are skipped. The first match wins, and 0 is returned
        // when nothing matches.
        for (int i = 0; i < dates.size(); i++) {
            Object dateItem = dates.get(i);
            if (dateItem instanceof CalendarConfig) {
                CalendarConfig config = (CalendarConfig) dateItem;
                Calendar startCalendar = config.getStartCalendar();
                int selYear = startCalendar.get(Calendar.YEAR);
                int selWeek = config.getWeek();
                // Calendar.MONTH is zero-based, so selectedMonth and endMonth must be zero-based
                // to match.
                int selMonth = startCalendar.get(Calendar.MONTH);

                if (isRangeSelection()) {
                    selYear = config.getYear();
                    selWeek = config.getWeek();
                }
                // 注意点：时间日期类的，选取第一个匹配满足条件的
                if (getDateType() == 1 ?
                        isSingleSelect ? selYear == selectedYear && selWeek == selectedWeek : selYear == endYear && selWeek == endWeek :
                        isSingleSelect ? selYear == selectedYear && selMonth == selectedMonth : selYear == endYear && selMonth == endMonth) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onSelectionStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, patchRedirect6, false, 9569, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, patchRedirect6, false, 9569, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        // State 0 asks for the first date and state 1 for the second. Any other state plays the
        // animation but keeps the current text.
        overlayText.startAnimation(overlayAnimation);
        if (state == 0) {
            overlayText.setText(getContext().getResources().getString(R.string.please_choose_date));
        } else if (state == 1) {
            overlayText.setText(getContext().getResources().getString(R.string.please_choose_another_date));
        }
    }
}
