/*
 * Shows a vertical list of years that the user picks either one year or an ordered pair of years
 * from, and reports the choice as a CustomDate. A view is built through newInstance, and
 * setArguments copies the options, creates the presenter and inflates the layout. setYearData then
 * sizes the list and adds one row per year, each tagged with its year. Row clicks update startYear
 * and endYear and restyle every row; a finished choice is posted on RxEventBus, set as the
 * activity result and ends the host. Box-office text arrives later as bus events between the
 * ON_CREATE and ON_DESTROY lifecycle callbacks.
 */
package com.sankuai.moviepro.datechoose.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.datechoose.CalendarTypeArgs;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.ChooseActivityView;
import com.sankuai.moviepro.datechoose.interf.SelectionListener;
import com.sankuai.moviepro.datechoose.interf.YearDataView;
import com.sankuai.moviepro.datechoose.mvp.PresenterFrameLayout;
import com.sankuai.moviepro.datechoose.presenter.YearDatePresenter;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.common.CalendarBox;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class YearDateView extends PresenterFrameLayout<YearDatePresenter> implements YearDataView, SelectionListener, LifecycleObserver {
    /**
     * Selected range bounds; a value of 0 or less means that end is not chosen yet.
     */
    public int startYear;
    public int endYear;
    public int sourceId;
    public boolean singleSelect;
    public String startDateStr;
    public String endDateStr;
    public Context context;
    /**
     * Created in initViews and replayed by showHint each time the prompt text changes.
     */
    public Animation hintAnimation;
    public LinearLayout container;
    public TextView tipView;
    public ConstraintLayout descLayout;
    public boolean needPreload;
    public boolean leapMode;
    /**
     * Only newInstance assigns this; click handling checks it for null before finishing.
     */
    public ChooseActivityView host;
    /**
     * 最大选择跨度（单位：年）
     */
    public int maxSpan;

    /**
     * Builds no child views; container, descLayout and the other views stay null until
     * setArguments runs initViews.
     */
    public YearDateView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static YearDateView newInstance(YearDateArguments args, ChooseActivityView host) {
        YearDateView view = new YearDateView(host.getContext());
        view.host = host;
        view.setArguments(args);
        return view;
    }

    /**
     * Shows the description header only when the map has entries, then fills each row by looking
     * up a key made from its year tag plus "0101", for example 2023 gives "20230101". The box and
     * same-period texts are each shown only when non-empty, so a row with no entry or empty
     * strings hides both. Each row is restyled afterwards so the new texts take the current
     * selection colours.
     */
    public final void refreshBoxes(CalendarBox.YearV2 yearInfo) {
        int itemCount = container.getChildCount();
        if (yearInfo != null && yearInfo.boxMap != null && !yearInfo.boxMap.isEmpty()) {
            descLayout.setVisibility(View.VISIBLE);
            ((APTextView) descLayout.findViewById(R.id.ajc)).setText(yearInfo.leftDesc);
            ((APTextView) descLayout.findViewById(R.id.bbe)).setText(yearInfo.rightDesc);
        } else {
            descLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < itemCount; i++) {
            View itemView = container.getChildAt(i);

            TextView dayView = itemView.findViewById(R.id.c1y);
            TextView monthView = itemView.findViewById(R.id.v_);
            View dottedLine = itemView.findViewById(R.id.sn);
            TextView boxView = itemView.findViewById(R.id.kg);
            TextView sameBoxView = itemView.findViewById(R.id.chz);
            View topLine = itemView.findViewById(R.id.ajp);

            // The tag holds the row's year, set in addYearItems before the row is added.
            int year = (int) itemView.getTag();
            String boxCalKey = year + "0101";

            //加载票房
            if (yearInfo != null && yearInfo.boxMap != null && !yearInfo.boxMap.isEmpty()) {
                if (yearInfo.boxMap.containsKey(boxCalKey)) {
                    if (!TextUtils.isEmpty(yearInfo.boxMap.get(boxCalKey).box)) {
                        boxView.setText(yearInfo.boxMap.get(boxCalKey).box);
                        boxView.setVisibility(View.VISIBLE);
                    } else {
                        boxView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(yearInfo.boxMap.get(boxCalKey).samePeriodBox)) {
                        sameBoxView.setVisibility(View.VISIBLE);
                        sameBoxView.setText(yearInfo.boxMap.get(boxCalKey).samePeriodBox);
                    } else {
                        sameBoxView.setVisibility(View.GONE);
                    }
                } else {
                    boxView.setVisibility(View.GONE);
                    sameBoxView.setVisibility(View.GONE);
                }
            } else {
                boxView.setVisibility(View.GONE);
                sameBoxView.setVisibility(View.GONE);
            }
            styleItem(year, topLine, dayView, monthView, dottedLine, boxView);
        }
    }

    /**
     * Recolours rows for the current selection without touching their box-office texts.
     */
    public final void refreshItemStyles() {
        int itemCount = container.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View itemView = container.getChildAt(i);
            TextView dayView = itemView.findViewById(R.id.c1y);
            TextView monthView = itemView.findViewById(R.id.v_);
            View dottedLine = itemView.findViewById(R.id.sn);
            TextView boxView = itemView.findViewById(R.id.kg);
            View topLine = itemView.findViewById(R.id.ajp);

            int year = (int) itemView.getTag();
            styleItem(year, topLine, dayView, monthView, dottedLine, boxView);
        }
    }

    /**
     * Walks the list from its last element to its first, so the last year becomes the top row and
     * the first year the bottom row.
     */
    public final void addYearItems(List<Integer> yearList) {
        for (int i = yearList.size() - 1; i >= 0; i--) {
            int year = yearList.get(i);

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.t5, null, false);

            // Sets only the left padding to 5dp and keeps the inflated top, right and bottom
            // padding.
            itemView.setPadding(DensityUtils.dp2px(5f), itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());

            View topLine = itemView.findViewById(R.id.ajp);

            TextView monthView = itemView.findViewById(R.id.bxe);
            monthView.setVisibility(View.GONE);

            TextView dayView = itemView.findViewById(R.id.c1y);
            // This view also carries the leap-year label and is passed to styleItem as its
            // monthView argument.
            TextView icTV = itemView.findViewById(R.id.v_);
            dayView.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
            dayView.setText(year + context.getResources().getString(R.string.asa));
            icTV.setBackground(null);
            // Gregorian leap rule: 2024 is leap, 1900 is not because it divides by 100 but not by
            // 400, and 2000 is leap because it divides by 400.
            if (((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
                icTV.setText("闰年");
                icTV.setVisibility(View.VISIBLE);
            } else {
                icTV.setText("");
                icTV.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the year from the tag, which is set below before the row can be
                    // clicked.
                    int itemYear = (int) v.getTag();
                    if (singleSelect) {
                        startYear = itemYear;
                        CustomDate selectedDate = new CustomDate();
                        selectedDate.dateType = 3;
                        // Keeps the current month and day and replaces only the year.
                        Calendar cl = DateUtils.getNowCalendar();
                        cl.set(Calendar.YEAR, startYear);
                        selectedDate.startCalendar = cl;
                        if (context instanceof ChoiceMutilTypeDateActivity) {
                            Intent intent = new Intent();
                            intent.putExtra("date", selectedDate);
                            ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, intent);
                        }
                        RxEventBus.getInstance().post(new DateCell(sourceId, selectedDate));
                        if (host != null) {
                            host.finish();
                        }
                    } else {
                        // Range picking: a first click sets the start; a second click either
                        // clears it on the same year, is refused when the span is too long, or
                        // becomes the other end in order so that startYear < endYear. A click with
                        // both ends set, including a range passed in through the arguments, starts
                        // over from the clicked year.
                        if (startYear <= 0) {
                            startYear = itemYear;
                            showHint(1);
                        } else if (endYear <= 0) {
                            if (startYear == itemYear) {
                                startYear = 0;
                                refreshItemStyles();
                                showHint(0);
                                return;
                            } else if (exceedsMaxSpan(startYear, itemYear)) {
                                ToastUtils.show(context, getOverCriticalTostStr(), Toast.LENGTH_SHORT);
                                return;
                            } else if (itemYear > startYear) {
                                endYear = itemYear;
                            } else {
                                endYear = startYear;
                                startYear = itemYear;
                            }
                        } else {
                            showHint(1);
                            startYear = itemYear;
                            endYear = 0;
                        }
                        refreshItemStyles();
                        // Reports only once both ends are set; leapMode chooses dateType 3 over 7.
                        if (startYear > 0 && endYear > 0) {
                            CustomDate selectedDate = new CustomDate();
                            Calendar cl = DateUtils.getNowCalendar();
                            cl.set(Calendar.YEAR, startYear);
                            Calendar cl1 = DateUtils.getNowCalendar();
                            cl1.set(Calendar.YEAR, endYear);
                            selectedDate.startCalendar = cl;
                            selectedDate.endCalendar = cl1;
                            if (leapMode) {
                                selectedDate.dateType = 3;
                            } else {
                                selectedDate.dateType = 7;
                            }
                            if (context instanceof ChoiceMutilTypeDateActivity) {
                                Intent intent = new Intent();
                                intent.putExtra("date", selectedDate);
                                ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, intent);
                            }
                            RxEventBus.getInstance().post(new DateCell(sourceId, selectedDate));
                            if (host != null) {
                                host.finish();
                            }
                        }
                    }
                }
            });
            itemView.setTag(year);
            if (i == 0) {
                topLine.setVisibility(View.GONE);
            }

            styleItem(year, topLine,
                    dayView, icTV,
                    itemView.findViewById(R.id.sn),
                    itemView.findViewById(R.id.kg));

            container.addView(itemView);
        }
    }

    /**
     * Height is row count times the row dimension, so five years give five row heights. The
     * container's layout params must be FrameLayout.LayoutParams for the cast to work.
     */
    public final void updateContainerHeight(int itemCount) {
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.gb);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.height = itemHeight * itemCount;
        container.setLayoutParams(params);
    }

    public void initViews() {
        // Moves the tip 80 pixels down over 200 ms and drops back afterwards because fill-after is
        // off.
        hintAnimation = new TranslateAnimation(0, 0, 0, 80);
        hintAnimation.setDuration(200);
        hintAnimation.setFillAfter(false);
        inflate(getContext(), R.layout.o2, this);
        container = findViewById(R.id.apo);
        descLayout = findViewById(R.id.brj);
        // The tip view is looked up only in range mode; showHint is called only from the range
        // branch of the click handler.
        if (!singleSelect) {
            tipView = findViewById(R.id.b15);
            tipView.setVisibility(VISIBLE);
            tipView.setText(context.getResources().getString(R.string.aa9));
        }
    }

    public void onEventMainThread(CalendarTypeArgs eventType) {
        // Events of other calendar types are ignored.
        if (eventType.calendarType == 3) {
            refreshBoxes(eventType.yearInfo);
        }
    }

    /**
     * Type 0 restores the initial prompt set in initViews, type 1 shows the second prompt, and any
     * other value only plays the animation.
     */
    public void showHint(int type) {
        tipView.startAnimation(hintAnimation);
        if (type == 0) {
            tipView.setText(context.getResources().getString(R.string.aa9));
        } else if (type == 1) {
            tipView.setText(context.getResources().getString(R.string.aa8));
        }
    }

    /**
     * Fields are copied before initPresenter and initViews because createPresenter reads
     * startDateStr, endDateStr and needPreload and initViews reads singleSelect; running those
     * calls first would see default values.
     */
    public void setArguments(YearDateArguments args) {
        sourceId = args.sourceId;
        startYear = args.startYear;
        endYear = args.endYear;
        singleSelect = args.singleSelect;
        startDateStr = args.startDateStr;
        endDateStr = args.endDateStr;
        needPreload = args.needPreload;
        leapMode = args.leapMode;
        this.maxSpan = args.maxSpan;
        initPresenter();
        initViews();
    }

    @Override
    public void setData(Object dataSet) {
    }

    /**
     * The height is fixed before rows are added, from the size of the same list.
     */
    @Override
    public void setYearData(List<Integer> yearList) {
        updateContainerHeight(yearList.size());
        addYearItems(yearList);
    }

    /**
     * In single mode only the start year is coloured, and other rows keep their inflated colours.
     * In range mode the default look is saved first, then the ends and every year between them are
     * highlighted and the rest restored. With start 2018 and end 2020, rows 2018 to 2020 are
     * highlighted. With start 2018 and end 0, only 2018 is, because no year is both above 2018 and
     * below 0.
     */
    public final void styleItem(int year, View topLine, TextView dayView, TextView monthView, View dottedLine, TextView boxView) {
        if (singleSelect) {
            if (year == startYear) {
                dayView.setTextColor(getResources().getColor(R.color.jr));
                monthView.setTextColor(getResources().getColor(R.color.jr));
                boxView.setTextColor(getResources().getColor(R.color.jr));
            }
        } else {
            saveDefaultStyle(topLine, monthView);
            if (year == startYear || year == endYear) {
                topLine.setBackgroundColor(Color.parseColor("#ffffffff"));
                dottedLine.setBackground(context.getResources().getDrawable(R.drawable.je));
                dayView.setTextColor(getResources().getColor(R.color.jr));
                monthView.setTextColor(getResources().getColor(R.color.jr));
                boxView.setTextColor(getResources().getColor(R.color.jr));
            } else if (year > startYear && year < endYear) {
                topLine.setBackgroundColor(Color.parseColor("#ffffffff"));
                dottedLine.setBackground(context.getResources().getDrawable(R.drawable.je));
                dayView.setTextColor(getResources().getColor(R.color.jr));
                monthView.setTextColor(getResources().getColor(R.color.jr));
                boxView.setTextColor(getResources().getColor(R.color.jr));
            } else {
                restoreDefaultStyle(topLine, monthView);
                dottedLine.setBackground(null);
                dayView.setTextColor(getResources().getColor(R.color.gm));
                boxView.setTextColor(getResources().getColor(R.color.hl));
            }
        }
    }

    /**
     * Saves the inflated look once per view, using the ids as tag keys. The background goes into a
     * one-element array so the tag is non-null even when the background is null, which stops a
     * later call from saving an already highlighted look. A ConstantState is kept when there is
     * one so that restoring can make a fresh drawable.
     */
    private void saveDefaultStyle(View topLine, TextView monthView) {
        if (topLine.getTag(R.id.ajp) == null) {
            Drawable bg = topLine.getBackground();
            Drawable.ConstantState state = bg == null ? null : bg.getConstantState();
            topLine.setTag(R.id.ajp, new Object[]{state != null ? state : bg});
        }
        if (monthView.getTag(R.id.bxe) == null) {
            monthView.setTag(R.id.bxe, monthView.getTextColors());
        }
    }

    /**
     * Depends on saveDefaultStyle having run on the same views; styleItem calls it before any
     * restore.
     */
    private void restoreDefaultStyle(View topLine, TextView monthView) {
        Object saved = ((Object[]) topLine.getTag(R.id.ajp))[0];
        if (saved instanceof Drawable.ConstantState) {
            topLine.setBackground(((Drawable.ConstantState) saved).newDrawable(getResources()));
        } else {
            topLine.setBackground((Drawable) saved);
        }
        monthView.setTextColor((ColorStateList) monthView.getTag(R.id.bxe));
    }

    @Override
    public void onSelected() {
        // Turns off the presenter's loading flag.
        getPresenter().setLoading(false);
    }

    @Override
    public YearDatePresenter createPresenter() {
        return new YearDatePresenter(startDateStr, endDateStr, needPreload);
    }

    @Override
    public void showError(Throwable throwable) {
    }

    public String getOverCriticalTostStr() {
        // Toast text shown when a second click exceeds maxSpan.
        return context.getResources().getString(R.string.cw);
    }

    /**
     * 判断年份跨度是否超过最大允许的跨度。
     */
    public final boolean exceedsMaxSpan(int startYear, int endYear) {
        // Counts both end years, so 2018 to 2020 is a span of 3 and passes when maxSpan is 3.
        return Math.abs(endYear - startYear) + 1 > maxSpan;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Registering with the bus lets CalendarTypeArgs events reach onEventMainThread.
        RxEventBus.getInstance().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregisters so that no more box-office events reach this view after destroy.
        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Option holder copied field by field in setArguments; startYear and endYear of 0 or less mean
     * no year is preselected.
     */
    public static class YearDateArguments {
        public int sourceId;
        public int startYear;
        public String startDateStr;
        public String endDateStr;
        public int endYear;
        public boolean singleSelect;
        public boolean needPreload;
        public boolean leapMode;
        public int maxSpan;
    }
}
