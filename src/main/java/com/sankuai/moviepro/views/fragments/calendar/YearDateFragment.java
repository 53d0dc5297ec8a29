/*
 * Shows a vertical list of years and reports the user's pick, either one year or a from-to range,
 * as a DateChangeEvent on RxEventBus. newInstance packs the arguments into a Bundle, and onCreate
 * reads them back into fields. onActivityCreated starts the YearDatePresenter, and the years
 * arrive in showYears, which sizes the container and adds one tagged row per year. In single mode
 * a tap posts right away and finishes the host activity. In range mode taps fill selectedStartYear
 * and selectedEndYear (0 meaning unset), restyle every row and move the tip text, and a second
 * valid tap posts the range and finishes.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.datechoose.DateChangeEvent;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.date.YearDatePresenter;
import com.sankuai.moviepro.mvp.views.date.YearDateView;
import com.sankuai.moviepro.views.base.MvpFragment;

import java.util.Calendar;

/**
 * Every method here starts with a PatchProxy guard: when a patch is registered for that method id,
 * the patch runs and its result is returned instead of the body below it.
 */
public class YearDateFragment extends MvpFragment implements YearDateView {
    /**
     * When this is null, every guard is skipped and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to the presenter and copied into every DateChangeEvent posted; it is -1 when the
     * argument is missing.
     */
    private int page;
    /**
     * Largest allowed distance between the two years of a range; a second pick farther than this
     * from the start is refused with a toast. It defaults to 10.
     */
    private int maxYearCount;
    /**
     * A value of 0 or less means no start is chosen. Once both ends are set, this always holds the
     * smaller year.
     */
    private int selectedStartYear;
    /**
     * A value of 0 or less means no end is chosen, and only the start row is highlighted.
     */
    private int selectedEndYear;
    /**
     * True for a single-year pick and false for a range; it defaults to true when the argument is
     * missing.
     */
    private boolean singleModel;
    private LinearLayout yearLayout;
    private Animation slideAnimation;
    /**
     * This is looked up only in range mode and stays null in single mode, so showChoiceTip may
     * only be reached from range-mode code.
     */
    private TextView tipView;

    /**
     * Plain holder whose values newInstance copies into the Bundle; startYear and endYear
     * preselect rows, and 0 means none.
     */
    public static class YearDateArguments {
        public int page;
        public boolean singleModel; //是单选or范围
        public int startYear;
        public int endYear;
        public int maxCount;
    }

    /**
     * Values go into the arguments Bundle rather than fields so they survive fragment recreation.
     * The keys written here must match the ones read in onCreate.
     */
    public static YearDateFragment newInstance(YearDateArguments params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect,
                true, 10707)) {
            return (YearDateFragment) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, 10707);
        }
        YearDateFragment f = new YearDateFragment();
        Bundle args = new Bundle();
        args.putInt("page", params.page);
        args.putBoolean("single_model", params.singleModel);
        args.putInt("selected_startyear", params.startYear);
        args.putInt("selected_endyear", params.endYear);
        args.putInt("selected_max_count", params.maxCount);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 10708)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10708);
            return;
        }
        Bundle args = getArguments();
        // page is read before super.onCreate so it is already set if the base class builds the
        // presenter there through createPresenter, which passes page to YearDatePresenter.
        page = args.getInt("page", -1);
        super.onCreate(savedInstanceState);
        selectedStartYear = args.getInt("selected_startyear", 0);
        selectedEndYear = args.getInt("selected_endyear", 0);
        singleModel = args.getBoolean("single_model", true);
        // If the caller gives no limit, a range may span at most 10 years between start and end.
        maxYearCount = args.getInt("selected_max_count", 10);
        // Moves the tip 80 pixels down over 200 ms. Because fillAfter is false, the tip jumps back
        // at the end, so each tip change reads as a short bounce.
        slideAnimation = new TranslateAnimation(0, 0, 0, 80);
        slideAnimation.setDuration(200);
        slideAnimation.setFillAfter(false);//不保留滑动动画后的位置信息
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10709)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10709);
        }
        View contentView = getHostActivity().getLayoutInflater().inflate(R.layout.fragment_yeardate, container, false);
        yearLayout = (LinearLayout) contentView.findViewById(R.id.ll_year);
        // Only range mode needs a tip, and it opens with the first-step prompt that
        // showChoiceTip(0) also uses.
        if (!singleModel) {
            tipView = (TextView) contentView.findViewById(R.id.overlay);
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(getString(R.string.date_tip_choice_one));
        }
        return contentView;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 10710)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10710);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        YearDatePresenter presenter = (YearDatePresenter) getPresenter();
        // Starts the presenter's load; the year list reaches this view through showYears.
        presenter.load(false);
    }

    public YearDatePresenter newPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 10711)) {
            return (YearDatePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10711);
        }
        return new YearDatePresenter(page);
    }

    @Override
    public void showYears(SparseArray<Integer> years) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{years}, this, changeQuickRedirect,
                false, 10712)) {
            PatchProxy.accessDispatchVoid(new Object[]{years}, this, changeQuickRedirect, false, 10712);
            return;
        }
        // The container is sized before the rows are added, so it already has the final height
        // when they appear.
        setListHeight(years.size());
        addYearViews(years);
    }

    private void setListHeight(int size) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect,
                false, 10713)) {
            PatchProxy.accessDispatchVoid(new Object[]{size}, this, changeQuickRedirect, false, 10713);
            return;
        }
        // The container height is the row height times the count; for example, 6 years at 48 px
        // give 288 px. The cast assumes the year layout sits directly in a FrameLayout.
        int aItemHeight = getResources().getDimensionPixelSize(R.dimen.item_year_height);
        FrameLayout.LayoutParams container2Param = (FrameLayout.LayoutParams) yearLayout.getLayoutParams();
        container2Param.height = aItemHeight * size;
        yearLayout.setLayoutParams(container2Param);
        LinearLayout.LayoutParams itemViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemViewParam.height = aItemHeight;
    }

    /**
     * One listener shared by every year row; the tapped row's year comes from its tag, not from
     * its text.
     */
    private View.OnClickListener onYearClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10732)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10732);
                return;
            }
            // Unboxes the Integer tag that addYearViews stored on the row.
            int aYear = (int) v.getTag();
            if (singleModel) {
                selectedStartYear = aYear;
                CustomDate customDate = new CustomDate();
                customDate.dateType = 3;
                // Only the YEAR field is overwritten, so the other calendar fields keep whatever
                // DateUtils.getCalendar returned. The event carries dateType 3 and no end
                // calendar.
                Calendar c = DateUtils.getCalendar();
                c.set(Calendar.YEAR, selectedStartYear);
                customDate.startCalendar = c;
                RxEventBus.getInstance().post(new DateChangeEvent(customDate.dateType, page, customDate));
                // The event is posted before the host activity closes, so subscribers see the
                // choice while the picker is still alive.
                getActivity().finish();
            } else {
                // First tap of a range: it records the start and moves the tip to the second-step
                // prompt.
                if (selectedStartYear <= 0) {
                    selectedStartYear = aYear;
                    showChoiceTip(1);
                } else if (selectedEndYear <= 0) {
                    // Tapping the start year again clears it. This branch restyles the rows itself
                    // and returns early, skipping the common refresh below.
                    if (selectedStartYear == aYear) {
                        selectedStartYear = 0;
                        refreshYearStyles();
                        showChoiceTip(0);
                        return;
                    } else if (selectedStartYear > 0 && Math.abs(selectedStartYear - aYear) > maxYearCount) {
                        ToastUtils.showWithDuration(getActivity(), getString(R.string.toast_over_days, maxYearCount + "年"), Toast.LENGTH_SHORT);
                        return;
                    } else {
                        // Keeps start below end whatever the tap order. For example, a start of
                        // 2018 followed by a tap on 2015 gives start 2015 and end 2018.
                        if (aYear > selectedStartYear) {
                            selectedEndYear = aYear;
                        } else {
                            selectedEndYear = selectedStartYear;
                            selectedStartYear = aYear;
                        }
                    }
                } else {
                    // Both ends are already set. This is reachable only when the arguments
                    // preselected both, because completing a range here finishes the activity. The
                    // tap starts a new range.
                    showChoiceTip(1);
                    selectedStartYear = aYear;
                    selectedEndYear = 0;
                }

                // Every row is restyled, not just the tapped one, so highlighting from an earlier
                // selection is cleared.
                refreshYearStyles();
                // With both ends set, the range is posted as dateType 7, carrying both calendars,
                // and the picker closes.
                if (selectedStartYear > 0 && selectedEndYear > 0) {
                    CustomDate customDate = new CustomDate();
                    Calendar ca = DateUtils.getCalendar();
                    ca.set(Calendar.YEAR, selectedStartYear);
                    Calendar ce = DateUtils.getCalendar();
                    ce.set(Calendar.YEAR, selectedEndYear);
                    customDate.startCalendar = ca;
                    customDate.endCalendar = ce;
                    customDate.dateType = 7;
                    RxEventBus.getInstance().post(new DateChangeEvent(customDate.dateType, page, customDate));
                    getActivity().finish();
                }
            }
        }
    };

    //添加日期到子View内
    private void addYearViews(SparseArray<Integer> years) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{years}, this, changeQuickRedirect,
                false, 10714)) {
            PatchProxy.accessDispatchVoid(new Object[]{years}, this, changeQuickRedirect, false, 10714);
            return;
        }
        // The left padding is read once and applied to every row.
        int leftDistance = getResources().getDimensionPixelSize(R.dimen.padding_left);

        // Rows are added from the highest index down, so the entry at index size-1 ends up at the
        // top of the list.
        for (int i = years.size() - 1; i >= 0; i--) {
            // SparseArray.get looks up by key, not by position, so this relies on the years being
            // keyed 0 to size-1.
            int year = years.get(i);
            // Inflating with a null parent drops the row root's layout_ attributes, so the row
            // takes the LinearLayout's default params.
            final View childView = getHostActivity().getLayoutInflater().inflate(R.layout.item_weekmonth_date, null);
            childView.setPadding(leftDistance, 0, 0, 0);
            TextView aChild = (TextView) childView.findViewById(R.id.tv_name);
            aChild.setText(year + "年");
            aChild.setOnClickListener(onYearClickListener);
            //设置tag
            aChild.setTag(year);
            // Index 0 is added last and sits at the bottom, so its divider line is hidden.
            if (i == 0) {
                childView.findViewById(R.id.line).setVisibility(View.GONE);
            }
            // Styling happens at creation, so years preselected through the arguments appear
            // highlighted straight away.
            updateYearStyle(year, aChild);
            yearLayout.addView(childView);
        }
    }

    //刷新日期
    private void updateYearStyle(int year, TextView child) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{year, child}, this, changeQuickRedirect,
                false, 10715)) {
            PatchProxy.accessDispatchVoid(new Object[]{year, child}, this, changeQuickRedirect, false, 10715);
            return;
        }
        // Single mode only marks the matching year and never resets the other rows; no reset is
        // needed because a tap closes the picker.
        if (singleModel) {
            if (year == selectedStartYear) {
                child.setTextColor(getResources().getColor(R.color.hex_f34f39));
                child.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choice, 0);
            }
        } else {
            // With a start of 2015 and an end of 2018, rows 2015 and 2018 get the solid fill, 2016
            // and 2017 get the hex_60f34d41 fill, and the rest get the plain style. While the end
            // is 0, the middle test can never hold, so only the start row is marked.
            if (year == selectedStartYear || year == selectedEndYear) {
                child.setTextColor(getResources().getColor(R.color.hex_ffffff));
                child.setBackgroundColor(getResources().getColor(R.color.hex_f34d41));
            } else if (year > selectedStartYear && year < selectedEndYear) {
                child.setTextColor(getResources().getColor(R.color.hex_ffffff));
                child.setBackgroundColor(getResources().getColor(R.color.hex_60f34d41));
            } else {
                child.setTextColor(getResources().getColor(R.color.hex_222222));
                child.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
            }
        }
    }

    //刷新所有年份背景和颜色
    private void refreshYearStyles() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, 10716)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10716);
            return;
        }
        // Walks the rows already in the layout and recomputes each style from the year stored in
        // its tag.
        int childSize = yearLayout.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View childViews = yearLayout.getChildAt(i);
            TextView aChild = (TextView) childViews.findViewById(R.id.tv_name);
            int year = (int) aChild.getTag();
            updateYearStyle(year, aChild);
        }
    }

    /**
     * Step 0 shows the first-pick prompt and step 1 the second-pick prompt; any other value only
     * replays the animation.
     */
    public void showChoiceTip(int step) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{step}, this, changeQuickRedirect,
                false, 10717)) {
            PatchProxy.accessDispatchVoid(new Object[]{step}, this, changeQuickRedirect, false, 10717);
            return;
        }
        // Starting the animation again on each call restarts the bounce even if the previous one
        // is still running.
        tipView.startAnimation(slideAnimation);
        if (step == 0) {
            tipView.setText(getString(R.string.date_tip_choice_one));
        } else if (step == 1) {
            tipView.setText(getString(R.string.date_tip_choice_two));
        }
    }
}
