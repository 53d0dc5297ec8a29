/*
 * Feeds a ListView of a month-by-month calendar from one mixed list: each String item becomes a
 * centred title TextView and each List of CalendarDays becomes a horizontal row of seven
 * equal-width cells. getItemViewType splits the two kinds so recycled views come back as the right
 * kind, and bindDay repaints every cell on each bind. The selection lives in startDay and endDay,
 * which the owner sets; they are compared by identity for the marks and by time for the shading,
 * and a change shows only when rows are next bound.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;

import java.util.List;

/**
 * The rows of the day calendar's list: a String item is a month title, a List of seven
 * CalendarDays is one week. The start and end days are marked, the days between them shaded, and
 * a tap on a valid day goes to the DayClickListener.
 */
public class CalendarAdapter extends BaseAdapter {
    /**
     * View types must stay within 0 to getViewTypeCount() minus one, that is 0 and 1.
     */
    private static final int TYPE_MONTH = 0;
    private static final int TYPE_WEEK = 1;

    private final Context context;
    private final List<Object> items;
    private final boolean landscape;
    /**
     * Read when a cell is tapped, not when it is bound, so a listener set after binding still
     * applies to rows already shown.
     */
    private DayClickListener dayClickListener;
    /**
     * Marked only when the very same instance appears in a row, since bindDay compares with ==; a
     * copy with the same time is neither marked nor shaded.
     */
    private CalendarDay startDay;
    private CalendarDay endDay;

    public CalendarAdapter(Context context, List<Object> items, boolean landscape) {
        this.context = context;
        this.items = items;
        this.landscape = landscape;
    }

    /** A day that cannot be picked: a filler cell, or one outside the allowed range. */
    public static boolean isDisabled(CalendarDay day) {
        // A null day counts as disabled, so a filler cell can be passed straight in.
        return day == null || !day.isValid() || !day.isSelectable() || day.isOutOfRange();
    }

    public void setOnDayClickListener(DayClickListener listener) {
        this.dayClickListener = listener;
    }

    public void setStartDay(CalendarDay day) {
        this.startDay = day;
    }

    public void setEndDay(CalendarDay day) {
        this.endDay = day;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-String item is taken as a week, and getView casts it to List, so items must hold
        // only Strings and Lists.
        return items.get(position) instanceof String ? TYPE_MONTH : TYPE_WEEK;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        if (item instanceof String) {
            TextView title = convertView instanceof TextView ? (TextView) convertView : createMonthView();
            title.setText((String) item);
            return title;
        }
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : createWeekView();
        List<?> days = (List<?>) item;
        // A week list shorter than seven pads the row with blank cells; e.g. a list of 3 days
        // fills cells 0 to 2 and clears 3 to 6. Entries past the seventh are ignored.
        for (int i = 0; i < 7; i++) {
            bindDay((TextView) row.getChildAt(i), i < days.size() ? (CalendarDay) days.get(i) : null);
        }
        return row;
    }

    private TextView createMonthView() {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(15);
        title.setTextColor(Color.parseColor("#333333"));
        title.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(40.0f)));
        return title;
    }

    private LinearLayout createWeekView() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Week rows are 36dp high in landscape and 50dp otherwise; the seven cells share the width
        // through zero width and weight 1.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(landscape ? 36.0f : 50.0f)));
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(14);
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
        return row;
    }

    private void bindDay(TextView cell, final CalendarDay day) {
        // Recycled cells keep their old text, background and listener, so a blank cell must reset
        // all three.
        if (day == null || !day.isValid()) {
            cell.setText("");
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setOnClickListener(null);
            cell.setClickable(false);
            return;
        }
        cell.setText(String.valueOf(day.getDayOfMonth()));
        boolean edge = day == startDay || day == endDay;
        // The strict comparisons keep the ends out of the shading: with start time 1000 and end
        // time 3000, a day at 2000 is shaded, while days at 1000 or 3000 get only the red mark,
        // and only if they are the edge instances. If either end is null nothing is shaded.
        boolean between = startDay != null && endDay != null && day.getTime() > startDay.getTime() && day.getTime() < endDay.getTime();
        if (edge) {
            cell.setBackgroundColor(context.getResources().getColor(R.color.hex_f34f39));
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackgroundColor(between ? Color.parseColor("#FDE5E2") : Color.TRANSPARENT);
            cell.setTextColor(isDisabled(day) ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
        }
        // No isDisabled check happens here, so a tap on a valid but greyed-out day still reaches
        // the listener.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayClickListener != null) {
                    dayClickListener.onDaySelected(day);
                }
            }
        });
    }
}
