/*
 * Feeds a calendar list in which each entry is a month title string, an Integer filler, or a list
 * of up to seven DateItem objects drawn as one week row of DayCellView cells. getView picks the
 * layout from the entry's type. For each day cell, bindItem runs bindDayCell to set texts and
 * colors, then updateCellState to set the cell's level from where the day sits against the shared
 * startDate and endDate. A day click sets pendingStart before calling the OnDateClickListener, and
 * the next updateCellState on the start cell reads and clears that flag.
 */
package com.sankuai.moviepro.datechoose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.views.BaseListAdapter;
import com.sankuai.moviepro.datechoose.bean.DateOption;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.interf.OnDateClickListener;
import com.sankuai.moviepro.datechoose.item.CalendarGridLayout;
import com.sankuai.moviepro.datechoose.item.DayCellView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class DateChooseAdapter extends BaseListAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the value 0 is tested: it shows the month header icon and makes the header clickable in
     * getView.
     */
    public int selectMode;
    /**
     * When true, a cell matching startDate or endDate always gets level 100, skipping the
     * adjacency and month-end rules applied to range ends.
     */
    public boolean singleMode;
    public OnDateClickListener listener;
    /**
     * Range bounds read by isInRange and updateCellState; updateCellState also writes their level
     * fields directly.
     */
    public DateItem startDate;
    public DateItem endDate;
    /**
     * Set by a day click in bindItem and cleared the next time updateCellState binds the cell
     * matching startDate, which then gets level 100.
     */
    public boolean pendingStart;
    public String debugDate;
    public boolean debugLog;
    /**
     * Outer key is a year key (first four characters of the date key plus 0101); the inner map
     * goes from the full date key to the text shown in the cell's third slot.
     */
    public Map<String, Map<String, String>> holidayMap;
    /**
     * The cells most recently bound to startDate and endDate; updateCellState restyles and
     * invalidates them, and reads startView's item to check it still shows startDate.
     */
    public DayCellView startView;
    public DayCellView endView;

    /** A cell without a date of its own (a blank before the first day of a month). */
    public static boolean isEmptyDate(DateItem item) {
        // Same test as isUnavailable, minus the PatchProxy check: a null item counts as empty
        // rather than failing.
        return item == null || !item.hasTimestamp;
    }

    public DateChooseAdapter(Context context, List<Object> data, boolean scheduleMode, boolean singleMode, int selectMode) {
        super(context, data);
        Object[] objArr = {context, data, Byte.valueOf(scheduleMode ? (byte) 1 : (byte) 0), Byte.valueOf(singleMode ? (byte) 1 : (byte) 0), Integer.valueOf(selectMode)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // As in every method here, when PatchProxy reports support for this method id, the call
        // goes to accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, 297089)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, 297089);
            return;
        }
        // Only singleMode and selectMode are kept from the arguments; the range bounds and
        // listener come later through their setters.
        this.pendingStart = false;
        this.debugDate = "2021-06-30";
        this.singleMode = singleMode;
        this.selectMode = selectMode;
    }

    public class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public ImageView iconView;
    }

    /**
     * Returns true when item lies within start..end, both ends included. With no end, only the
     * start day itself matches. With no start, or an undated item, the result is false. The item
     * itself must not be null, because hasTimestamp is read before any null check.
     */
    public final boolean isInRange(DateItem item, DateItem start, DateItem end) {
        Object[] objArr = {item, start, end};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9223042)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9223042)).booleanValue();
        } else if (start == null || !item.hasTimestamp) {
            return false;
        } else {
            if (end == null) {
                if (item.compareTimestamp(start) == 0) {
                    return true;
                }
                return false;
            } else if (item.compareTimestamp(start) < 0 || item.compareTimestamp(end) > 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Fills the cell's three text slots: the day number, a note line and a notation line, each
     * with its own color string, then asks for a redraw. Later steps override earlier ones, so the
     * holiday text beats the disabled tip, which beats the selected text.
     */
    public final void bindDayCell(DateItem item, DayCellView view) {
        String dateText;
        DayCellView dayCellView = view;
        Object[] objArr = {item, dayCellView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4126507)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4126507);
            return;
        }
        DateItem dateItem = item;
        Calendar calendar = DateUtils.getCalendar();
        // The calendar is set to the item's own time, so the day-of-week test below refers to this
        // cell and not to the current day.
        calendar.setTimeInMillis(dateItem.timestamp);
        long realTimestamp = DateUtils.currentTimeMillis();
        String notationText = "";
        String dateStr = DateUtils.formatCalendar(calendar, DateUtils.DATE_KEY_FORMAT);
        if (TextUtils.isEmpty(item.note)) {
            dateText = "";
        } else {
            dateText = item.note;
        }
        // A day with no note whose day difference from the current time is zero gets the ap0
        // string instead of an empty note.
        if (TextUtils.isEmpty(item.note) && DateUtils.getDayDiff(item.timestamp, realTimestamp) == 0) {
            dateText = this.context.getString(R.string.ap0);
        }
        if (dateItem.selected) {
            notationText = this.context.getString(R.string.abi);
        }
        boolean iconVisible = false;
        if (dateItem.disabled) {
            // A disabled item whose tip is exactly "-" shows the icon and keeps the earlier
            // notation; any other tip replaces the notation text.
            if ("-".equals(dateItem.tip)) {
                iconVisible = true;
            } else {
                notationText = dateItem.tip;
            }
        }
        // Holidays are grouped by year, keyed by the year's first day
        if (!(this.holidayMap == null || dateStr.length() < 4 || this.holidayMap.get(dateStr.substring(0, 4) + "0101") == null)) {
            // The map is fetched a second time after the null check. A year with no entry, or a
            // date missing from that year's map, leaves the notation unchanged.
            Map<String, String> dateMap = this.holidayMap.get(dateStr.substring(0, 4) + "0101");
            if (dateMap != null && dateMap.containsKey(dateStr)) {
                notationText = dateMap.get(dateStr);
            }
        }
        String dateTextColor = "#ff777777 1.0";
        // Number color priority: a non-empty title is used as the color with " 1.0" appended.
        // Otherwise a negative day difference and a zero difference each get their own color, and
        // every other day keeps the default.
        if (!TextUtils.isEmpty(dateItem.title)) {
            dateTextColor = dateItem.title + " 1.0";
        } else if (DateUtils.getDayDiff(dateItem.timestamp, realTimestamp) < 0) {
            dateTextColor = "#FFFC8B00 1.0";
        } else if (DateUtils.getDayDiff(dateItem.timestamp, realTimestamp) == 0) {
            dateTextColor = "#ffeb0029 1.0";
        }
        String dateTextColor2 = dateTextColor;
        int weekDay = calendar.get(7);
        String lunarColor = "#ff222222 1.0";
        // Calendar.get(7) is DAY_OF_WEEK, so values 1 and 7 are Sunday and Saturday; both weekend
        // days share one number color.
        if (weekDay == 1 || weekDay == 7) {
            lunarColor = "#ffeb0029 1.0";
        }
        if (!TextUtils.isEmpty(item.label)) {
            lunarColor = item.label;
        }
        // An undated cell gets the same grey color in all three slots, overriding the weekend and
        // label colors.
        if (!dateItem.hasTimestamp) {
            lunarColor = "#ffcccccc 1.0";
        }
        String dateColor = lunarColor;
        String lunarColor2 = "#ffeb0029 1.0";
        if (!TextUtils.isEmpty(item.label)) {
            lunarColor2 = item.label;
        }
        if (!dateItem.hasTimestamp) {
            lunarColor2 = "#ffcccccc 1.0";
        }
        DateOption noteCellText = new DateOption(lunarColor2, dateText, 10);
        // The first option carries item.order as the visible day number; the second carries the
        // note and the third the notation with its chosen color.
        dayCellView.setData(new DateOption(dateColor, String.valueOf(item.order), 16), noteCellText, new DateOption(!dateItem.hasTimestamp ? "#ffcccccc 1.0" : dateTextColor2, notationText, 10), item, iconVisible);
        if (this.debugLog) {
            if (DateUtils.formatTime(dateItem.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                StringBuilder sb = new StringBuilder();
                sb.append("date = ");
                sb.append(DateUtils.formatTime(dateItem.timestamp, DateUtils.DAY_FORMAT));
                sb.append(" bg = ");
                sb.append(dateItem.level);
            }
        }
        dayCellView.postInvalidate();
    }

    /**
     * Sets item.level from the item's place relative to startDate and endDate, and records
     * startView and endView. weekPosition comes from getWeekPosition: -1 for the first cell of a
     * row, 1 for the last, 0 otherwise. Undated items are left untouched.
     */
    public final void updateCellState(DateItem item, DayCellView view, int weekPosition) {
        Object[] objArr = {item, view, Integer.valueOf(weekPosition)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8132465)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8132465);
            return;
        }
        // Despite its name, this calendar holds the item's date whenever the timestamp is
        // positive, and stays at the current time otherwise. The day-of-week and month-length
        // checks below read it.
        Calendar todayCalendar = Calendar.getInstance();
        long timestamp = item.timestamp;
        if (timestamp > 0) {
            todayCalendar.setTimeInMillis(timestamp);
        }
        if (!item.hasTimestamp) {
            return;
        }
        // The start cell always gets level 100 in single mode or while pendingStart is set, and
        // otherwise only when the raw timestamps are equal. compareTimestamp may match on the day
        // while the timestamps still differ.
        if (this.startDate != null && item.compareTimestamp(this.startDate) == 0) {
            this.startView = view;
            if (this.debugLog) {
                if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("smile 1 ,");
                    sb.append(DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT));
                }
            }
            if (this.singleMode) {
                this.startDate.level = 100;
            } else if (this.pendingStart) {
                this.startDate.level = 100;
                this.pendingStart = false;
            } else {
                DateItem dateItem = this.startDate;
                if (dateItem.timestamp == item.timestamp) {
                    dateItem.level = 100;
                }
            }
            if (this.debugLog) {
                if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("0001 date is = ");
                    sb2.append(DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT));
                    sb2.append(" week = ");
                    sb2.append(todayCalendar.get(7));
                    sb2.append(" ,, state = ");
                    sb2.append(item.level);
                }
            }
            // The three text keys of the start cell are overwritten with one fixed color string
            // after bindDayCell has set them, so this must run after bindDayCell.
            DayCellView dayCellView = this.startView;
            dayCellView.primaryText.key = "#ffffffff 1.0";
            dayCellView.secondaryText.key = "#ffffffff 1.0";
            dayCellView.tertiaryText.key = "#ffffffff 1.0";
            dayCellView.postInvalidate();
        }
        // An end with a timestamp of zero or less is treated like no end, and control falls to the
        // else branch below.
        if (this.endDate != null && this.endDate.timestamp > 0) {
            if (item.compareTimestamp(this.endDate) == 0) {
                this.endView = view;
                if (this.singleMode) {
                    this.endDate.level = 100;
                } else {
                    // The end cell gets 100 when it is day 1 of its month and 2 otherwise. The
                    // start's level may then be revised, but only while startView still shows
                    // startDate.
                    if (item.order == 1) {
                        this.endDate.level = 100;
                    } else {
                        this.endDate.level = 2;
                    }
                    if (this.debugLog) {
                        DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate);
                    }
                    DayCellView dayCellView5 = this.startView;
                    if (dayCellView5 != null && dayCellView5.shape.compareTimestamp(this.startDate) == 0) {
                        // Adjacent ends are one day apart in either order. If they fall in
                        // different months (start on a month's last day, end on the next day 1),
                        // both ends get 100; if in the same month, the start gets -2.
                        if (Math.abs(DateUtils.getDayDiff(this.startDate.timestamp, this.endDate.timestamp)) == 1) {
                            if (!DateUtils.formatTime(this.startDate.timestamp, DateUtils.MONTH_FORMAT).equals(DateUtils.formatTime(this.endDate.timestamp, DateUtils.MONTH_FORMAT))) {
                                if (this.debugLog) {
                                    DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate);
                                }
                                this.startDate.level = 100;
                                this.endDate.level = 100;
                            } else {
                                if (this.debugLog) {
                                    DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate);
                                }
                                this.startDate.level = -2;
                            }
                        } else {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(this.startDate.timestamp);
                            // getActualMaximum(5) is the last day of the start's month, so a start
                            // on, for example, day 30 of a 30-day month gets 100 and any earlier
                            // day gets -2.
                            int maxDayOfMonth = calendar.getActualMaximum(5);
                            if (this.startDate.order == maxDayOfMonth) {
                                if (this.debugLog) {
                                    DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate);
                                }
                                this.startDate.level = 100;
                            } else {
                                if (this.debugLog) {
                                    if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append("smile 24 ");
                                        sb3.append(DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT));
                                    }
                                }
                                this.startDate.level = -2;
                            }
                        }
                    }
                }
                if (this.debugLog) {
                    if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("0002 date is = ");
                        sb4.append(DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT));
                        sb4.append(" week = ");
                        sb4.append(todayCalendar.get(7));
                        sb4.append(" ,, state = ");
                        sb4.append(item.level);
                    }
                }
                DayCellView dayCellView6 = this.endView;
                dayCellView6.primaryText.key = "#ffffffff 1.0";
                dayCellView6.secondaryText.key = "#ffffffff 1.0";
                dayCellView6.tertiaryText.key = "#ffffffff 1.0";
                dayCellView6.postInvalidate();
                // The start cell is redrawn as well, because its level may have changed above
                // while this end cell was being bound.
                DayCellView dayCellView7 = this.startView;
                if (dayCellView7 != null) {
                    dayCellView7.postInvalidate();
                }
                if (this.debugLog) {
                    if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("403 bg is = ");
                        sb5.append(item.level);
                    }
                }
            }
            // Days strictly between the ends get their level from the row position and the day of
            // the month. The first cell of a row gets 10 when it is both a month's last day and a
            // Sunday, and -1 otherwise. The last cell gets 10 when it is both day 1 and a
            // Saturday, and 1 otherwise.
            if (item.compareTimestamp(this.startDate) > 0 && item.compareTimestamp(this.endDate) < 0) {
                if (weekPosition == -1) {
                    if (item.order == todayCalendar.getActualMaximum(5)) {
                        if (todayCalendar.get(7) == 1) {
                            item.level = 10;
                        } else {
                            item.level = -1;
                        }
                    } else {
                        item.level = -1;
                    }
                } else if (weekPosition == 1) {
                    if (item.order == 1) {
                        if (todayCalendar.get(7) == 7) {
                            item.level = 10;
                        } else {
                            item.level = 1;
                        }
                    } else {
                        item.level = 1;
                    }
                } else if (item.order == 1) {
                    item.level = -1;
                } else if (item.order == todayCalendar.getActualMaximum(5)) {
                    item.level = 1;
                } else {
                    item.level = 9;
                }
                view.postInvalidate();
                if (this.debugLog) {
                    if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append("0003 date is = ");
                        sb6.append(DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT));
                        sb6.append(" week = ");
                        sb6.append(todayCalendar.get(7));
                        sb6.append(" ,, state = ");
                        sb6.append(item.level);
                    }
                }
            }
            // Days outside the range are reset to 0. The end cell and start cell match neither
            // strict test, so they keep the levels set above.
            if (item.compareTimestamp(this.startDate) < 0 || item.compareTimestamp(this.endDate) > 0) {
                item.level = 0;
                view.postInvalidate();
            }
            if (this.debugLog) {
                if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append("401 bg is = ");
                    sb7.append(item.level);
                }
            }
        } else {
            // With a start but no usable end, every other dated day is reset to 0 and the start
            // cell keeps its level.
            if (this.startDate != null && item.compareTimestamp(this.startDate) != 0) {
                item.level = 0;
                view.postInvalidate();
            }
            if (this.debugLog) {
                if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                    StringBuilder sb8 = new StringBuilder();
                    sb8.append("402 bg is = ");
                    sb8.append(item.level);
                }
            }
        }
        // With no range at all, every dated cell is cleared to level 0.
        if (this.startDate == null && this.endDate == null) {
            item.level = 0;
            view.postInvalidate();
            if (this.debugLog) {
                if (DateUtils.formatTime(item.timestamp, DateUtils.DAY_FORMAT).equals(this.debugDate)) {
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append("403 bg is = ");
                    sb9.append(item.level);
                }
            }
        }
    }

    /**
     * Tags the cell with the item's timestamp under R.id.n2, then binds the display and then the
     * state in that order, because updateCellState overwrites text colors set by bindDayCell. The
     * click listener is replaced on every bind, so recycled cells act on their new item.
     */
    public final void bindItem(DayCellView dayCell, DateItem item, boolean selected, int weekPosition) {
        Object[] objArr = {dayCell, item, Byte.valueOf(selected ? (byte) 1 : (byte) 0), Integer.valueOf(weekPosition)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8540134)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8540134);
            return;
        }
        dayCell.setTag(R.id.n2, Long.valueOf(item.timestamp));
        bindDayCell(item, dayCell);
        updateCellState(item, dayCell, weekPosition);
        final DateItem dateItem = item;
        dayCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateItem.hasTimestamp && DateChooseAdapter.this.listener != null) {
                    // The flag is raised before the listener runs, so any rebind the listener
                    // causes treats the clicked start cell as a fresh start and gives it level
                    // 100.
                    DateChooseAdapter.this.pendingStart = true;
                    DateChooseAdapter.this.listener.onItemClick(v, dateItem);
                }
            }
        });
    }

    public void setStartDate(DateItem startDate2) {
        this.startDate = startDate2;
    }

    public void setEndDate(DateItem endDate2) {
        this.endDate = endDate2;
    }

    /**
     * String entries are month titles (0), Integer entries are fillers (-1), and anything else is
     * taken to be a week row (1) whose items getView casts to DateItem.
     */
    @Override
    public int getItemViewType(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11369745)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11369745)).intValue();
        } else if (getItem(position) instanceof String) {
            return 0;
        } else {
            if (getItem(position) instanceof Integer) {
                return -1;
            }
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Builds one of three views by entry type. A month header reuses a ViewHolder stored as the
     * view's tag, a filler inflates a fixed layout, and a week row is a padded LinearLayout
     * wrapping a CalendarGridLayout of DayCellView cells.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3604753)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3604753);
        } else if (getItemViewType(position) == 0) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.um, parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.bmv);
                holder.iconView = (ImageView) convertView.findViewById(R.id.atu);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setTypeface(FontUtils.getTypeface(this.context, "fonts/maoyanheiti_regular.otf"));
            holder.titleView.setText((String) getItem(position));
            holder.titleView.setTag("month_text");
            if (this.selectMode == 0) {
                holder.iconView.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header text is parsed back with MONTH_TITLE_FORMAT; if parsing
                        // returns null, the click reports the current time instead. The listener
                        // gets the title view and a dated item, not a day cell.
                        Date monthDate = DateUtils.parseDate((String) DateChooseAdapter.this.getItem(position), DateUtils.MONTH_TITLE_FORMAT);
                        DateItem dateItem = new DateItem();
                        dateItem.hasTimestamp = true;
                        if (monthDate != null) {
                            dateItem.timestamp = monthDate.getTime();
                        } else {
                            dateItem.timestamp = DateUtils.currentTimeMillis();
                        }
                        if (DateChooseAdapter.this.listener != null) {
                            DateChooseAdapter.this.listener.onItemClick(holder.titleView, dateItem);
                        }
                    }
                });
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            return convertView;
        } else if (getItemViewType(position) == -1) {
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.jz, parent, false);
            }
            return convertView;
        } else {
            List<Object> itemRows = (List) getItem(position);
            if (convertView == null) {
                LinearLayout container = new LinearLayout(this.context);
                // Each new row has 15dp side padding and 50dp cells; at most the first seven items
                // get cells, and any others are ignored.
                container.setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f), 0);
                CalendarGridLayout dayGrid = new CalendarGridLayout(this.context);
                dayGrid.setCellHeight(DensityUtils.dp2px(50.0f));
                for (int index = 0; index < 7 && index < itemRows.size(); index++) {
                    DayCellView dayCell = new DayCellView(this.context);
                    DateItem dateItem = (DateItem) itemRows.get(index);
                    boolean selected = isInRange(dateItem, this.startDate, this.endDate);
                    int weekPosition = getWeekPosition(index, itemRows.size());
                    bindItem(dayCell, dateItem, selected, weekPosition);
                    // When start and end are the same day, building the cell for that day fires
                    // the listener as if it had been clicked. This happens only when a new row is
                    // built, not on the recycled path.
                    if (this.startDate != null && this.endDate != null && this.startDate.timestamp == this.endDate.timestamp && dateItem.timestamp == this.startDate.timestamp && this.listener != null && dateItem.hasTimestamp) {
                        this.listener.onItemClick(dayCell, dateItem);
                    }
                    dayGrid.addView(dayCell);
                }
                container.addView(dayGrid);
                return container;
            } else if (!(convertView instanceof LinearLayout)) {
                return convertView;
            } else {
                // Recycled rows rebind the cells built earlier by index, first adding or removing
                // cells so the grid holds one cell per item, at most 7.
                CalendarGridLayout dayGrid2 = (CalendarGridLayout) ((LinearLayout) convertView).getChildAt(0);
                int cellCount = Math.min(7, itemRows.size());
                while (dayGrid2.getChildCount() < cellCount) {
                    dayGrid2.addView(new DayCellView(this.context));
                }
                if (dayGrid2.getChildCount() > cellCount) {
                    dayGrid2.removeViews(cellCount, dayGrid2.getChildCount() - cellCount);
                }
                int index2 = 0;
                while (index2 < cellCount) {
                    DateItem dateItem2 = (DateItem) itemRows.get(index2);
                    boolean selected2 = isInRange(dateItem2, this.startDate, this.endDate);
                    bindItem((DayCellView) dayGrid2.getChildAt(index2), dateItem2, selected2, getWeekPosition(index2, itemRows.size()));
                    index2++;
                }
                return convertView;
            }
        }
    }

    public void setListener(OnDateClickListener listener2) {
        this.listener = listener2;
    }

    /**
     * True for a null item or one without a timestamp, the same blank cells that bindItem's click
     * handler ignores.
     */
    public static boolean isUnavailable(DateItem item) {
        boolean z = false;
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13949755)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13949755)).booleanValue();
        }
        if (item == null || !item.hasTimestamp) {
            z = true;
        }
        return z;
    }

    /**
     * Maps a cell index to its row position. Index 0 always gives -1, even in a one-cell row, and
     * index 6 or the last index gives 1. For a row of four items the results are -1, 0, 0, 1.
     */
    public final int getWeekPosition(int index, int totalCount) {
        Object[] objArr = {Integer.valueOf(index), Integer.valueOf(totalCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2983819)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2983819)).intValue();
        } else if (index == 0) {
            return -1;
        } else {
            if (index == 6 || index == totalCount - 1) {
                return 1;
            }
            return 0;
        }
    }
}
