/*
 * Renders a scrolling calendar list in which each item is either a String header, an Integer item
 * shown with a fixed layout, or a list of DateItem forming one week row. getView chooses the
 * branch through getItemViewType. Week rows become a CalendarGridLayout of seven inflated cells,
 * built once and rebound on reuse, and each cell runs through applyDateCounts and then
 * bindDayCell. The adapter's fields dateCounts, selectedDay and clickListener feed every cell
 * bind, and setDateCounts redraws the list while setSelectedDay does not.
 */
package com.sankuai.moviepro.views.customviews.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.BaseListAdapter;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.interf.OnDateClickListener;
import com.sankuai.moviepro.datechoose.item.CalendarGridLayout;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class CalendarAdapter extends BaseListAdapter<Object> {
    private static final String FONT_PATH = "maoyanheiti_regular.otf";
    /**
     * Keyed by DateUtils.formatDateDay of a day's timestamp; the value becomes that DateItem's
     * count.
     */
    public Map<String, Integer> dateCounts;
    public DateItem selectedDay;
    public OnDateClickListener clickListener;

    public CalendarAdapter(Context context, List<Object> objects) {
        super(context, objects);
        dateCounts = new ArrayMap<>();
    }

    /**
     * The count is written only when the day's key exists, so a DateItem keeps whatever count it
     * already had when the map has no entry for that day.
     */
    public final void applyDateCounts(int pos, List<DateItem> rowDates) {
        String day = DateUtils.formatDateDay(rowDates.get(pos).timestamp);
        if (dateCounts.containsKey(day)) {
            rowDates.get(pos).count = dateCounts.get(day);
        }
    }

    public void setClickListener(OnDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // String items become headers, Integer items take the fixed layout, and any other item is
        // cast to a week row of DateItem.
        if (getItem(position) instanceof String) {
            return 0;
        }
        if (getItem(position) instanceof Integer) {
            return -1;
        }
        return 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            HeaderHolder headerHolder;
            if (convertView == null) {
                // The holder is stored as the view tag so a recycled header only needs its text
                // reset.
                convertView = inflater.inflate(R.layout.qt, parent, false);
                headerHolder = new HeaderHolder();
                headerHolder.titleView = convertView.findViewById(R.id.bmv);
                headerHolder.titleView.setTypeface(DrarevelTypeface.loadTypeface(FONT_PATH));
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (HeaderHolder) convertView.getTag();
            }
            headerHolder.titleView.setText((String) getItem(position));
            return convertView;
        } else if (getItemViewType(position) == -1) {
            // Integer items have nothing to bind; the inflated layout is reused as it is.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.jz, parent, false);
            }
        } else {
            List<DateItem> row = (List<DateItem>) getItem(position);
            if (convertView == null) {
                CalendarGridLayout gridLayout = new CalendarGridLayout(context);
                convertView = gridLayout;
                // A new row reads exactly seven entries, so each week list must hold at least
                // seven DateItem.
                for (int i = 0; i < 7; i++) {
                    View daySingleView = inflater.inflate(R.layout.tw, null);
                    View dayView = daySingleView.findViewById(R.id.pm);
                    DateItem weekItem = row.get(i);
                    applyDateCounts(i, row);
                    bindDayCell(i, dayView, weekItem, false);
                    gridLayout.addView(daySingleView);
                }
            } else {
                if (convertView instanceof CalendarGridLayout) {
                    CalendarGridLayout gridLayout = (CalendarGridLayout) convertView;

                    for (int i = 0; i < gridLayout.getChildCount(); i++) {
                        DateItem dayInfo = row.get(i);
                        ViewGroup daySingleView = (ViewGroup) gridLayout.getChildAt(i);
                        // Child 0 of each inflated wrapper is taken as the checkable day cell,
                        // matching the R.id.pm view located on creation.
                        View dayView = daySingleView.getChildAt(0);

                        applyDateCounts(i, row);
                        bindDayCell(i, dayView, dayInfo, false);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Null empties the current map; otherwise the caller's map object itself is kept, so later
     * edits to it show on the next redraw.
     */
    public void setDateCounts(Map<String, Integer> dateCounts) {
        if (dateCounts == null) {
            this.dateCounts.clear();
        } else {
            this.dateCounts = dateCounts;
        }
        notifyDataSetChanged();
    }

    /**
     * Later steps override earlier ones: the default or label colors are set first, the count text
     * replaces the selected-week text, and the selected-day styling is applied last so it wins.
     */
    public final void bindDayCell(int position, View cellView, final DateItem dateItem, boolean isReused) {
        cellView.setBackgroundResource(R.drawable.di);
        ((Checkable) cellView).setChecked(isReused);
        cellView.setEnabled(dateItem.hasTimestamp);
        long serverMillis;
        serverMillis = DateUtils.getCurrentMillis();
        String desc = TextUtils.isEmpty(dateItem.note) ? "" : dateItem.note;
        // With no note, a day whose difference from the current time in
        // DateUtils.daysBetweenMillis is 0 gets the R.string.ap0 text instead.
        if (TextUtils.isEmpty(dateItem.note) && (DateUtils.daysBetweenMillis(dateItem.timestamp, serverMillis) == 0)) {
            desc = context.getString(R.string.ap0);
        }
        String day = "";
        CheckedTextView descView = cellView.findViewById(R.id.vk);
        CheckedTextView dayView = cellView.findViewById(R.id.vd);
        CheckedTextView weekView = cellView.findViewById(R.id.big);
        day = dateItem.hasTimestamp ? Integer.toString(dateItem.order) : "";
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE with a single space keeps the description row's space, so cells with and
            // without a note stay aligned.
            descView.setText(" ");
            descView.setVisibility(View.INVISIBLE);
        }
        dayView.setText(day);
        dayView.setTypeface(DrarevelTypeface.loadTypeface(FONT_PATH));
        String color = "#ffeb0029 1.0";
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTimeInMillis(dateItem.timestamp);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        // The first color is the default for Saturday and Sunday; any other weekday gets the
        // second color.
        if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY) {
            color = "#ff222222 1.0";
        }
        // A non-empty label replaces the weekday color and the description color with the parsed
        // label.
        if (!TextUtils.isEmpty(dateItem.label)) {
            dayView.setTextColor(MovieChartUtils.parseColor(dateItem.label));
            descView.setTextColor(MovieChartUtils.parseColor(dateItem.label));
        } else {
            dayView.setTextColor(MovieChartUtils.parseColor(color));
            descView.setTextColor(MovieChartUtils.parseColor("#ffcccccc 1.0"));
        }
        if (dateItem.selected) {
            weekView.setTextColor(context.getResources().getColor(R.color.km));
            String showWeek = context.getString(R.string.abj);
            weekView.setText(showWeek);
        } else {
            weekView.setText("");
        }

        // 日期下显示报数信息
        if (dateItem.hasTimestamp) {
            int count = dateItem.count;
            weekView.setTextColor(context.getResources().getColor(R.color.hs));
            weekView.setText(count > 0 ? count + "部" : "");
        }
        // Cells without a timestamp never get the selected-day highlight, even if their compared
        // timestamp would match.
        if (selectedDay != null && dateItem.hasTimestamp && dateItem.compareTimestamp(selectedDay) == 0) {
            cellView.setBackgroundResource(R.drawable.sm);
            dayView.setTextColor(context.getResources().getColor(R.color.kw));
            weekView.setTextColor(context.getResources().getColor(R.color.kw));
            descView.setTextColor(context.getResources().getColor(R.color.kw));
        }
        cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((Checkable) cellView).setChecked(false);
                // Cells without a timestamp still accept taps but only clear their checked state
                // and never reach the listener.
                if (!dateItem.hasTimestamp) {
                    return;
                }
                if (dateItem.hasTimestamp) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, dateItem);
                    }
                }

            }
        });
    }

    /**
     * No redraw is triggered here; the highlight appears on the next bind, for example after
     * setDateCounts or another notifyDataSetChanged.
     */
    public void setSelectedDay(DateItem selectedDay) {
        this.selectedDay = selectedDay;
    }

    /**
     * Caches the header title view so a recycled header view is not searched again.
     */
    public class HeaderHolder {
        public TextView titleView;

    }
}
