/*
 * Shows a strip of MovieCalendar days, each with a weekday, a date label and a movie count, with
 * one position highlighted. Callers load data with setCalendars or setCalendarsWithHighlight; both
 * end in notifyDataSetChanged. onCreateViewHolder and onBindViewHolder delegate to
 * createCalendarViewHolder and bindCalendarViewHolder. The adapter is itself the click listener
 * for every row. It parses back the position stored as each row's tag and passes it to the
 * DateSelectListener. Most methods first check PatchProxy and use the dispatched result in place
 * of the local body.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ActionBarUtil;
import com.sankuai.moviepro.common.utils.CalendarFormatter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;

import java.util.Calendar;
import java.util.List;

public class MovieCalendarAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null until a list is set. Until then getItemCount reports 0 and getCalendar returns null.
     */
    private List<MovieCalendar> calendars;
    /**
     * Compared with the adapter position when binding, so a value outside the list highlights
     * nothing. Only setCalendarsWithHighlight changes it; setCalendars keeps the previous index.
     */
    private int highlightIndex = 7;
    private DateSelectListener dateSelectListener;
    private Context context;
    /**
     * Taken from the context once in the constructor and used for the text colors at bind time.
     */
    private Resources resources;

    public MovieCalendarAdapter(Context context) {
        this.context = context;
        resources = context.getResources();
    }

    public void setCalendarsWithHighlight(List<MovieCalendar> calendars, int index) {
        if (PatchProxy.isSupport(new Object[]{calendars, new Integer(index)}, this, patchRedirect, false, 13402, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendars, new Integer(index)}, this, patchRedirect, false, 13402, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The index is stored before setCalendars, so the notify it triggers rebinds rows
            // against the new highlight.
            highlightIndex = index;
            setCalendars(calendars);
        }
    }

    public void setCalendars(List<MovieCalendar> calendars) {
        if (PatchProxy.isSupport(new Object[]{calendars}, this, patchRedirect, false, 13403, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendars}, this, patchRedirect, false, 13403, new Class[]{List.class}, Void.TYPE);
        } else {
            this.calendars = calendars;
            notifyDataSetChanged();
        }

    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        dateSelectListener = listener;
    }

    /**
     * Looks up the three text views once per item view, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView weekendView;
        public TextView dateView;
        public TextView countView;

        public ViewHolder(View itemView) {
            super(itemView);

            weekendView = (TextView) itemView.findViewById(R.id.tv_weekend);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    /**
     * viewType is ignored; every row uses item_movie_calendar.
     */
    public ViewHolder createCalendarViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 13405, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 13405, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_calendar, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public void bindCalendarViewHolder(final ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 13406, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 13406, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Today is formatted with the same DATE_PATTERN and compared as a string. calendar.date
        // must therefore use that pattern for the "今天" label to appear.
        final MovieCalendar calendar = calendars.get(position);
        final String currentDateStr = DateUtils.format(DateUtils.now(), DateUtils.DATE_PATTERN);
        holder.weekendView.setText(DateUtils.formatWeekDay(DateUtils.parse(calendar.date, DateUtils.DATE_PATTERN)));

        Calendar cal = null;
        cal = DateUtils.parse(calendar.date, DateUtils.DATE_PATTERN);

        // Stays empty when parsing returns null or the formatter throws. Then the day of month, if
        // parsed, is shown at size 15 instead of 13.
        String dateStr = "";
        if (cal != null) {
            try {
                CalendarFormatter dateFormatter = new CalendarFormatter(cal);
                dateStr = dateFormatter.toString();
            } catch (Exception e) {

            }
        }

        // Today's label replaces whatever the formatter produced.
        if (currentDateStr.equals(calendar.date)) {
            dateStr = "今天";
        }

        boolean highlight = position == highlightIndex;
        // An empty label falls back to the day of the month from cal, or to "" when cal is null.
        holder.dateView.setText(TextUtils.isEmpty(dateStr) ? (cal != null ? String.valueOf(cal.get(Calendar.DATE)) : "") : dateStr);
        holder.dateView.setTextSize(TextUtils.isEmpty(dateStr) ? 15 : 13);
        // A positive count shows as, for example, 3 → "3部". Zero shows nothing, and any negative
        // count shows "--".
        String countStr = (calendar.count > 0 ? calendar.count + "部" : "");
        countStr = (calendar.count < 0 ? "--" : countStr);
        holder.countView.setText(countStr);
        // Non-highlighted rows pass -1 in place of a drawable id.
        int backgroundResId = -1;
        if (highlight) {
            backgroundResId = R.drawable.shape_red_corner_down;
        }
        ActionBarUtil.setBackground(context, holder.itemView, backgroundResId);

        // Highlighted rows use white text on the red shape; other rows use three gray tones.
        int weekendColor = resources.getColor(highlight ? R.color.hex_ffffff : R.color.hex_666666);
        int dateColor = resources.getColor(highlight ? R.color.hex_ffffff : R.color.hex_222222);
        int countColor = resources.getColor(highlight ? R.color.hex_ffffff : R.color.hex_999999);
        holder.weekendView.setTextColor(weekendColor);
        holder.dateView.setTextColor(dateColor);
        holder.countView.setTextColor(countColor);

        // The tag records the position at bind time, so onClick reports the position from the
        // row's most recent bind.
        holder.itemView.setTag(String.valueOf(position));
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13407, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13407, new Class[0], Integer.TYPE);
        }
        return calendars != null ? calendars.size() : 0;
    }

    public MovieCalendar getCalendar(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, 13408, new Class[]{Integer.TYPE}, MovieCalendar.class)) {
            return (MovieCalendar) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, 13408, new Class[]{Integer.TYPE}, MovieCalendar.class);
        }
        // No bounds check: index must be within the list, or List.get throws.
        return calendars != null ? calendars.get(index) : null;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 13409, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 13409, new Class[]{View.class}, Void.TYPE);
        } else {
            // This relies on the tag set in bindCalendarViewHolder. A tag that is not a number
            // makes parseInt throw.
            int position = Integer.parseInt(v.getTag().toString());
            // With no listener set, the tap is ignored.
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(position);
            }
        }
    }

    public static interface DateSelectListener {
        void onDateSelected(int index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates this class's ViewHolder.
        bindCalendarViewHolder((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCalendarViewHolder(viewGroup, i);
    }
}
