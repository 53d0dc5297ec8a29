/*
 * Shows a calendar picker made of a vertical month list beside a column of year rows, and keeps
 * the two in step. initViews inflates the layout and calls initRecyclerView, which builds the
 * adapter from the subclass's createAdapter. setYearData then fills the year column in reverse
 * order, and setSelection loads the list items together with monthStarts, the adapter position
 * where each year's block begins. Tapping a year row scrolls the list to that year's start, and
 * scrolling the list maps the first visible position back to a year row and re-marks it. The
 * selected* fields, fullDateMode and getDateType decide which item counts as already chosen, and
 * the adapter reports picks back through onDateSelected and onSelected.
 */
package com.sankuai.moviepro.datechoose.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.datechoose.adapter.BaseWMAdapter;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.SelectionListener;
import com.sankuai.moviepro.datechoose.mvp.PresenterFrameLayout;
import com.sankuai.moviepro.datechoose.presenter.BaseDatePresenter;
import com.sankuai.moviepro.eventbus.RxEventBus;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseMWCalendarView<P extends BaseDatePresenter> extends PresenterFrameLayout<P> implements BaseWMAdapter.OnDateSelectedListener, SelectionListener, LifecycleObserver {
    /**
     * Checked at the top of each method: when PatchProxy.isSupport returns true, the call goes to
     * PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout yearContainer;
    public RecyclerView monthList;
    public LinearLayoutManager layoutManager;
    public BaseWMAdapter adapter;
    /**
     * Adapter position where each year's block starts, indexed like the year rows in
     * yearContainer, so row i scrolls to monthStarts[i]. The values must ascend for the scroll
     * lookup in onScrolled to find the right row.
     */
    public int[] monthStarts;
    public TextView tipView;
    public Animation tipAnimation;
    public String title;
    public String subtitle;
    /**
     * When true, the match uses year, month and day (or year and week) against selectedYear,
     * selectedMonth and selectedDay; when false, it uses the *Alt fields and shows the tip text.
     */
    public boolean fullDateMode;
    public boolean enabled;
    public Map<String, String> boxMap;
    public int selectedYear, selectedMonth, selectedDay;
    public int selectedYearAlt, selectedMonthAlt;
    public int selectedYearLunar, selectedDayAlt;
    public int maxYear;
    /**
     * Starts true so that the first scroll callback is swallowed without re-marking a year row;
     * that first callback clears it.
     */
    public boolean autoScrollEnabled;
    public View.OnClickListener yearClickListener;

    public BaseMWCalendarView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1298379)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1298379);
            return;
        }
        fullDateMode = true;
        enabled = false;
        maxYear = 9999;
        autoScrollEnabled = true;
        // Shared by every year row. It reads the row index from tag R.id.blt, which setYearData
        // stored, scrolls so that year's first item sits at the top, and re-marks the rows with
        // the same background rule as setChooseYear. The scroll it starts also reaches onScrolled,
        // which re-marks the rows from the first visible item.
        yearClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 年份切换
                int chooseIndex = (int) v.getTag(R.id.blt);
                // With reverse layout off, offset 0 is measured from the top edge, so the year's
                // first item lands at the top.
                layoutManager.setReverseLayout(false);
                layoutManager.scrollToPositionWithOffset(monthStarts[chooseIndex], 0);
                for (int i = 0; i < yearContainer.getChildCount(); i++) {
                    View yearView = yearContainer.getChildAt(i);
                    if (i == chooseIndex) {
                        yearView.setSelected(true);
                    } else {
                        yearView.setSelected(false);
                    }
                    if (!yearView.isSelected()) {
                        if (Math.abs(i - chooseIndex) > 1) {
                            yearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d9));

                        } else if (i - chooseIndex == 1) {
                            yearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fs));
                        } else {
                            yearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.db));
                        }
                    }
                }
            }
        };
    }

    /**
     * Called once from initRecyclerView; the returned adapter receives boxMap and this view as its
     * date-selected listener.
     */
    public abstract BaseWMAdapter createAdapter();

    /**
     * A value of 1 makes findSelectedPosition match on year and week; any other value matches on
     * year and month, plus day in full-date mode.
     */
    public abstract int getDateType();

    /**
     * When true, findSelectedPosition takes the year from CustomDate.year instead of from the
     * start calendar.
     */
    public boolean isLunarMode() {
        return false;
    }

    // 设置选中年份和背景
    private void setChooseYear(int chooseIndex) {
        if (PatchProxy.isSupport(new Object[]{chooseIndex}, this, changeQuickRedirect, 8108060)) {
            PatchProxy.accessDispatch(new Object[]{chooseIndex}, this, changeQuickRedirect, 8108060);
            return;
        }
        //  设置背景
        for (int i = 0; i < yearContainer.getChildCount(); i++) {
            View yearView = yearContainer.getChildAt(i);
            if (i == chooseIndex) {
                yearView.setSelected(true);
            } else {
                yearView.setSelected(false);
            }
            if (!yearView.isSelected()) {
                if (Math.abs(i - chooseIndex) > 1) {
                    yearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d9));

                } else if (i - chooseIndex == 1) {
                    yearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fs));
                } else {
                    yearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.db));
                }
            }
        }
    }

    @Override
    public void onSelected() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13874643)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13874643);
            return;
        }
        // Called back once a date pick is done; it ends the presenter's loading state.
        getPresenter().setLoading(false);
    }

    //设置之前已经选择过的item
    public void setSelection(List<Object> models, int[] monthStarts) {
        if (PatchProxy.isSupport(new Object[]{models, monthStarts}, this, changeQuickRedirect, 14186237)) {
            PatchProxy.accessDispatch(new Object[]{models, monthStarts}, this, changeQuickRedirect, 14186237);
            return;
        }
        adapter.setItems(models);
        // Stored before the scroll so that onScrolled and the year-row clicks index the new block
        // starts.
        this.monthStarts = monthStarts;
        int selectPosition = findSelectedPosition(models);
        // Targets four items before the match: a match at 30 gives 26. Targets below 0, including
        // the no-match case, are held at 0.
        layoutManager.scrollToPositionWithOffset(Math.max(0, selectPosition - 4), 0);
    }


    /**
     * Returns the index of the first CustomDate whose fields equal the stored selection, or 0 when
     * none match. Items of other types are skipped.
     */
    public final int findSelectedPosition(List<Object> models) {
        if (PatchProxy.isSupport(new Object[]{models}, this, changeQuickRedirect, 12677814)) {
            return (int) PatchProxy.accessDispatch(new Object[]{models}, this, changeQuickRedirect, 12677814);
        }
        for (int i = 0; i < models.size(); i++) {
            Object model = models.get(i);
            if (model instanceof CustomDate) {
                CustomDate customDate = (CustomDate) model;
                Calendar cal = customDate.startCalendar;
                int selectYear = cal.get(Calendar.YEAR);
                int selectLunarYear = customDate.week;
                int selectMonth = cal.get(Calendar.MONTH);
                int selectDay = cal.get(Calendar.DAY_OF_MONTH);
                boolean lunarPanel = isLunarMode();
                if (lunarPanel) {
                    selectYear = customDate.year;
                    selectLunarYear = customDate.week;
                }
                // Type 1 in full mode compares year and week with selectedYear and
                // selectedYearLunar, and otherwise with selectedYearAlt and selectedDayAlt. Other
                // types in full mode compare year, month and day; otherwise they compare year and
                // month with the *Alt fields. Month is zero-based, as Calendar.MONTH returns it,
                // so the stored months must be too.
                if ((getDateType() == 1 ? (fullDateMode ? (selectYear == selectedYear && selectLunarYear == selectedYearLunar) : (selectYear == selectedYearAlt && selectLunarYear == selectedDayAlt)) :
                        (fullDateMode ? (selectYear == selectedYear && selectMonth == selectedMonth && selectDay == selectedDay) :
                                (selectYear == selectedYearAlt && selectMonth == selectedMonthAlt)))) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 825072)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 825072);
            return;
        }
        // Must run after monthList is found, since the layout manager and the adapter are attached
        // to it here.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        monthList.setLayoutManager(layoutManager);
        adapter = createAdapter();
        adapter.dateHints = boxMap;
        adapter.setOnDateSelectedListener(this); // 设置日期选中回调
        monthList.setAdapter(adapter);

        monthList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Needs monthStarts, so setSelection must have stored it before the list scrolls.
                // Example with monthStarts {0, 12, 24}: position 15 falls in [12, 24) and gives
                // row 1, and position 30 is past the last start and gives row 2. A position before
                // monthStarts[0] keeps row 0.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int selectIndex = 0;
                int lastYearIndex = monthStarts.length - 1;
                for (int i = 0; i <= lastYearIndex - 1; i++) { //最后一年不需要判断
                    if (firstVisibleItem >= monthStarts[i] && firstVisibleItem < monthStarts[i + 1]) {
                        selectIndex = i;
                        break;
                    }
                }
                // The last year has no upper bound, so it is checked on its own after the loop.
                if (firstVisibleItem >= monthStarts[lastYearIndex]) {
                    selectIndex = lastYearIndex;
                }
                // 跳过第一次滚动回调，不更新选中年份
                if (autoScrollEnabled) {
                    autoScrollEnabled = false;
                } else {
                    setChooseYear(selectIndex);
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5884268)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5884268);
            return;
        }
        // Registered on ON_CREATE and removed on ON_DESTROY; the view must be added as an observer
        // of a lifecycle for this pair to run.
        RxEventBus.getInstance().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13311927)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13311927);
            return;
        }
        RxEventBus.getInstance().unregister(this);
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15348110)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15348110);
            return;
        }
        // 提示文字的位移动画
        tipAnimation = new TranslateAnimation(0f, 0f, 0, 80);
        tipAnimation.setDuration(200);
        tipAnimation.setFillAfter(false);

        View.inflate(getContext(), R.layout.o1, this);
        yearContainer = findViewById(R.id.apo);
        monthList = findViewById(R.id.b9y);
        // The tip view is looked up and shown only when fullDateMode is false, so fullDateMode
        // must be set before initViews.
        if (!fullDateMode) {
            tipView = findViewById(R.id.b15);
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(getContext().getResources().getString(R.string.aa9));
        }
        // Called last because it needs monthList from the inflated layout.
        initRecyclerView();
    }

    public void setBoxMap(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, 12844047)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, 12844047);
            return;
        }
        boxMap = map;
        // Before initRecyclerView the map is only stored, and the adapter receives it when
        // created. Afterwards the adapter is updated and redrawn at once.
        if (adapter != null) {
            adapter.dateHints = map;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDateSelected(int tipID) {
        if (PatchProxy.isSupport(new Object[]{tipID}, this, changeQuickRedirect, 14474650)) {
            PatchProxy.accessDispatch(new Object[]{tipID}, this, changeQuickRedirect, 14474650);
            return;
        }
        tipView.startAnimation(tipAnimation);
        // Ids 0 and 1 pick one of two strings; other ids play the animation but keep the current
        // text.
        if (tipID == 0) {
            tipView.setText(getContext().getResources().getString(R.string.aa9));

        } else if (tipID == 1) {
            tipView.setText(getContext().getResources().getString(R.string.aa8));
        }
    }

    public void setYearData(List<Integer> years) {
        if (PatchProxy.isSupport(new Object[]{years}, this, changeQuickRedirect, 12584221)) {
            PatchProxy.accessDispatch(new Object[]{years}, this, changeQuickRedirect, 12584221);
            return;
        }
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row is full width and one pixel taller than dimension gb.
        layoutParam.height = getResources().getDimensionPixelSize(R.dimen.gb) + 1;
        yearContainer.removeAllViews();
        //  倒序展示
        Collections.reverse(years);
        // Index of selectedYear in the reversed list; it stays 0 when selectedYear is 0 or is not
        // in the list.
        int selectIndex = 0;
        if (selectedYear != 0) {
            for (int index = 0; index < years.size(); index++) {
                if (years.get(index) == selectedYear) {
                    selectIndex = index;
                    break;
                }
            }
        }
        for (int i = 0; i < years.size(); i++) {
            int year = years.get(i);
            View customYearView = LayoutInflater.from(getContext()).inflate(R.layout.t8, null);
            TextView yearView = customYearView.findViewById(R.id.c1y);
            yearView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
            yearView.setText(year + getContext().getResources().getString(R.string.asa));
            // bli holds the year and blt holds the row index that yearClickListener reads.
            customYearView.setTag(R.id.bli, year);
            customYearView.setTag(R.id.blt, i);
            customYearView.setOnClickListener(yearClickListener);

            boolean selected = year == selectedYear;
            yearView.setSelected(selected);
            customYearView.setSelected(selected);

            // 根据当前位置和选中位置设置背景
            if (!customYearView.isSelected()) {
                if (Math.abs(i - selectIndex) > 1) {
                    customYearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d9));

                } else if (i - selectIndex == 1) {
                    customYearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fs));
                } else {
                    customYearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.db));
                }
            } else {
                // The selected row gets db when it is the first row and d9 otherwise.
                if (selectIndex == 0) {
                    customYearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.db));
                } else {

                    customYearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d9));
                }

            }

            yearContainer.addView(customYearView, layoutParam);
        }
        // Trailing spacer row with both tags set to -100. It gets fs when the selected year is the
        // last row, like a row just after a selection, and d9 otherwise.
        View customYearView = LayoutInflater.from(getContext()).inflate(R.layout.t8, null);
        customYearView.setTag(R.id.bli, -100);
        customYearView.setTag(R.id.blt, -100);
        // 根据当前位置和选中位置设置背景
        if (selectIndex == years.size() - 1) {
            customYearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fs));
        } else {

            customYearView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d9));
        }
        yearContainer.addView(customYearView, layoutParam);

        // With no selectedYear, the first row is marked selected and given db.
        if (selectedYear == 0) {
            if (yearContainer.getChildCount() > 0) {
                yearContainer.getChildAt(0).setSelected(true);
                yearContainer.getChildAt(0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.db));
            }
        }
    }
}
