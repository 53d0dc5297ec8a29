/*
 * A date navigation bar with a previous arrow, a next arrow and a clickable date caption, inflated
 * from the view_date layout. A caller sets a critical date, which bounds navigation, before any
 * non-null current date. setCurrentDate then checks that both dates share one type, works out
 * whether each arrow may move through updateArrows and updateNavEnable, and renders the arrow
 * texts and the caption through setDateDesc and formatCurrentDate. The integer type on CustomDate
 * picks the navigation rule and the caption format, and it indexes the three label arrays loaded
 * from resources. Clicks reach an OnDateClickListener only when the matching arrow is enabled; a
 * disabled arrow shows a toast instead.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.date_choose.bean.CustomDate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class DateView extends FrameLayout implements View.OnClickListener
{
    /**
     * Shared by the PatchProxy guard at the top of each method: when isSupport accepts the call,
     * accessDispatch handles it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public TextView preView;
    public TextView nextView;
    public TextView dateText;
    public TextView presellTip;
    /**
     * Arrow texts, indexed by date type; setDateDesc reads them for types 0 to 3, and onClick
     * reads them for the toast.
     */
    public String[] preLabels;
    public String[] nextLabels;
    /**
     * Caption prefixes indexed by date type, so the resource array needs an entry for every type
     * passed to setDateDesc.
     */
    public String[] labels;
    public OnDateClickListener listener;
    /**
     * Written only by setPreEnable and setNextEnable; onClick reads them to choose between
     * notifying the listener and showing a toast.
     */
    public boolean preEnabled;//前一天按钮状态，是否可点
    public boolean nextEnabled;//后一天按钮状态，是否可点
    /**
     * When true and the type is 4, setDateDesc uses labels[0] instead of labels[4].
     */
    public boolean multiModel;
    public boolean showLabel;//是否展示标题
    /**
     * Copied from currentDate.type by setCurrentDate and 0 until then; it picks the label used in
     * the disabled-arrow toast.
     */
    public int dateType;//时间展示类型
    public CustomDate currentDate;
    /**
     * Its startCalendar and endCalendar are the bounds for every arrow rule that compares
     * calendars.
     */
    public CustomDate criticalDate;//临界值，最大时间范围，由外部注入
    /**
     * Number of days subtracted from the critical end date before the month and year comparisons
     * in the presell checks.
     */
    public int presellDays; //排期天数

    public DateView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bf607b30852e6e7d0caa914e9a3cb659", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bf607b30852e6e7d0caa914e9a3cb659");
            return;
        }
        // Labels are shown by default; setShowLable and setMutilModel change this later.
        this.showLabel = true;
        init(context);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e369ee6d093a2e9bd4adb15dbc78c66c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e369ee6d093a2e9bd4adb15dbc78c66c");
            return;
        }
        this.showLabel = true;
        init(context);
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "88cc7ecef264a7cedfb29ad8a007c2d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "88cc7ecef264a7cedfb29ad8a007c2d0");
            return;
        }
        this.showLabel = true;
        init(context);
    }

    /**
     * Loads the three label arrays before the layout is inflated, so that setDateDesc and onClick
     * can index them as soon as a date arrives.
     */
    private void init(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0df786d830791dd6784321047b6e8a2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0df786d830791dd6784321047b6e8a2f");
            return;
        }
        this.context = context;
        Resources resources = context.getResources();
        this.preLabels = resources.getStringArray(R.array.date_pre_list);
        this.nextLabels = resources.getStringArray(R.array.date_next_list);
        this.labels = resources.getStringArray(R.array.date_label_list);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96f91a37dfb8f74e89dcfe946e4ad608", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96f91a37dfb8f74e89dcfe946e4ad608");
            return;
        }
        // Passing this as the root attaches the inflated layout to this FrameLayout, so the
        // returned view is this view and the lookups search its children.
        View inflate = inflate(context, R.layout.view_date, this);
        preView = inflate.findViewById(R.id.tv_pre);
        nextView = inflate.findViewById(R.id.tv_next);
        dateText = inflate.findViewById(R.id.tv_date);
        presellTip = inflate.findViewById(R.id.iv_tip_presell);
        // All three text views share onClick, which tells them apart by id; the presell tip has no
        // click handler.
        dateText.setOnClickListener(this);
        preView.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    public void setTipPresellVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "85373d22e9cf8f3f2a7addd49c853233", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "85373d22e9cf8f3f2a7addd49c853233");
            return;
        }
        // GONE rather than INVISIBLE, so a hidden tip takes no layout space.
        presellTip.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPresellDays(int presellDays) {
        this.presellDays = presellDays;
    }

    /**
     * Turning multi mode on also forces labels on, but nothing is redrawn until the next
     * setDateDesc; turning it off leaves showLabel as it was.
     */
    public void setMutilModel(boolean multi) {
        if (PatchProxy.isSupport(new Object[]{new Byte(multi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a3b5a61a7316e06d52349112e0ed74b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(multi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a3b5a61a7316e06d52349112e0ed74b1");
            return;
        }
        this.multiModel = multi;
        if (multi)
            this.showLabel = true;
    }

    /**
     * Redraws at once using the critical date's type when one is set; with no current date,
     * formatCurrentDate throws and setDateDesc swallows it, so the caption is just the label.
     */
    public void setShowLable(boolean showLabel) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe7230f1e5686087431bf87841fb7d00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe7230f1e5686087431bf87841fb7d00");
            return;
        }
        this.showLabel = showLabel;
        if (this.criticalDate != null)
            setDateDesc(criticalDate.type);
    }

    public void setUIType(@UIType int uiType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(uiType)}, this, changeQuickRedirect, false, "2184c3af6bcaf9f21830e4883aafd28c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(uiType)}, this, changeQuickRedirect, false, "2184c3af6bcaf9f21830e4883aafd28c");
            return;
        }
        // Values other than Round and Square leave dateText unchanged. Padding is left, top,
        // right, bottom, converted from dp to pixels, and setTextSize with one argument is in sp.
        if (uiType == UIType.Round) {
            dateText.setBackgroundResource(R.drawable.shape_date_text);
            dateText.setPadding(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(13.0F));
            dateText.setTextSize(13f);
            dateText.setTextColor(Color.parseColor("#000000"));
        } else if (uiType == UIType.Square) {
            dateText.setBackgroundResource(R.drawable.shape_square_date_text);
            dateText.setPadding(DensityUtils.dp2px(8.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(6.0F));
            dateText.setTextSize(12f);
            dateText.setTextColor(Color.parseColor("#26282E"));
        }
    }

    /**
     * Returns the field as stored; callers that change the returned object change this view's
     * bounds.
     */
    public CustomDate getCriticalDate() {
        return criticalDate;
    }

    public void setCriticalDate(CustomDate criticalDate) {
        this.criticalDate = criticalDate;
    }

    public CustomDate getCurrentCalendar() {
        return currentDate;
    }

    /**
     * Needs setCriticalDate first: updateArrows throws a RuntimeException when criticalDate is
     * null or its type differs from the new date's type. A null date skips all of that and only
     * disables both arrows without redrawing the caption.
     */
    public void setCurrentDate(CustomDate currentDate) {
        if (PatchProxy.isSupport(new Object[]{currentDate}, this, changeQuickRedirect, false, "53dbab658ee27d98cb6af6499cb8d6f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentDate}, this, changeQuickRedirect, false, "53dbab658ee27d98cb6af6499cb8d6f6");
            return;
        }
        this.currentDate = currentDate;
        if (currentDate == null) {
            updateNavEnable(null, null, null);
            return;
        }
        this.dateType = currentDate.type;
        updateArrows();
        // criticalDate.type equals currentDate.type here, because updateArrows has already
        // enforced it, and setDateDesc may hide the arrows again for types 5 to 7.
        setDateDesc(criticalDate.type);
    }

    private void updateArrows() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83afe9f5874bf41456c67d5bf824aa0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83afe9f5874bf41456c67d5bf824aa0a");
            return;
        }
        if (criticalDate == null)
            throw new RuntimeException("You must set a critical value by CustomDate type!");
        //数据类型不一致，拒绝更新结果
        if (criticalDate.type != currentDate.type)
            throw new RuntimeException("The current date type is not same with critical date!");

        // Type 4 hides both arrows and skips updateNavEnable, so preEnabled and nextEnabled keep
        // whatever values they had before.
        if (currentDate.type == 4) {
            preView.setVisibility(GONE);
            nextView.setVisibility(GONE);
        } else {
            preView.setVisibility(VISIBLE);
            nextView.setVisibility(VISIBLE);

            Calendar start = criticalDate.startCalendar;
            Calendar end = criticalDate.endCalendar;
            // Only the start calendar of the current date is compared against the critical range;
            // its end calendar is used for weeks in canMoveNextDay.
            updateNavEnable(start, currentDate.startCalendar, end);
        }
    }

    /**
     * 根据当前日期处理前进后退按钮的状态
     */
    private void updateNavEnable(Calendar start, Calendar current, Calendar end) {
        if (PatchProxy.isSupport(new Object[]{start, current, end}, this, changeQuickRedirect, false, "0eb23e788ff83c3f48322b420ec1a22d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{start, current, end}, this, changeQuickRedirect, false, "0eb23e788ff83c3f48322b420ec1a22d");
            return;
        }
        // A null current date disables both arrows before any Calendar field is read; otherwise
        // start and end must be non-null because their fields are read at once.
        if (null == current) {
            setPreEnable(false);
            setNextEnable(false);
            return;
        }
        int criticalStartYear = start.get(Calendar.YEAR);
        int currentYear = current.get(Calendar.YEAR);
        int criticalEndYear = end.get(Calendar.YEAR);
        int criticalStartMonth = start.get(Calendar.MONTH);
        int currentMonth = current.get(Calendar.MONTH);
        int criticalEndMonth = end.get(Calendar.MONTH);


        // An explicit index takes priority over the type rules. With maxIndex 3, index 0 enables
        // only next, index 3 enables only previous, and 1 or 2 enable both. A maxIndex of 0 or a
        // negative index falls through to the type checks.
        if (currentDate.index >= 0 && currentDate.maxIndex > 0) {
            setPreEnable(currentDate.index > 0);
            setNextEnable(currentDate.index < currentDate.maxIndex);
        } else if (currentDate.type == 1) {
            // Weeks: previous stays enabled unless the current date is in the critical start year
            // and has the same startWeek as the critical date.
            setPreEnable(criticalStartYear != currentYear || currentDate.startWeek != criticalDate.startWeek);
            setNextEnable(canMoveNextDay());
        } else if (currentDate.type == 2) {
            // Months: previous is disabled only when the current month and year match the critical
            // start.
            setPreEnable(criticalStartYear != currentYear || criticalStartMonth != currentMonth);
            boolean nextBound = currentYear == criticalEndYear && currentMonth == criticalEndMonth;
            boolean isSameMonthInPresell = criticalDate.endCalendar != null && isSameMonthInPresell(current, criticalDate.endCalendar);

            // Next is disabled when the current month is the critical end month, when it is the
            // month that lies presellDays before the critical end, or when today is the first of a
            // month and the current month is the one just before it.
            setNextEnable(nextBound || isSameMonthInPresell || isFirstDayOfMonth(current) == true ? false : true);
        } else if (currentDate.type == 3) {
            // Years: previous is disabled only in the critical start year.
            setPreEnable(currentYear != criticalStartYear);
            //同一年，不需要切换下一年了
            setNextEnable(isSameYearInPresell(current, criticalDate.endCalendar) || isPreviousYear(currentYear) ? false : true);
        } else {
            // Types 0 and any type not handled above compare whole days: previous needs the
            // current day to be after start, and next needs it to be before end.
            setPreEnable(DateUtils.daysBetween(start, current) > 0);
            setNextEnable(DateUtils.daysBetween(current, end) > 0);
        }
    }

    /**
     * 是否属于同一年的排期
     */
    private boolean isSameYearInPresell(Calendar start, Calendar end) {
        // Moves a copy of end back by presellDays and compares only the year with start. For
        // example, an end date five days into a year with presellDays 10 lands in the previous
        // year, so that year counts as the last one.
        if (PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, "30b432a2e89b35757f7b04557a22f3cf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{start, end}, this, changeQuickRedirect, false, "30b432a2e89b35757f7b04557a22f3cf");
        }
        // A fresh calendar is used so that subtracting days never changes the critical date's own
        // endCalendar.
        Calendar offset = DateUtils.getCalendar();
        offset.setTimeInMillis(end.getTimeInMillis());
        offset.add(Calendar.DAY_OF_MONTH, -presellDays);
        return start.get(Calendar.YEAR) == offset.get(Calendar.YEAR);
    }


    /**
     * 不以排期往下翻月
     */
    private boolean isSameMonthInPresell(Calendar start, Calendar end) {
        // Same shift as isSameYearInPresell, but both year and month must match. An end date on
        // day 5 of a month with presellDays 10 moves into the previous month, so that month
        // becomes the last one reachable with next.
        if (PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, "63fabbad84f013cf7a1c0f6ed955778c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{start, end}, this, changeQuickRedirect, false, "63fabbad84f013cf7a1c0f6ed955778c");
        }
        Calendar offset = DateUtils.getCalendar();
        offset.setTimeInMillis(end.getTimeInMillis());
        offset.add(Calendar.DAY_OF_MONTH, -presellDays);
        return start.get(Calendar.YEAR) == offset.get(Calendar.YEAR) && start.get(Calendar.MONTH) == offset.get(Calendar.MONTH);
    }

    /**
     * Decides the next arrow for weeks from today's clock rather than from the critical range. It
     * returns false when DateUtils.daysBetweenMillis from now to the current week's end is between
     * 0 and 7. It also returns false when today is a Monday (DAY_OF_WEEK 2) and the measure from
     * now to one week after that end is not negative.
     */
    private boolean canMoveNextDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c210986c115f815755b4b83fcf3d910", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c210986c115f815755b4b83fcf3d910");
        }
        Calendar end = currentDate.endCalendar;
        long current = DateUtils.getCurrentMillis();
        boolean todayIsMonday = DateUtils.getCalendar().get(Calendar.DAY_OF_WEEK) == 2;
        Calendar least = DateUtils.getCalendar();
        least.setTimeInMillis(end.getTimeInMillis());
        // Adding one WEEK_OF_MONTH moves the copy forward seven days while currentDate.endCalendar
        // stays unchanged.
        least.add(Calendar.WEEK_OF_MONTH, 1);
        boolean twoWeeksAgo = DateUtils.daysBetweenMillis(current, least.getTimeInMillis()) >= 0;
        boolean thisWeek = DateUtils.daysBetweenMillis(current, end.getTimeInMillis()) >= 0 && DateUtils.daysBetweenMillis(current, end.getTimeInMillis()) <= 7;
        return !thisWeek && !(twoWeeksAgo && todayIsMonday);
    }

    /**
     * 是否是当月第一天
     */
    private boolean isFirstDayOfMonth(Calendar current) {
        if (PatchProxy.isSupport(new Object[]{current}, this, changeQuickRedirect, false, "b18d2d8ac5fd36d7692184b9b9dc8ec3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{current}, this, changeQuickRedirect, false, "b18d2d8ac5fd36d7692184b9b9dc8ec3");
        }
        Calendar now = DateUtils.getCalendar();
        boolean isFirstDay = now.get(Calendar.DAY_OF_MONTH) == 1;
        Calendar offset = DateUtils.getCalendar();
        offset.setTimeInMillis(current.getTimeInMillis());
        if (isFirstDay) {
            offset.add(Calendar.MONTH, 1);
            return offset.get(Calendar.MONTH) == now.get(Calendar.MONTH);
        }
        return false;
    }

    /**
     * True only on the first day of a year, and only for the year just ended, so a year whose last
     * day ends right before today cannot move forward.
     */
    private boolean isPreviousYear(int year) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, "f418105a310284ce36ea1b083f2e257a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, "f418105a310284ce36ea1b083f2e257a");
        }
        Calendar now = DateUtils.getCalendar();
        boolean isFirstDay = now.get(Calendar.DAY_OF_YEAR) == 1;
        if (isFirstDay && year == now.get(Calendar.YEAR) - 1) {
            return true;
        }
        return false;
    }

    private void setPreEnable(boolean aEnable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(aEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "240b8b5c82f192d1a1823f6e838413a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(aEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "240b8b5c82f192d1a1823f6e838413a5");
            return;
        }
        // The flag is stored even when the styling is unchanged, because onClick relies on it.
        preEnabled = aEnable;
        if (aEnable) {
            preView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_enable, 0, 0, 0);
            preView.setTextColor(Color.parseColor("#333333"));
        } else {
            preView.setTextColor(getResources().getColor(R.color.hex_cccccc));
            preView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_disable, 0, 0, 0);
        }
    }

    private void setNextEnable(boolean aEnable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(aEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "096d85d61ae01f8b406bedc8feb9d2f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(aEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "096d85d61ae01f8b406bedc8feb9d2f6");
            return;
        }
        nextEnabled = aEnable;
        // The arrow drawable sits on the right of the text for next, and on the left for previous.
        if (aEnable) {
            nextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_enable, 0);
            nextView.setTextColor(Color.parseColor("#333333"));
        } else {
            nextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_disable, 0);
            nextView.setTextColor(nextView.getResources().getColor(R.color.hex_cccccc));
        }
    }

    /**
     * Types 4 to 7 hide both arrows; lower types show them with texts from preLabels and
     * nextLabels, so those arrays need entries 0 to 3.
     */
    public void setDateDesc(int dateType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, false, "89a66b0953a1738f24c72ba6bad7db5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, false, "89a66b0953a1738f24c72ba6bad7db5c");
            return;
        }
        if (dateType == 4 || dateType == 5 || dateType == 6 || dateType == 7) {
            preView.setVisibility(GONE);
            nextView.setVisibility(GONE);
        } else {
            preView.setVisibility(VISIBLE);
            nextView.setVisibility(VISIBLE);
            preView.setText(preLabels[dateType]);
            nextView.setText(nextLabels[dateType]);
        }
        String currentDateDesc = "";
        // Any failure while formatting, such as a null currentDate or a missing calendar, leaves
        // the description empty instead of crashing the view.
        try {
            currentDateDesc = formatCurrentDate();
        } catch (Exception ignored) {
        }

        // With labels hidden, the format still inserts the separating space, so the caption starts
        // with a space. With multi mode and type 4 it reads labels[0] followed by a space and the
        // range.
        String labels2 = showLabel ? (dateType == 4 && multiModel) ? labels[0] : labels[dateType] : "";
        this.dateText.setText(String.format("%s %s", labels2, currentDateDesc));
    }

    private String formatCurrentDate() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc26613fc3f84b4020f0b1153f826771", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc26613fc3f84b4020f0b1153f826771");
        }
        String dateDesc = "";
        StringBuilder dateBuilder = new StringBuilder();
        // Months are 0-based in Calendar, hence the +1 below. The end fields stay 0 when
        // endCalendar is null, so range captions would print 0 for the end.
        Calendar calendar = currentDate.startCalendar;
        Calendar endDate = currentDate.endCalendar;
        int startYear = calendar.get(Calendar.YEAR);
        int week = currentDate.startWeek;
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DATE);
        int endWeek = currentDate.endWeek;
        int endYear = 0;
        int endMonth = 0;
        int endDay = 0;
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DATE);
        }
        switch (currentDate.type) {
            case 0:
                dateDesc = DateUtils.formatDate(calendar, DateUtils.dayFormat);
                break;
            case 1:
                // If both conversions give empty strings, only the hyphen remains, and it is
                // cleared to an empty caption.
                dateDesc = dateBuilder.append(DateUtils.convertFormat(currentDate.startDate, DateUtils.sourceFormat, DateUtils.weekRangeFormat)).append("-").append(DateUtils.convertFormat(currentDate.endDate, DateUtils.sourceFormat, DateUtils.weekRangeFormat)).toString();
                if (dateDesc.equals("-"))
                    dateDesc = "";
                break;
            case 2:
                // The start year and month, each followed by its unit string from resources; the
                // end calendar is not used for this type.
                dateDesc = dateBuilder.append(startYear).append(getContext().getString(R.string.year)).append(startMonth).append(getContext().getString(R.string.month)).toString();
                break;
            case 3:
                dateDesc = dateBuilder.append(startYear).append(getContext().getString(R.string.year)).toString();
                break;
            case 4:
                // A range of start month and day to end month and day, each followed by its unit
                // string.
                dateDesc = dateBuilder.append(startMonth).append(getContext().getString(R.string.month)).append(startDay).append(getContext().getString(R.string.ri))
                        .append("-").append(endMonth).append(getContext().getString(R.string.month)).append(endDay).append(getContext().getString(R.string.ri)).toString();
                break;
            case 5:
                // A range of startWeek to endWeek from the CustomDate fields, not from the
                // calendars, each wrapped in the di and week strings.
                dateDesc = dateBuilder.append(getContext().getString(R.string.di)).append(week).append(getContext().getString(R.string.week))
                        .append("-").append(getContext().getString(R.string.di)).append(endWeek).append(getContext().getString(R.string.week)).toString();
                break;
            case 6:
                dateDesc = dateBuilder.append(startMonth).append(getContext().getString(R.string.month)).append("-").append(endMonth).append(getContext().getString(R.string.month)).toString();
                break;
            case 7:
                dateDesc = dateBuilder.append(startYear).append(getContext().getString(R.string.year)).append("-").append(endYear).append(getContext().getString(R.string.year)).toString();
                break;
        }
        return dateDesc;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b493e7c9171a8ce5c17bdd6b3a30a3f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b493e7c9171a8ce5c17bdd6b3a30a3f3");
            return;
        }
        // With no listener set, nothing happens for any view, and no toast appears for a disabled
        // arrow either.
        if (listener == null)
            return;
        switch (v.getId()) {
            case R.id.tv_pre:
                if (preEnabled)
                    listener.onPreDate();
                else
                    showDisableToast(preLabels[dateType]);
                break;
            case R.id.tv_next:
                if (nextEnabled)
                    listener.onNextDate();
                else {
                    // A refused next click also hides the presell tip.
                    showDisableToast(nextLabels[dateType]);
                    setTipPresellVisible(false);
                }
                break;
            case R.id.tv_date:
                listener.onDateClick();
                break;
        }
    }

    private void showDisableToast(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, "a4e79a72599b7e88810d647be2ab43a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, "a4e79a72599b7e88810d647be2ab43a7");
            return;
        }
        // The label is lowercased and inserted into the date_disable format string, and the result
        // is shown as a short toast.
        ToastUtils.show(getContext(), getResources().getString(R.string.date_disable, label.toLowerCase()), Toast.LENGTH_SHORT);
    }

    /**
     * SOURCE retention keeps this only for compile-time checks of setUIType arguments; it is
     * absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIType {
        int Round = 1;
        int Square = 2;
    }

    /**
     * Called from onClick on the main thread; the previous and next callbacks fire only while the
     * matching arrow is enabled.
     */
    public interface OnDateClickListener {
        void onPreDate();

        void onNextDate();

        void onDateClick();
    }
}
