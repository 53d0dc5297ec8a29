/*
 * Shows a scrollable calendar list that mixes Integer header rows with CustomDate cells, and
 * returns the chosen date or range to the hosting Activity. Subclasses decide each cell's labels,
 * its visual state, its selection mode and type, and whether a range is too long. A tap either
 * returns one date at once or goes through onDateClick, which builds a start/end range; once both
 * ends exist, submitResult returns the range and closes the page. The selection lives in
 * startDate/endDate and in cached int fields (year, week, month). setItems reads those cached
 * fields to re-point startDate/endDate at the new list's own CustomDate objects, so they need to
 * be filled before setItems is called.
 */
package com.sankuai.moviepro.datechoose.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the range limit, the labels, the per-date state and the mode and type numbers.
 * Every other part of the cell binding and range picking happens here.
 */
public abstract class BaseWMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Every PatchProxy check in this class and its holders is given this field. When a check
     * reports support, the call is handed to PatchProxy and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;// 上下文
    /**
     * Positions index straight into this list, and the same index is stored as each cell's view
     * tag. An Integer entry becomes a header row and any other entry is cast to CustomDate.
     */
    public List<Object> items;// 绘制数据，包括标题和日期
    public CustomDate startDate;// 起始日期
    public CustomDate endDate;// 结束日期
    public OnDateSelectedListener listener;
    public int maxDays;
    public Map<String, String> dateHints; // 按日期显示的附加文字

    /**
     * These caches of the selection start at -1, which no Calendar year, week or month can equal,
     * so nothing matches in restoreSelectedDate until they are set. startDay starts at 1 and is
     * not reset by clearSelection.
     */
    public int startWeek;
    public int startMonth;
    public int startYear;
    public int startDay;
    public int endWeek;
    public int endMonth;
    public int endYear;
    //选择日期后是否直接结束页面，默认直接finish页面
    public boolean finishOnSelect;
    public boolean weekModeEnabled; // 周、月类型下是否按区间选择
    /**
     * Index of the last tapped cell, read from its tag in onClick.
     */
    public int selectedPosition;
    /**
     * Collects every CustomDate found between the two tapped positions once a range has both ends.
     */
    public List<CustomDate> selectedDates;

    /**
     * Adapter positions of the tapped start and end cells; -1 means not tapped yet.
     */
    public int startPosition;
    public int endPosition;
    /**
     * Per-date records built from selectedDates; sent as the "date_week" extra in submitResult.
     */
    public List<CalendarDateV1.WeekCbData> weekDataList;

    public BaseWMAdapter(Context context) {
        super();
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11511895)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11511895);
            return;
        }
        // Puts every default in place; items and listener stay null until their setters run, and
        // getItemCount treats null items as empty.
        startWeek = -1;
        startMonth = -1;
        startYear = -1;
        startDay = 1;
        endWeek = -1;
        endMonth = -1;
        endYear = -1;
        // By default one tap returns that date and closes the page; set it false through
        // setFinishOnSelect to pick a range instead.
        finishOnSelect = true;
        weekModeEnabled = false;
        maxDays = 9999;
        selectedDates = new ArrayList<>();
        startPosition = -1;
        endPosition = -1;
        weekDataList = new ArrayList<>();
        this.context = context;
    }

    public abstract boolean isOverRange(CustomDate startDate, CustomDate endDate);

    public abstract Pair<String, String> getDateLabels(CustomDate customDate);

    /**
     * Copies startDate and endDate into the cached ints. A null date leaves its fields as they
     * were, so a cleared side relies on clearSelection having reset them. No end day is cached.
     */
    public final void refreshSelectionFields() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1111171)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1111171);
            return;
        }
        if (startDate != null) {
            Calendar startCalendar = startDate.startCalendar;
            startYear = startCalendar.get(Calendar.YEAR);
            startWeek = startCalendar.get(Calendar.WEEK_OF_YEAR);
            startMonth = startCalendar.get(Calendar.MONTH);
            startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            // In modes 1 and 5 the year and week come from CustomDate's own fields and not from
            // Calendar. Calendar.YEAR and WEEK_OF_YEAR can disagree near a year boundary, for
            // example a late-December date that reports week 1.
            if (getSelectionMode() == 1 || getSelectionMode() == 5) {
                startYear = startDate.year;
                startWeek = startDate.week;
            }
        }
        if (endDate != null) {
            Calendar calendar = endDate.startCalendar;
            endYear = calendar.get(Calendar.YEAR);
            endWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            if (getSelectionMode() == 1 || getSelectionMode() == 5) {
                endYear = endDate.year;
                endWeek = endDate.week;
            }
        }
    }

    public abstract int getDateState(CustomDate customDate);

    public abstract int getSelectionMode();

    public abstract int getSelectionType();

    /**
     * Styles a cell from the subclass state. Values other than 0 to 3 change nothing, so a
     * recycled holder keeps whatever styling it last had.
     */
    public final void applyItemStyle(DateViewHolder holder, CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{holder, customDate}, this, changeQuickRedirect, 2535881)) {
            PatchProxy.accessDispatch(new Object[]{holder, customDate}, this, changeQuickRedirect, 2535881);
            return;
        }
        int state = getDateState(customDate);
        switch (state) {
            case 0:
                holder.dateText.setTextColor(context.getResources().getColor(R.color.gm));
                holder.subText.setTextColor(context.getResources().getColor(R.color.gm));
                holder.selectionBackground.setBackgroundColor(context.getResources().getColor(R.color.un));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.hl));
                holder.remarkText.setSelected(false);
                // State 0 rebuilds the background the layout first had, saved as a ConstantState
                // in the holder. newDrawable gives each cell its own drawable instance.
                holder.background.setBackground(holder.backgroundState != null ? holder.backgroundState.newDrawable() : null);
                break;
            // State 1 only recolours text and marks the remark as selected; both backgrounds are
            // left as they were.
            case 1:
                if (holder.subText.getVisibility() == View.VISIBLE) {
                    holder.subText.setTextColor(context.getResources().getColor(R.color.jr));
                }
                holder.remarkText.setSelected(true);
                holder.priceText.setTextColor(context.getResources().getColor(R.color.jr));
                holder.dateText.setTextColor(context.getResources().getColor(R.color.jr));
                break;
            // States 2 and 3 both set a white cell background and the selection drawable. State 2
            // recolours subText only while it is visible, and state 3 does not touch remarkText.
            case 2:
                holder.dateText.setTextColor(context.getResources().getColor(R.color.jr));
                if (holder.subText.getVisibility() == View.VISIBLE) {
                    holder.subText.setTextColor(context.getResources().getColor(R.color.jr));
                }
                holder.remarkText.setSelected(true);
                holder.background.setBackgroundColor(Color.parseColor("#ffffffff"));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.jr));
                holder.selectionBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.je));
                break;
            case 3:
                holder.background.setBackgroundColor(Color.parseColor("#ffffffff"));
                holder.subText.setTextColor(context.getResources().getColor(R.color.jr));
                holder.dateText.setTextColor(context.getResources().getColor(R.color.jr));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.jr));
                holder.selectionBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.je));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 11837236)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 11837236);
        }
        // Type 1 is a header and type 2 is a date cell; onCreateViewHolder and onBindViewHolder
        // branch on these same numbers.
        boolean isWeekHeader = items.get(position) instanceof Integer;
        return isWeekHeader ? 1 : 2;
    }

    /**
     * Runs a three-tap cycle. The first tap sets the start, the second sets the end (or cancels or
     * swaps), and a tap after a full range begins a new start. The listener gets 1 when a start is
     * picked and 0 when it is cancelled.
     */
    public final void onDateClick(CustomDate date, View view) {
        if (PatchProxy.isSupport(new Object[]{date, view}, this, changeQuickRedirect, 6665990)) {
            PatchProxy.accessDispatch(new Object[]{date, view}, this, changeQuickRedirect, 6665990);
            return;
        }
        int pos = -1;
        // onBindViewHolder stores the adapter position as the tag; without an Integer tag the
        // position stays -1.
        if (view.getTag() instanceof Integer) {
            pos = (int) view.getTag();
        }
        if (startDate == null) {
            startDate = date;
            endDate = null;
            startPosition = pos;
            if (listener != null) {
                listener.onDateSelected(1);
            }
        } else if (endDate == null) {
            // This is a reference comparison, so it matches only when the same list object is
            // tapped again. That is why restoreSelectedDate points startDate at the list's own
            // instances.
            if (startDate == date) {
                //取消起始日期
                startDate = null;
                startPosition = -1;
                clearSelection();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDateSelected(0);
                }
                return;
            }
            // When the subclass rejects the span, the start is kept and the method returns before
            // anything is refreshed or submitted.
            if (isOverRange(startDate, date)) {
                ToastUtils.show(context, getHintText(), Toast.LENGTH_SHORT);
                return;
            }
            if (isValidEndDate(date)) {
                endDate = date;
                endPosition = pos;
            } else {
                // A candidate that is not later than the start becomes the start and the old start
                // becomes the end. Example: start at week 10, tap week 8, giving start 8 and end
                // 10. endPosition then holds the earlier cell's position while startPosition keeps
                // the later one.
                endDate = startDate;
                startDate = date;
                endPosition = pos;
            }
        } else {
            if (listener != null) {
                listener.onDateSelected(1);
            }
            startDate = date;
            startPosition = pos;
            endDate = null;
            // Resets the cached ints so that refreshSelectionFields below fills only the new
            // start.
            clearSelection();
        }
        // The cached fields are brought up to date before every row rebinds and is restyled.
        refreshSelectionFields();
        notifyDataSetChanged();
        // When both positions are set, every CustomDate between them is gathered, inclusive and
        // skipping headers. Example: positions 3 and 7 give subList(3, 8), which is five entries
        // less any Integer headers. The first branch covers a swapped range, where startPosition
        // is larger.
        if (startPosition != -1 && endPosition != -1) {
            List<Object> list = new ArrayList<>();
            if (startPosition > endPosition && startPosition + 1 <= items.size()) {
                list = items.subList(endPosition, startPosition + 1);
            } else if (endPosition + 1 <= items.size()) {
                list = items.subList(startPosition, endPosition + 1);
            }
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof CustomDate) {
                        CustomDate customDate = (CustomDate) list.get(i);
                        selectedDates.add(customDate);
                    }
                }
                if (!ListUtils.isEmpty(selectedDates)) {
                    for (int i = 0; i < selectedDates.size(); i++) {
                        // Each gathered date becomes a record with its year, week and both
                        // calendars formatted with DATE_FORMAT.
                        CalendarDateV1.WeekCbData weekLog = new CalendarDateV1.WeekCbData();
                        weekLog.year = selectedDates.get(i).year;
                        weekLog.week = selectedDates.get(i).week;
                        weekLog.startDate = DateUtils.formatCalendar(selectedDates.get(i).startCalendar, DateUtils.DATE_FORMAT);
                        weekLog.endDate = DateUtils.formatCalendar(selectedDates.get(i).endCalendar, DateUtils.DATE_FORMAT);
                        weekDataList.add(weekLog);
                    }
                }
            }
        }
        // Returns at once unless both dates are set, so only a finished range closes the page.
        submitResult();
    }

    /**
     * Gives "" when either calendar is null; otherwise both are formatted compactly and joined
     * with "-".
     */
    public final String formatRange(Calendar startCalendar, Calendar endCalendar) {
        if (PatchProxy.isSupport(new Object[]{startCalendar, endCalendar}, this, changeQuickRedirect, 14241141)) {
            return (String) PatchProxy.accessDispatch(new Object[]{startCalendar, endCalendar}, this, changeQuickRedirect, 14241141);
        }
        if (startCalendar == null || endCalendar == null) {
            return "";
        }
        return DateUtils.formatCalendar(startCalendar, DateUtils.DATE_COMPACT_FORMAT) + "-"
                + DateUtils.formatCalendar(endCalendar, DateUtils.DATE_COMPACT_FORMAT);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, position}, this, changeQuickRedirect, 13775408)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, position}, this, changeQuickRedirect, 13775408);
            return;
        }
        int type = getItemViewType(position);
        Object item = items.get(position);

        if (type == 1) {
            WeekHeaderViewHolder weekHeaderHolder = (WeekHeaderViewHolder) viewHolder;
            weekHeaderHolder.title.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
            weekHeaderHolder.title.setText(((int) item) + context.getResources().getString(R.string.asa));
        } else {
            DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
            CustomDate customDate = (CustomDate) item;
            Pair<String, String> labels = getDateLabels(customDate);
            // Key for dateHints; a missing key sets empty text so a recycled cell does not show an
            // older hint.
            String dateKey = DateUtils.formatCalendar(customDate.startCalendar, DateUtils.DATE_COMPACT_FORMAT);
            String[] dateStrings = labels.first.split("#");
            if (dateStrings.length == 1) {
                dateViewHolder.dateText.setText(labels.first);
                dateViewHolder.dateText.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
                dateViewHolder.subText.setVisibility(View.GONE);
            } else {
                dateViewHolder.dateText.setText(dateStrings[0]);
                dateViewHolder.dateText.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
                dateViewHolder.subText.setVisibility(View.VISIBLE);
                dateViewHolder.subText.setText(dateStrings[1]);
            }
            if (dateHints != null && dateHints.containsKey(dateKey)) {
                dateViewHolder.priceText.setText(dateHints.get(dateKey));
            } else {
                dateViewHolder.priceText.setText("");
            }

            // Both branches set the margin because holders are recycled. Text containing "周末" gets
            // 110dp; otherwise the margin saved when the holder was created is put back.
            if (String.valueOf(dateViewHolder.dateText.getText()).contains("周末")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dateViewHolder.subText.getLayoutParams();
                layoutParams.leftMargin = DisplayUtils.dpToPx(110.0F);
                dateViewHolder.subText.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dateViewHolder.subText.getLayoutParams();
                layoutParams.leftMargin = dateViewHolder.subTextLeftMargin;
                dateViewHolder.subText.setLayoutParams(layoutParams);
            }
            // INVISIBLE keeps the remark's space in the layout, unlike GONE.
            if (TextUtils.isEmpty(labels.second)) {
                dateViewHolder.remarkText.setVisibility(View.INVISIBLE);
            } else {
                dateViewHolder.remarkText.setVisibility(View.VISIBLE);
                dateViewHolder.remarkText.setText(labels.second);
            }
            // The position tag and click listener are set only on date cells, so onClick can cast
            // the tapped item to CustomDate.
            dateViewHolder.itemView.setTag(position);
            dateViewHolder.itemView.setOnClickListener(this);
            applyItemStyle(dateViewHolder, customDate);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4369744)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4369744);
            return;
        }
        selectedPosition = (int) view.getTag();
        CustomDate date = (CustomDate) items.get(selectedPosition);
        if (finishOnSelect) {
            date.dateType = getSelectionMode();
            if (context instanceof ChoiceMutilTypeDateActivity) {
                Intent intent = new Intent();
                intent.putExtra("date", date);
                intent.putExtra("week", date.week);
                ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, intent);
            }
            RxEventBus.getInstance().post(new DateCell(getSelectionType(), date));
            ((Activity) context).finish();
        } else {
            onDateClick(date, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 12592866)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 12592866);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.t6, parent, false);
            return new WeekHeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.t5, parent, false);
            return new DateViewHolder(view);
        }
    }

    /**
     * Builds one CustomDate for the range. Both calendars are the start calendars of the two ends.
     * week and year come from the start, while dayOfWeek carries the end's week and month carries
     * the end's year. title and subtitle are the two periods as formatted ranges.
     */
    public final void submitResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16013178)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16013178);
            return;
        }
        if (startDate == null || endDate == null) {
            return;
        }
        CustomDate result = new CustomDate();
        result.startCalendar = startDate.startCalendar;
        result.endCalendar = endDate.startCalendar;
        result.week = startDate.week;
        result.dayOfWeek = endDate.week;
        result.dateType = getSelectionMode();
        result.title = formatRange(startDate.startCalendar, startDate.endCalendar);
        result.subtitle = formatRange(endDate.startCalendar, endDate.endCalendar);
        result.year = startDate.year;
        result.month = endDate.year;

        if (context instanceof ChoiceMutilTypeDateActivity) {
            Intent intent = new Intent();
            // Only mode 1 adds "week". The per-date list is copied into an ArrayList, which
            // putParcelableArrayListExtra requires, and is added only when week mode is on and the
            // list is not empty.
            if (result.dateType == 1) {
                if (!ListUtils.isEmpty(weekDataList) && weekModeEnabled) {
                    intent.putParcelableArrayListExtra("date_week", new ArrayList<>(weekDataList));
                }
                intent.putExtra("week", result.week);
            }
            intent.putExtra("date", result);
            ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, intent);
        }
        // The bus post and finish happen whatever the host's class, so context must be an
        // Activity.
        RxEventBus.getInstance().post(new DateCell(getSelectionType(), result));
        ((Activity) context).finish();
    }

    /**
     * Called by setItems for each cell. When the cell matches the cached start or end, startDate
     * or endDate is pointed at this list instance. Outside modes 1 and 5, year comes from Calendar
     * but week still comes from customDate.week.
     */
    public final void restoreSelectedDate(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, 5854824)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, 5854824);
            return;
        }
        Calendar startCalendar = customDate.startCalendar;
        int year = startCalendar.get(Calendar.YEAR);
        int week = customDate.week;
        int month = startCalendar.get(Calendar.MONTH);
        if (getSelectionMode() == 1 || getSelectionMode() == 5) {
            year = customDate.year;
            week = customDate.week;
        }
        // Acts only on cells the subclass reports as state 2, or on any cell when week mode is on.
        // Modes 1 and 5 compare year and week, modes 2 and 6 compare year and month; any other
        // mode matches nothing.
        if (getDateState(customDate) == 2 || weekModeEnabled) {
            boolean isStart = false;
            boolean isEnd = false;
            if ((getSelectionMode() == 1 && weekModeEnabled) || getSelectionMode() == 5) {
                isStart = year == startYear && week == startWeek;
                isEnd = year == endYear && week == endWeek;
            } else if ((getSelectionMode() == 2 && weekModeEnabled) || getSelectionMode() == 6) {
                isStart = year == startYear && month == startMonth;
                isEnd = year == endYear && month == endMonth;
            }
            if (isStart) {
                startDate = customDate;
            }
            if (isEnd) {
                endDate = customDate;
            }
        }
    }

    /**
     * True only when the candidate is strictly later than startDate. By year and week: week 2 of
     * the next year is later than week 50, while the same year and week is not. Modes 6 and 2
     * compare start calendars with after. Other modes give false, so onDateClick always swaps.
     */
    public final boolean isValidEndDate(CustomDate endDate) {
        if (PatchProxy.isSupport(new Object[]{endDate}, this, changeQuickRedirect, 12953371)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{endDate}, this, changeQuickRedirect, 12953371);
        }
        boolean result = false;
        if (getSelectionMode() == 5 || (weekModeEnabled && getSelectionMode() == 1)) {
            int year = endDate.year;
            int week = endDate.week;
            int startYear = startDate.year;
            int startWeek = startDate.week;
            result = (year == startYear && week > startWeek) || year > startYear;
        } else if (getSelectionMode() == 6 || (weekModeEnabled && getSelectionMode() == 2)) {
            result = endDate.startCalendar.after(startDate.startCalendar);
        }
        return result;
    }

    /**
     * Resets only the cached ints; the dates, the positions and startDay are left unchanged.
     */
    public final void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 923582)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 923582);
            return;
        }
        startWeek = -1;
        startMonth = -1;
        startYear = -1;
        endWeek = -1;
        endMonth = -1;
        endYear = -1;
    }

    /**
     * Replaces the list and then re-links the selection to the new objects. Headers are skipped
     * through getItemViewType, and only then does notifyDataSetChanged redraw.
     */
    public void setItems(List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, 5085744)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, 5085744);
            return;
        }
        this.items = items;
        // 恢复已选中的日期
        if (!ListUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                int viewType = getItemViewType(i);
                Object item = items.get(i);
                if (viewType != 1) {
                    CustomDate customDate = (CustomDate) item;
                    restoreSelectedDate(customDate);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setFinishOnSelect(boolean selectAndSubmit) {
        this.finishOnSelect = selectAndSubmit;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8244221)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8244221);
        }
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The toast shown when isOverRange rejects a span.
     */
    public String getHintText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11958438)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11958438);
        }
        return context.getResources().getString(R.string.cw);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public void setWeekMode(boolean weekMode) {
        this.weekModeEnabled = weekMode;
    }

    /**
     * The original subText margin and background ConstantState are captured at construction, so
     * binding and state 0 can restore them after other states change them.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView dateText;
        public TextView subText;
        public TextView remarkText;
        public View background;
        public View selectionBackground;
        public TextView priceText;
        private int subTextLeftMargin;
        private Drawable.ConstantState backgroundState;

        public DateViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, 16551371)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, 16551371);
                return;
            }
            dateText = itemView.findViewById(R.id.c1y);
            subText = itemView.findViewById(R.id.bxe);
            remarkText = itemView.findViewById(R.id.v_);
            background = itemView.findViewById(R.id.ajp);
            selectionBackground = itemView.findViewById(R.id.sn);
            priceText = itemView.findViewById(R.id.kg);
            subTextLeftMargin = ((RelativeLayout.LayoutParams) subText.getLayoutParams()).leftMargin;
            Drawable backgroundDrawable = background.getBackground();
            backgroundState = backgroundDrawable != null ? backgroundDrawable.getConstantState() : null;
        }
    }

    public static class WeekHeaderViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView title;

        public WeekHeaderViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, 13029573)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, 13029573);
                return;
            }
            title = itemView.findViewById(R.id.bz0);
        }
    }

    /**
     * Receives 1 when a start date is picked and 0 when it is cancelled.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int selected);
    }

    /**
     * SOURCE retention means this annotation is dropped from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SELECTED {
    }
}
