/*
 * Base for scrolling week or month pickers: a RecyclerView lists date items from the adapter a
 * subclass builds in createAdapter, beside a column of year tabs. onCreate builds the tip
 * animation, onCreateView finds the views, and onActivityCreated sets up the list and asks the
 * presenter to load data. The public addYearViews and setDatesAndPositions then fill the year
 * column and the list. monthStartPositions links the two: entry i is the first list position
 * belonging to year tab i. Scrolling highlights the tab whose range holds the first visible item,
 * and tapping a tab scrolls to its start.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.os.Bundle;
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
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.mvp.presenters.calendar.CalendarPresenter;
import com.sankuai.moviepro.views.adapters.calendar.CalendarAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;

import java.util.Calendar;
import java.util.List;

public abstract class BaseCalendarFragment<P extends CalendarPresenter> extends MvpFragment<P>
        implements CalendarAdapter.CalendarCallback {
    /**
     * True means one date is picked. False shows the overlay tip in onCreateView and makes
     * findSelectedPosition compare against the end fields instead of the start fields. Subclasses
     * must set it in onCreate, before the view is created.
     */
    protected boolean singleModel = true;
    /**
     * Upper limit on the selection, handed to the adapter by subclasses. The default matches the
     * one MonthDateFragment uses when the argument is absent.
     */
    protected int maxCount = 9999;

    protected int selectedStartYear;
    protected int selectedEndYear;

    /**
     * 选中第一次日期对应月份
     */
    protected int selectedStartMonth;
    /**
     * 选中第二次日期对应月份
     */
    protected int selectedEndMonth;

    /**
     * 选中第一次日期对应的周id
     */
    protected int selectedStartWeek;
    /**
     * 选中第二次日期对应的周id
     */
    protected int selectedEndWeek;

    private LinearLayout yearContainer;
    private RecyclerView recyclerView;
    private TextView overlayText;
    private CalendarAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Played on the overlay text each time showSelectionTip runs.
     */
    private Animation slideAnimation;

    /**
     * Ascending start positions, one per year tab, indexed by the tab index stored in tag_second.
     * The scroll listener and year clicks index into it, so it must be set through
     * setDatesAndPositions before the list scrolls or a tab is tapped.
     */
    private int[] monthStartPositions;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10737)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10737);
        } else {
            super.onCreate(savedInstanceState);
            // Moves the view 80 pixels down and back over 200 ms. With fill-after off, the text
            // returns to its place once the animation ends.
            slideAnimation = new TranslateAnimation(0, 0, 0, 80);
            slideAnimation.setDuration(200);
            slideAnimation.setFillAfter(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10738)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10738);
        } else {
            View view = getBaseActivity().layoutInflater.inflate(R.layout.fragment_weekmonth_date, container, false);
            yearContainer = (LinearLayout) view.findViewById(R.id.ll_year);
            recyclerView = (RecyclerView) view.findViewById(R.id.rcv_week_month);
            // The overlay view is only looked up in multi-select mode, so showSelectionTip needs
            // singleModel to be false.
            if (!singleModel) {
                overlayText = (TextView) view.findViewById(R.id.overlay);
                overlayText.setVisibility(View.VISIBLE);
                overlayText.setText(getString(R.string.date_tip_choice_one));
            }
            return view;
        }
    }

    private void setupRecyclerView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10739)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10739);
        } else {
            layoutManager = new LinearLayoutManager(getBaseActivity());
            layoutManager.b(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // createAdapter runs here, from onActivityCreated, so the selection fields a subclass
            // sets in onCreate are already in place.
            adapter = createAdapter();
            adapter.setCallback(this);
            recyclerView.setAdapter(adapter);
            recyclerView.a(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10695)) {
                        PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10695);
                    } else {
                        int firstVisibleItemPos = layoutManager.k();
                        int pageIndex = 0;
                        // length is the last valid index. Example with positions {0,14,27}: first
                        // visible 20 matches the range 14..26, giving tab 1. First visible 30
                        // matches no range in the loop and is caught by the final check, giving
                        // tab 2. Anything left unmatched keeps tab 0.
                        int length = monthStartPositions.length - 1;
                        for (int position = 0; position <= length - 1; position++) {
                            if (firstVisibleItemPos >= monthStartPositions[position] && firstVisibleItemPos < monthStartPositions[position + 1]) {
                                pageIndex = position;
                                break;
                            }
                        }
                        if (firstVisibleItemPos >= monthStartPositions[length]) {
                            pageIndex = length;
                        }
                        // The first scroll callback after setup is skipped, leaving the initial
                        // highlight from addYearViews in place. Later callbacks recolour the tabs.
                        if (ignoreFirstScroll) {
                            ignoreFirstScroll = false;
                        } else {
                            updateYearSelection(pageIndex);
                        }
                    }
                }
            });
        }
    }

    private boolean ignoreFirstScroll = true;

    /**
     * Highlights only the tab whose tag_second equals pageIndex, with red text on an opaque white
     * background (-1). Every other tab gets grey text on a transparent background (0).
     */
    private void updateYearSelection(int pageIndex) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(pageIndex)}, this, changeQuickRedirect, false, 10740)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageIndex)}, this, changeQuickRedirect, false, 10740);
        } else {
            for (int index = yearContainer.getChildCount() - 1; index >= 0; index--) {
                View yearView = yearContainer.getChildAt(index);
                int position = (Integer) yearView.getTag(R.id.tag_second);
                if (position == pageIndex) {
                    TextView yearLabel = (TextView) yearView.findViewById(R.id.tv_name);
                    yearLabel.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    yearView.setBackgroundColor(-1);
                } else {
                    TextView yearLabel = (TextView) yearView.findViewById(R.id.tv_name);
                    yearLabel.setTextColor(getResources().getColor(R.color.hex_848484));
                    yearView.setBackgroundColor(0);
                }

            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10741)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10741);
        } else {
            super.onActivityCreated(savedInstanceState);
            // The list and adapter are set up before loadData, so setDatesAndPositions finds
            // adapter and layoutManager ready when data arrives.
            setupRecyclerView();
            getPresenter().loadData(false);
        }
    }

    private View.OnClickListener yearClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onClick(View v) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10790)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10790);
                return;
            }
            int index = (Integer) v.getTag(R.id.tag_second);
            layoutManager.b(false);
            // Offset 0 puts the first item of the tapped year at the top of the list. The loop
            // below applies the same colouring as updateYearSelection to the tapped index.
            layoutManager.scrollToPositionWithOffset(monthStartPositions[index], 0);
            for (int i = yearContainer.getChildCount() - 1; i >= 0; i--) {
                View yearView = yearContainer.getChildAt(i);
                int position = (Integer) yearView.getTag(R.id.tag_second);
                if (position == index) {
                    TextView yearLabel = (TextView) yearView.findViewById(R.id.tv_name);
                    yearLabel.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    yearView.setBackgroundColor(-1);
                } else {
                    TextView yearLabel = (TextView) yearView.findViewById(R.id.tv_name);
                    yearLabel.setTextColor(getResources().getColor(R.color.hex_848484));
                    yearView.setBackgroundColor(0);
                }
            }
        }
    };

    public void addYearViews(SparseArray<Integer> yearNumberSparseArray) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{yearNumberSparseArray}, this, changeQuickRedirect, false, 10742)) {
            PatchProxy.accessDispatchVoid(new Object[]{yearNumberSparseArray}, this, changeQuickRedirect, false, 10742);
        } else {
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tab is one pixel taller than the item_year_height dimension.
            llParams.height = getResources().getDimensionPixelSize(R.dimen.item_year_height) + 1;
            // get takes a key, not a position, so the keys must be 0 through size-1. Walking from
            // the last key down gives tab index size-index-1; with size 3, key 2 becomes tab 0 and
            // is added first at the top, and key 0 becomes tab 2 at the bottom.
            for (int index = yearNumberSparseArray.size() - 1; index >= 0; index--) {
                int yearNumber = yearNumberSparseArray.get(index);
                View yearView = getBaseActivity().layoutInflater.inflate(R.layout.item_year, null);
                TextView yearLabel = (TextView) yearView.findViewById(R.id.tv_name);
                yearLabel.setText(yearNumber + "年");
                yearView.setTag(R.id.tag_first, yearNumber);
                yearView.setTag(R.id.tag_second, yearNumberSparseArray.size() - index - 1);
                yearView.setOnClickListener(yearClickListener);
                // The initial highlight marks any tab whose year equals selectedStartYear, using
                // the selected state and white versus transparent background colours.
                yearLabel.setSelected(yearNumber == selectedStartYear);
                yearView.setBackgroundColor(getResources().getColor(yearLabel.isSelected() ? R.color.hex_ffffff : R.color.hex_00000000));
                yearContainer.addView(yearView, llParams);
            }
        }
    }

    /**
     * When true, findSelectedPosition takes the year from CustomDate.getYear() instead of the
     * start calendar's year.
     */
    protected boolean isYearBased() {
        return false;
    }

    public void setDatesAndPositions(List<Object> mDates, int[] monthStartPositions) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{mDates, monthStartPositions}, this, changeQuickRedirect, false, 10743)) {
            PatchProxy.accessDispatchVoid(new Object[]{mDates, monthStartPositions}, this, changeQuickRedirect, false, 10743);
        } else {
            adapter.setData(mDates);
            this.monthStartPositions = monthStartPositions;
            int pos = findSelectedPosition(mDates);
            // Scrolls so the selected item sits four rows below the top. For example, a match at
            // position 10 puts item 6 at the top.
            layoutManager.scrollToPositionWithOffset(pos - 4, 0);
        }
    }

    private int findSelectedPosition(List<Object> mDates) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{mDates}, this, changeQuickRedirect, false, 10744)) {
            return (int) (Integer) PatchProxy.accessDispatch(new Object[]{mDates}, this, changeQuickRedirect, false, 10744);
        } else {
            // Returns the first matching position. List entries that are not CustomDate are
            // skipped, and 0 is returned when nothing matches. The month comes from
            // Calendar.MONTH, which counts from zero, so the selected month fields must use the
            // same numbering.
            for (int position = 0; position < mDates.size(); position++) {
                Object object = mDates.get(position);
                if (!(object instanceof CustomDate))
                    continue;
                CustomDate customDate = (CustomDate) object;
                Calendar calendar = customDate.getStartCalendar();
                int year = calendar.get(Calendar.YEAR);
                int week = customDate.getWeek();
                int month = calendar.get(Calendar.MONTH);
                boolean selected;
                if (isYearBased()) {
                    year = customDate.getYear();
                    week = customDate.getWeek();
                }
                // selection mode 1 compares weeks, any other mode compares months
                if (getSelectionMode() == 1) {
                    // Single mode matches the start year and week, while multi mode matches the
                    // end year and week.
                    selected = singleModel ? year == selectedStartYear && week == selectedStartWeek : year == selectedEndYear && week == selectedEndWeek;
                } else {
                    selected = singleModel ? year == selectedStartYear && month == selectedStartMonth : year == selectedEndYear && month == selectedEndMonth;
                }
                if (selected) {
                    return position;
                }
            }
            return 0;
        }

    }

    @Override
    public void showSelectionTip(int type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 10745)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 10745);
        } else {
            // The animation plays for any type. Type 0 shows the first-choice tip, type 1 the
            // second-choice tip, and other values keep the current text.
            overlayText.startAnimation(slideAnimation);
            if (type == 0) {
                overlayText.setText(getString(R.string.date_tip_choice_one));
            } else if (type == 1) {
                overlayText.setText(getString(R.string.date_tip_choice_two));
            }
        }
    }

    /**
     * Called once from setupRecyclerView; the returned adapter receives this fragment as its
     * callback.
     */
    protected abstract CalendarAdapter createAdapter();

    /**
     * findSelectedPosition compares weeks when this returns 1 and months for any other value.
     */
    protected abstract int getSelectionMode();
}
