package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.mvp.presenters.netcasting.CastingPageState;

import java.util.Calendar;

/**
 * The date header of a play-count list: the previous / next arrows around the picked date, and the update time under
 * them. A step moves one day, week, month or year by the date type (type 4, the total, has no date) and never past the
 * end of the presenter's range; the listener is told onLoading, then onDateChanged with the new date.
 */
public class DateChoiceBlock extends LinearLayout implements View.OnClickListener {

    public final TextView prevView;
    public final TextView nextView;
    protected final LinearLayout dateRow;
    protected final TextView dateView;
    private final TextView updateTimeView;
    private final CustomDate dateRange;
    protected final Calendar current = Calendar.getInstance();
    protected int dateType;
    private BlockListeners.DateChangeListener listener;

    public DateChoiceBlock(Context context, CastingPageState presenter) {
        this(context, presenter.getDateRange());
    }

    /** range: the presenter's pickable range, whose end the block never steps past. */
    protected DateChoiceBlock(Context context, CustomDate range) {
        super(context);
        this.dateRange = range;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, ScreenUtils.dp2px(12.0f), 0, ScreenUtils.dp2px(12.0f));
        LinearLayout row = new LinearLayout(context);
        dateRow = row;
        row.setGravity(Gravity.CENTER_VERTICAL);
        prevView = text(context, R.string.netcasting_prev_date, 14);
        dateView = text(context, 0, 17);
        nextView = text(context, R.string.netcasting_next_date, 14);
        dateView.setPadding(ScreenUtils.dp2px(20.0f), 0, ScreenUtils.dp2px(20.0f), 0);
        row.addView(prevView);
        row.addView(dateView);
        row.addView(nextView);
        addView(row);
        updateTimeView = text(context, 0, 12);
        addView(updateTimeView);
        prevView.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    private static TextView text(Context context, int textId, int sp) {
        TextView view = new TextView(context);
        if (textId != 0) {
            view.setText(textId);
        }
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    /**
     * The platform lists' form of the listener: onStartLoading first, then onDateChanged with the new date and whether it
     * is today's real-time figure.
     */
    public interface OnDateChangeListener {
        void onDateChanged(String date, boolean isRealTime);

        void onStartLoading();
    }

    public void setOnDateChangeListener(BlockListeners.DateChangeListener listener) {
        this.listener = listener;
    }

    /** Starts from today plus the given number of days. */
    public void initDate(int dayOffset) {
        current.setTimeInMillis(System.currentTimeMillis());
        current.add(Calendar.DAY_OF_MONTH, dayOffset);
        showDate();
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
        showDate();
    }

    public void setTvUpdateTime(CharSequence text) {
        updateTimeView.setText(text);
    }

    /** A real-time list is today's: there is no later date to step to. */
    public void setDate4BigDateChoiceBlock(boolean isRealTime) {
        nextView.setEnabled(!isRealTime && !atEnd());
        nextView.setTextColor(nextView.isEnabled() ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onClick(View v) {
        int step = v == prevView ? -1 : 1;
        if (step > 0 && atEnd()) {
            return;
        }
        current.add(field(), step);
        Calendar end = dateRange.endCalendar;
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        showDate();
        if (listener != null) {
            String date = DateUtils.formatDate(current, DateUtils.DATE_FORMAT);
            listener.onLoading();
            listener.onDateChanged(date, dateType == 0 && date.equals(DateUtils.getTodayString()));
        }
    }

    private boolean atEnd() {
        Calendar end = dateRange.endCalendar;
        return end != null && DateUtils.formatDate(current, DateUtils.DATE_FORMAT).compareTo(DateUtils.formatDate(end, DateUtils.DATE_FORMAT)) >= 0;
    }

    private int field() {
        switch (dateType) {
            case 1:
                return Calendar.WEEK_OF_YEAR;
            case 2:
                return Calendar.MONTH;
            case 3:
                return Calendar.YEAR;
            default:
                return Calendar.DAY_OF_MONTH;
        }
    }

    protected void showDate() {
        String date = DateUtils.formatDate(current, DateUtils.DATE_FORMAT);
        switch (dateType) {
            case 2:
                dateView.setText(date.substring(0, 7));
                break;
            case 3:
                dateView.setText(date.substring(0, 4));
                break;
            case 4:
                dateView.setText("");
                break;
            default:
                dateView.setText(date);
                break;
        }
    }
}
