/*
 * Feeds a RecyclerView strip of date cells from a list of MovieCalendar entries, one cell per
 * entry, each showing a weekday character, a holiday label or the day of month, and a film count.
 * setCalendars stores the list, copies matching holiday descriptions from the static
 * BoxOfficePresenter.holidayInfos onto the entries, and rebinds everything. setCalendarsWithToday
 * does the same after moving the highlighted position. onBindViewHolder draws the cell at
 * todayIndex as selected and tags every cell with its position, so the shared onClick can report
 * the tapped index to the listener. Most methods first hand the call to PatchProxy when it reports
 * support, and then skip their own body.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the tapped position from onClick; it may stay null, and then taps are ignored.
     */
    public CalendarItemClickListener listener;
    /**
     * Backing list, held by reference and null until setCalendars. Both setCalendars and
     * onBindViewHolder write holidayStr into its entries.
     */
    public List<MovieCalendar> calendars;
    public SimpleDateFormat dateFormat;
    /**
     * Position drawn as selected in onBindViewHolder. It starts at 7, so without
     * setCalendarsWithToday the eighth cell is highlighted whatever its date.
     */
    public int todayIndex;
    public Resources resources;

    public interface CalendarItemClickListener {
        void onItemClick(int index);
    }

    public CalendarAdapter(@Nullable Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11798824)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11798824);
            return;
        }
        this.todayIndex = 7;
        this.dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // A null context falls back to the application context, which is used here only for its
        // Resources.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        this.resources = context.getResources();
        this.dateFormat.setTimeZone(DateUtils.GMT8_ZONE);
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16323656)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16323656)).intValue();
        }
        // Returns zero for a null list, so RecyclerView never asks onBindViewHolder for a position
        // before setCalendars.
        List<MovieCalendar> list = this.calendars;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public MovieCalendar getItem(int index) {
        Object[] objArr = {Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12953708)) {
            return (MovieCalendar) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12953708);
        }
        // Returns null only when no list is set; an index outside the list still throws from
        // List.get.
        if (this.calendars != null) {
            return this.calendars.get(index);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder calendarViewHolder, int position) {
        Object[] objArr = {calendarViewHolder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9536573)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9536573);
            return;
        }
        // Read without a null check because binding only asks for positions below getItemCount,
        // which is 0 while calendars is null.
        MovieCalendar calendar = this.calendars.get(position);
        // Today's date in the same DATE_FORMAT as calendar.date, so the two strings can be
        // compared with equals.
        String nowDate = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_FORMAT);
        calendarViewHolder.dateText.setText(DateUtils.weekdayChar(DateUtils.parseCalendar(calendar.date, DateUtils.DATE_FORMAT)));
        Calendar cal = DateUtils.parseCalendar(calendar.date, DateUtils.DATE_FORMAT);
        // Writes the label into the model itself. It overrides any holiday description set by
        // setCalendars and stays on the entry for later binds.
        if (nowDate.equals(calendar.date)) {
            calendar.holidayStr = "今天";
        }
        // Selection is decided by position only, never by comparing dates.
        boolean isSelected = position == this.todayIndex;
        // Field 5 of java.util.Calendar is DAY_OF_MONTH, so an entry dated the 3rd with no holiday
        // label shows "3".
        calendarViewHolder.holidayText.setText(TextUtils.isEmpty(calendar.holidayStr) ? String.valueOf(cal.get(5)) : calendar.holidayStr);
        calendarViewHolder.holidayText.setTextSize(13.0f);
        // A count of 12 gives "12部", a count of 0 leaves the text empty, and any negative count
        // shows "--".
        String text = "";
        if (calendar.count > 0) {
            text = text + calendar.count + "部";
        }
        if (calendar.count < 0) {
            text = "--";
        }
        calendarViewHolder.countText.setText(text);
        // The selected cell gets a rounded rectangle with a 4dp radius in colour b4; the others
        // get square corners in colour ui.
        if (isSelected) {
            calendarViewHolder.itemView.setBackground(DrawableUtils.createSolidRoundRectDrawable(this.resources.getColor(R.color.b4), DensityUtils.dp2px(4.0f)));
        } else {
            calendarViewHolder.itemView.setBackground(DrawableUtils.createSolidRoundRectDrawable(this.resources.getColor(R.color.ui), 0.0f));
        }
        // Unselected cells use gm for the holiday line and hs for the count; the selected cell
        // uses kw for all three texts.
        int holidayColorResId = R.color.gm;
        if (isSelected) {
            holidayColorResId = R.color.kw;
        }
        int countColorResId = R.color.hs;
        if (isSelected) {
            countColorResId = R.color.kw;
        }
        calendarViewHolder.holidayText.setTextColor(this.resources.getColor(holidayColorResId));
        calendarViewHolder.countText.setTextColor(this.resources.getColor(countColorResId));
        // The weekday line of a weekend date uses jr unless the cell is selected.
        int textColor = DateUtils.isWeekend(calendar.date) ? R.color.jr : R.color.hs;
        if (isSelected) {
            textColor = R.color.kw;
        }
        calendarViewHolder.dateText.setTextColor(this.resources.getColor(textColor));
        // The position is stored as a String tag and parsed back in onClick; every cell shares
        // this adapter as its click listener.
        calendarViewHolder.itemView.setTag(String.valueOf(position));
        calendarViewHolder.itemView.setOnClickListener(this);
        // The typeface is loaded again on every bind.
        calendarViewHolder.holidayText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }

    @NotNull
    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Object[] objArr = {viewGroup, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5500936)) {
            return (CalendarViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5500936);
        }
        // RecyclerView passes the view type here, not a position; it is ignored because every cell
        // inflates layout ac9.
        return new CalendarViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ac9, viewGroup, false));
    }

    public void setCalendars(List<MovieCalendar> calendars) {
        Object[] objArr = {calendars};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14047873)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14047873);
            return;
        }
        this.calendars = calendars;
        // Holiday labels are copied only when both lists are non-empty; otherwise each entry keeps
        // whatever holidayStr it already had.
        if (!ListUtils.isEmpty(calendars) && !ListUtils.isEmpty(BoxOfficePresenter.holidayInfos)) {
            for (int i = 0; i < calendars.size(); i++) {
                MovieCalendar calendar = calendars.get(i);
                String date = calendar.date;
                int j = 0;
                // Linear search for the first holiday entry whose date equals this one. The first
                // match wins and unmatched entries stay unchanged. Holiday entries need a non-null
                // date, since equals is called on it. For example, 10 dates and 30 holidays take
                // up to 300 comparisons.
                while (true) {
                    if (j >= BoxOfficePresenter.holidayInfos.size()) {
                        break;
                    } else if (BoxOfficePresenter.holidayInfos.get(j).date.equals(date)) {
                        calendar.holidayStr = BoxOfficePresenter.holidayInfos.get(j).desc;
                        break;
                    } else {
                        j++;
                    }
                }
            }
        }
        // Rebinds every cell, which is also how a new todayIndex becomes visible.
        notifyDataSetChanged();
    }

    public void setCalendarsWithToday(List<MovieCalendar> calendars, int todayIndex2) {
        Object[] objArr = {calendars, Integer.valueOf(todayIndex2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5661379)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5661379);
            return;
        }
        // todayIndex is set before setCalendars so that the notifyDataSetChanged inside it draws
        // the new selection.
        this.todayIndex = todayIndex2;
        setCalendars(calendars);
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1533425)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1533425);
            return;
        }
        // Parses the position string written by onBindViewHolder. The adapter does not change
        // todayIndex here; it only forwards the index.
        int index = Integer.parseInt(v.getTag().toString());
        if (this.listener != null) {
            this.listener.onItemClick(index);
        }
    }

    public void setListener(CalendarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the three text views of layout ac9 once, so binding does not search the view tree
     * each time.
     */
    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView holidayText;

        public TextView countText;
        public TextView dateText;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7067873)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7067873);
                return;
            }
            this.dateText = (TextView) itemView.findViewById(R.id.c7z);
            this.holidayText = (TextView) itemView.findViewById(R.id.bxe);
            this.countText = (TextView) itemView.findViewById(R.id.bx0);
        }
    }
}
