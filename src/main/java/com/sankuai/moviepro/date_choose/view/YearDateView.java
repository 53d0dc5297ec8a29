/*
 * Shows a vertical list of years, lets the user pick one year or a range of years, and reports the
 * choice through the EventCenter. newInstance takes its Context from the DateChooseHost.
 * setArguments then stores the YearArgs values, caches the EventCenter and inflates the layout,
 * showing the prompt overlay only in range mode. The YearPresenter built from title calls
 * setYearData, which sizes the container and adds one clickable row per year. Clicks update
 * startYear and endYear and restyle every row; once a choice is complete, they post a
 * DateChooseEvent carrying requestCode and ask the host to finish.
 */
package com.sankuai.moviepro.date_choose.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.c.EventCenter;
import com.sankuai.moviepro.common.b.DateUtils;
import com.sankuai.moviepro.common.b.ToastUtils2;
import com.sankuai.moviepro.date_choose.R;
import com.sankuai.moviepro.date_choose.a.CalendarConfig;
import com.sankuai.moviepro.date_choose.b.CalendarEventListener;
import com.sankuai.moviepro.date_choose.b.DateChooseHost;
import com.sankuai.moviepro.date_choose.b.YearChooseListener;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.c.YearPresenter;
import com.sankuai.moviepro.date_choose.mvp.BasePresenter;
import com.sankuai.moviepro.date_choose.mvp.MvpView;

import java.util.Calendar;

public class YearDateView extends MvpView implements CalendarEventListener, YearChooseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Looked up only in range mode, so it stays null when singleMode is true.
     */
    private TextView overlayText;
    private LinearLayout yearContainer;
    private Animation hintAnimation;
    /**
     * In range mode a value of 0 or below means no year is picked yet; the click handler resets it
     * to 0 and tests it with <= 0. A positive value from YearArgs starts the view with that year
     * already chosen.
     */
    private int startYear;
    private int endYear;
    private boolean singleMode;
    /**
     * Largest allowed difference in years between the two range ends; it is also shown in the
     * rejection toast.
     */
    private int maxDayRange;
    private EventCenter dataManager;
    /**
     * Copied into every DateChooseEvent this view posts.
     */
    private int requestCode;
    private String title;
    /**
     * newInstance reads the Context from it, so it must be non-null there, while the click handler
     * tolerates null before calling finish.
     */
    public DateChooseHost callback;

    public YearDateView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static YearDateView newInstance(YearArgs args, DateChooseHost callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, null, changeQuickRedirect, true, 9578, new Class[]{YearArgs.class, DateChooseHost.class}, YearDateView.class)) {
            return (YearDateView) PatchProxy.accessDispatch(new Object[]{args, callback}, null, changeQuickRedirect, true, 9578, new Class[]{YearArgs.class, DateChooseHost.class}, YearDateView.class);
        } else {
            YearDateView yearDateView = new YearDateView(callback.getContext());
            yearDateView.callback = callback;
            yearDateView.setArguments(args);
            return yearDateView;
        }

    }

    @Override
    public void initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9579, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9579, new Class[0], Void.TYPE);
            return;
        }
        // The click handler posts through this, so it must be set before any row is tapped.
        dataManager = EventCenter.getInstance();
        super.initPresenter();
    }

    public void setArguments(YearArgs args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, 9580, new Class[]{YearArgs.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, 9580, new Class[]{YearArgs.class}, Void.TYPE);
            return;
        }
        // YearArgs maps as a to requestCode, b to singleMode, c to startYear, d to endYear, e to
        // maxDayRange, f to title; initView reads singleMode, so these copies must come first.
        this.requestCode = args.a;
        this.startYear = args.c;
        this.endYear = args.d;
        this.singleMode = args.b;
        this.maxDayRange = args.e;
        this.title = args.f;
        initPresenter();
        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, so newPresenter's own redirect guard also governs presenter
        // creation here.
        return newPresenter();
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9581, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9581, new Class[0], Void.TYPE);
            return;
        }
        // Slides the overlay 80 px down over 200 ms; with fill-after off, it snaps back when the
        // animation ends.
        hintAnimation = new TranslateAnimation(0, 0, 0, 80);
        hintAnimation.setDuration(200);
        hintAnimation.setFillAfter(false);
        // Inflates into this view itself, so the findViewById calls below search the layout just
        // added.
        inflate(getContext(), R.layout.fragment_yeardate, this);
        yearContainer = (LinearLayout) findViewById(R.id.ll_year);
        // Single mode never prompts for a second year, so the overlay is neither looked up nor
        // made visible.
        if (!singleMode) {
            overlayText = (TextView) findViewById(R.id.overlay);
            overlayText.setVisibility(VISIBLE);
            overlayText.setText(context.getResources().getString(R.string.please_choose_date));
        }
    }

    @Override
    public void onOverlayClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9582, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9582, new Class[0], Void.TYPE);
            return;
        }
        ((YearPresenter) getPresenter()).loadData(false);
    }

    public YearPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9583, new Class[0], YearPresenter.class)) {
            return (YearPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9583, new Class[0], YearPresenter.class);
        } else {
            return new YearPresenter(title);
        }

    }

    @Override
    public void setYearData(SparseArray<Integer> years) {
        if (PatchProxy.isSupport(new Object[]{years}, this, changeQuickRedirect, false, 9584, new Class[]{SparseArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{years}, this, changeQuickRedirect, false, 9584, new Class[]{SparseArray.class}, Void.TYPE);
            return;
        }
        // Height is set from the count before rows are added; an empty array gives a zero-height
        // container and no rows.
        setContainerHeight(years.size());
        addYearItems(years);
    }

    private void setContainerHeight(int itemCount) {
        if (PatchProxy.isSupport(new Object[]{itemCount}, this, changeQuickRedirect, false, 9585, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemCount}, this, changeQuickRedirect, false, 9585, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: 5 years with an item height of 48 px gives a 240 px container.
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.item_year_height);
        // The cast requires ll_year's parent in the layout to use FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) yearContainer.getLayoutParams();
        params.height = itemHeight * itemCount;
        yearContainer.setLayoutParams(params);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.height = itemHeight;
    }

    private void addYearItems(SparseArray<Integer> years) {
        if (PatchProxy.isSupport(new Object[]{years}, this, changeQuickRedirect, false, 9586, new Class[]{SparseArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{years}, this, changeQuickRedirect, false, 9586, new Class[]{SparseArray.class}, Void.TYPE);
            return;
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_left);
        // SparseArray.get takes a key, so this reads keys size-1 down to 0. Each of those keys
        // must be present, because a missing key returns null, which cannot unbox to int. With
        // keys 0, 1 and 2, rows are appended for 2, 1, 0, so key 0's year lands at the bottom.
        for (int i = years.size() - 1; i >= 0; i--) {
            int year = years.get(i);
            View yearItem = LayoutInflater.from(getContext()).inflate(R.layout.item_weekmonth_date, null, false);
            yearItem.setPadding(padding, 0, 0, 0);
            TextView textView = (TextView) yearItem.findViewById(R.id.tv_name);
            textView.setText(year + context.getResources().getString(R.string.year));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 9590, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 9590, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The Integer tag set below identifies the row's year, so the same listener
                    // shape serves every row.
                    int clickYear = (int) view.getTag();
                    // Single mode completes on one tap: a type 3 config whose start calendar is
                    // the current date with only the year replaced.
                    if (singleMode) {
                        startYear = clickYear;
                        CalendarConfig config = new CalendarConfig();
                        config.setType(3);
                        Calendar calendar = DateUtils.getCurrentCalendar();
                        calendar.set(Calendar.YEAR, startYear);
                        config.setStartCalendar(calendar);
                        dataManager.post(new DateChooseEvent(requestCode, config));
                        if (callback != null) callback.finish();
                    } else {
                        // First tap of a range: remember the year and prompt for the second one.
                        if (startYear <= 0) {
                            startYear = clickYear;
                            playHintAnimation(1);
                        } else if (endYear <= 0) {
                            // Tapping the chosen year again clears it, restyles the rows and
                            // prompts for the first year again, without posting.
                            if (startYear == clickYear) {
                                startYear = 0;
                                refreshItemStyles();
                                playHintAnimation(0);
                                return;
                            } else if (startYear > 0 && Math.abs(startYear - clickYear) > maxDayRange) {
                                ToastUtils2.showToast(getContext(), getContext().getString(R.string.toast_over_days, maxDayRange + getContext().getString(R.string.year)), 0);
                                return;
                            }
                            // Keeps startYear below endYear whichever end was tapped second; for
                            // example, start N then a tap on N-2 gives start N-2 and end N.
                            if (clickYear > startYear) endYear = clickYear;
                            else {
                                endYear = startYear;
                                startYear = clickYear;
                            }
                        } else {
                            // Both ends already set: a further tap starts a new range from the
                            // tapped year.
                            playHintAnimation(1);
                            startYear = clickYear;
                            endYear = 0;
                        }
                        // Restyles all rows, so the previous highlight is cleared as well as the
                        // new one drawn.
                        refreshItemStyles();
                        // Posts only once both ends are positive, as a type 7 config whose start
                        // and end calendars are the current date with their years replaced.
                        if (startYear > 0 && endYear > 0) {
                            CalendarConfig config = new CalendarConfig();
                            Calendar calendar = DateUtils.getCurrentCalendar();
                            calendar.set(Calendar.YEAR, startYear);
                            Calendar calendarEnd = DateUtils.getCurrentCalendar();
                            calendarEnd.set(Calendar.YEAR, endYear);
                            config.setStartCalendar(calendar);
                            config.setEndCalendar(calendarEnd);
                            config.setType(7);
                            dataManager.post(new DateChooseEvent(requestCode, config));
                            if (callback != null) {
                                callback.finish();
                            }
                        }
                    }
                }
            });
            textView.setTag(year);
            // i == 0 is the last row appended, so its divider is hidden.
            if (i == 0) yearItem.findViewById(R.id.line).setVisibility(GONE);
            // The initial style reflects startYear and endYear as given by YearArgs.
            updateItemStyle(year, textView);
            yearContainer.addView(yearItem);
        }
    }

    private void updateItemStyle(int year, TextView view) {
        if (PatchProxy.isSupport(new Object[]{year, view}, this, changeQuickRedirect, false, 9587, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{year, view}, this, changeQuickRedirect, false, 9587, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE);
            return;
        }
        // In single mode only the matching year is restyled; nothing here resets other rows, so
        // they keep their inflated look.
        if (singleMode) {
            if (year == startYear) {
                view.setTextColor(getResources().getColor(R.color.hex_f34f39));
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choice, 0);
            }
        } else if (year == startYear || year == endYear) {
            view.setTextColor(getResources().getColor(R.color.hex_ffffff));
            view.setBackgroundColor(getResources().getColor(R.color.hex_f34d41));
        } else if (year > startYear && year < endYear) {
            view.setTextColor(getResources().getColor(R.color.hex_ffffff));
            view.setBackgroundColor(getResources().getColor(R.color.hex_60f34d41));
        } else {
            view.setTextColor(getResources().getColor(R.color.hex_222222));
            view.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        }
    }

    private void refreshItemStyles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9588, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9588, new Class[0], Void.TYPE);
            return;
        }
        // Walks every row in layout order, reading each year from its tv_name tag and reapplying
        // its style.
        int count = yearContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = yearContainer.getChildAt(i);
            TextView textView = (TextView) item.findViewById(R.id.tv_name);
            int year = (int) textView.getTag();
            updateItemStyle(year, textView);
        }
    }

    // type 0 asks for the first date, type 1 for the second one
    public void playHintAnimation(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 9589, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 9589, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // overlayText is only assigned in range mode, and the click handler calls this only from
        // its range branch. A type other than 0 or 1 plays the animation and leaves the text
        // unchanged.
        overlayText.startAnimation(hintAnimation);
        if (type == 0)
            overlayText.setText(context.getResources().getString(R.string.please_choose_date));
        else if (type == 1)
            overlayText.setText(context.getResources().getString(R.string.please_choose_another_date));
    }

    /**
     * Read once by setArguments; its fields are copied there, so later edits do not reach the
     * view.
     */
    public static class YearArgs {
        public int a;
        public boolean b;
        public int c;
        public int d;
        public int e;
        public String f;
    }
}
