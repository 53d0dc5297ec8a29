/*
 * Backs a RecyclerView list that mixes year headers (Integer items) with selectable week or month
 * entries (CalendarConfig items). Subclasses supply the labels, range limits, selection codes and
 * per-item state. The protected start/end year, week and month fields are the shared selection
 * keys: subclasses compare items against them in getItemState, and setItems rebuilds the private
 * startSelection/endSelection objects from them. In single mode a tap posts a DateChooseEvent with
 * the tapped item and closes the hosting Activity. In range mode taps pass through a start/end
 * state machine, and one event is posted once both ends are chosen.
 */
package com.sankuai.moviepro.date_choose.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils2;
import com.sankuai.moviepro.eventbus.EventBus;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.R;
import com.sankuai.moviepro.date_choose.model.CalendarConfig;

import java.util.Calendar;
import java.util.List;

public abstract class BaseCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be an Activity: both event paths cast it to Activity and finish it after posting.
     */
    protected Context context;
    /**
     * Selection keys start at -1, which matches no real year, week or month, so nothing is
     * highlighted until a subclass's setSelectionRange, a tap or cacheSelectionFields fills them.
     */
    protected int startWeek = -1;
    protected int startMonth = -1;
    protected int startYear = -1;
    protected int endWeek = -1;
    protected int endMonth = -1;
    protected int endYear = -1;
    /**
     * True means one tap picks and returns an item; false turns on start/end range picking.
     * getSelectionType and getItemState read it, and setItems restores the selection through them,
     * so set it before setItems.
     */
    protected boolean singleMode = true;
    /**
     * Longest allowed range in the subclass's unit (months or weeks), counting both ends; 9999 is
     * the limit unless setMaxRange lowers it.
     */
    protected int maxRange = 9999;
    protected EventBus eventBus;
    /**
     * Endpoints held as the list's own item objects; handleSelection compares startSelection by
     * identity, so it must be the instance the list holds.
     */
    private CalendarConfig startSelection;
    private CalendarConfig endSelection;
    private List<Object> items;
    private int clickedPosition;
    private SelectionListener listener;

    public BaseCalendarAdapter(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    public abstract String formatItemLabel(CalendarConfig c);

    public abstract int getPickerType();

    public abstract int getSelectionType();

    public abstract boolean isOutOfRange(CalendarConfig start, CalendarConfig end);

    public abstract int getItemState(CalendarConfig item);

    /**
     * Besides storing the list, passes every non-header item to updateSelection, which maps
     * preloaded key fields back to item objects. A range set through setSelectionRange before this
     * call therefore shows as chosen, and the next tap restarts the selection. A null or empty
     * list only triggers the refresh.
     */
    public void setItems(List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 9479, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, 9479, new Class[]{List.class}, Void.TYPE);
            return;
        }

        this.items = items;
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                int type = getItemViewType(i);
                Object item = items.get(i);
                // Any entry that is not a header is cast to CalendarConfig, so the list may hold
                // only Integers and CalendarConfigs.
                if (type != 1) {
                    updateSelection((CalendarConfig) item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, patchRedirect, false, 9480, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, patchRedirect, false, 9480, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (viewType == 1) {
                View header = inflater.inflate(R.layout.item_weekmonth_date_header, parent, false);
                return new HeaderViewHolder(header);
            } else {
                View item = inflater.inflate(R.layout.item_weekmonth_date, parent, false);
                return new ItemViewHolder(item);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An Integer marks a year header (type 1); any other object is an entry (type 2).
        return PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 9481, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 9481, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : items.get(position) instanceof Integer ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 9483, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 9483, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        int type = getItemViewType(position);
        Object data = items.get(position);
        if (type == 1) {
            //年份
            HeaderViewHolder header = (HeaderViewHolder) holder;
            int year = (Integer) data;
            header.headerText.setText(year + context.getResources().getString(R.string.year));
        } else {
            ItemViewHolder item = (ItemViewHolder) holder;
            CalendarConfig config = (CalendarConfig) data;
            item.itemText.setText(formatItemLabel(config));
            // The position goes into the tag so that the one shared onClick, the adapter itself,
            // can find the tapped item.
            item.itemText.setTag(position);
            item.itemText.setOnClickListener(this);
            bindItemStyle(item, config);
        }
    }

    /**
     * Styles an entry by its getItemState code: 0 is dark text on white, 1 is red text with a
     * check icon on the right, 2 is white text on solid red (a range endpoint), and 3 is white
     * text on translucent red (inside the range).
     */
    private void bindItemStyle(ItemViewHolder item, CalendarConfig config) {
        if (PatchProxy.isSupport(new Object[]{item, config}, this, patchRedirect, false, 9484, new Class[]{ItemViewHolder.class, CalendarConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, config}, this, patchRedirect, false, 9484, new Class[]{ItemViewHolder.class, CalendarConfig.class}, Void.TYPE);
            return;
        }

        Calendar calendar = config.getStartCalendar();
        int year = calendar.get(Calendar.YEAR);
        int week = config.getWeek();
        int month = calendar.get(Calendar.MONTH);
        if (getSelectionType() == 1) {
            year = config.getYear();
            week = config.getWeek();
        }

        switch (getItemState(config)) {
            case 0:
                item.itemText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                item.itemText.setTextColor(context.getResources().getColor(R.color.hex_222222));
                item.itemText.setBackgroundColor(context.getResources().getColor(R.color.hex_ffffff));
                break;
            case 1:
                item.itemText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choice, 0);
                item.itemText.setTextColor(context.getResources().getColor(R.color.hex_f34f39));
                item.itemText.setBackgroundColor(context.getResources().getColor(R.color.hex_ffffff));
                break;
            case 2:
                item.itemText.setTextColor(context.getResources().getColor(R.color.hex_ffffff));
                item.itemText.setBackgroundColor(context.getResources().getColor(R.color.hex_f34d41));
                break;
            case 3:
                item.itemText.setTextColor(context.getResources().getColor(R.color.hex_ffffff));
                item.itemText.setBackgroundColor(context.getResources().getColor(R.color.hex_60f34d41));
                break;
        }
    }

    /**
     * Only items the subclass reports as state 2 are checked. The shown subclasses return 2 only
     * in range mode. Week types 1/5 match on year and week, and month types 2/6 match on the start
     * calendar's year and month, the same way cacheSelectionFields fills the keys. One item
     * becomes both start and end when both keys name it.
     */
    private void updateSelection(CalendarConfig calendarConfig) {
        if (PatchProxy.isSupport(new Object[]{calendarConfig}, this, patchRedirect, false, 9485, new Class[]{CalendarConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarConfig}, this, patchRedirect, false, 9485, new Class[]{CalendarConfig.class}, Void.TYPE);
            return;
        }

        Calendar calendar = calendarConfig.getStartCalendar();
        int year = calendar.get(Calendar.YEAR);
        int week = calendarConfig.getWeek();
        int month = calendar.get(Calendar.MONTH);
        // For week types the year comes from the item rather than its start calendar, matching how
        // the week subclass's getItemState reads items.
        if (getSelectionType() == 1 || getSelectionType() == 5) {
            year = calendarConfig.getYear();
            week = calendarConfig.getWeek();
        }

        if (getItemState(calendarConfig) == 2) {
            boolean isStart = false;
            boolean isEnd = false;

            if (getSelectionType() == 1 || getSelectionType() == 5) {
                isStart = year == startYear && week == startWeek;
                isEnd = year == endYear && week == endWeek;
            } else if (getSelectionType() == 2 || getSelectionType() == 6) {
                isStart = year == startYear && month == startMonth;
                isEnd = year == endYear && month == endMonth;
            }

            if (isStart) {
                startSelection = calendarConfig;
            }

            if (isEnd) {
                endSelection = calendarConfig;
            }
        }
    }

    public String getOverRangeMessage() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9486, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9486, new Class[0], String.class) : context.getResources().getString(R.string.beyond_the_optional_range);
    }

    public void setMaxRange(int range) {
        maxRange = range;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    /**
     * In single mode the tapped list item itself is stamped with the selection type and posted,
     * then the Activity closes; in range mode the tap goes to handleSelection.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 9487, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 9487, new Class[]{View.class}, Void.TYPE);
            return;
        }
        clickedPosition = (Integer) v.getTag();
        CalendarConfig config = (CalendarConfig) items.get(clickedPosition);
        if (singleMode) {
            config.setType(getSelectionType());
            eventBus.post(new DateChooseEvent(getPickerType(), config));
            ((Activity) context).finish();
        } else {
            handleSelection(config);
        }
    }

    /**
     * With neither end set, the tap becomes the start and the listener gets 1. With only a start
     * set, tapping the same instance cancels and reports 0, and a tap beyond maxRange shows a
     * toast and changes nothing. Otherwise the tap becomes the other end, swapped so the start
     * comes first. With both set, the tap restarts the selection as a new start. Example: start
     * March, tap January gives start January and end March.
     */
    private void handleSelection(CalendarConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, patchRedirect, false, 9488, new Class[]{CalendarConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, patchRedirect, false, 9488, new Class[]{CalendarConfig.class}, Void.TYPE);
            return;
        }

        if (startSelection == null) {
            //选择开始
            startSelection = config;
            if (listener != null) {
                listener.onSelectionStateChanged(1);
            }
        } else if (endSelection == null) {
            //开始已经选好
            if (startSelection == config) {
                //再次点击开始项时，取消选择
                startSelection = null;
                // Clearing the keys too stops getItemState from still highlighting the old start.
                resetSelection();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionStateChanged(0);
                }
                return;
            }

            // Both ends are counted: with maxRange 3 in months, start January and tap March gives
            // 3 and is allowed, while April gives 4 and is refused.
            if (isOutOfRange(startSelection, config)) {
                ToastUtils2.show(context, getOverRangeMessage(), 0);
                return;
            }

            // isAfterAnchor is false for anything not strictly later, so earlier taps take the
            // swap branch.
            if (isAfterAnchor(config)) {
                //选择了结束日期
                endSelection = config;
            } else {
                //选择了之前的开始日期
                //将原来的开始设为结束，当前点击的作为开始
                endSelection = startSelection;
                startSelection = config;
            }

        } else {
            //重新选择
            if (listener != null) {
                listener.onSelectionStateChanged(1);
            }
            startSelection = config;
            endSelection = null;
            // The keys are cleared here, and cacheSelectionFields below then rebuilds only the
            // start keys, leaving the end keys at -1.
            resetSelection();
        }

        // 我们重新存储选择来刷新视图
        cacheSelectionFields();

        //我们重新绘制列表以刷新所选元素的视图
        notifyDataSetChanged();

        // 开始和结束都已选择时发送结果
        emitRangeEvent();
    }

    /**
     * Does nothing until both ends exist. The result's dates are each endpoint item's start
     * calendar. Its weekStart and weekEnd texts cover each endpoint's full span through
     * formatRange. Posting also closes the Activity.
     */
    private void emitRangeEvent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9489, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9489, new Class[0], Void.TYPE);
            return;
        }

        if (startSelection != null && endSelection != null) {
            CalendarConfig result = new CalendarConfig();
            result.setStartCalendar(startSelection.getStartCalendar());
            result.setEndCalendar(endSelection.getStartCalendar());
            result.setWeek(startSelection.getWeek());
            result.setEndWeek(endSelection.getWeek());
            result.setType(getSelectionType());
            result.setWeekStart(formatRange(startSelection.getStartCalendar(), startSelection.getEndCalendar()));
            result.setWeekEnd(formatRange(endSelection.getStartCalendar(), endSelection.getEndCalendar()));
            result.setYear(startSelection.getYear());
            result.setEndYear(endSelection.getYear());
            eventBus.post(new DateChooseEvent(getPickerType(), result));
            ((Activity) context).finish();
        }
    }

    /**
     * Joins both dates formatted with RANGE_PATTERN using "-", and gives an empty string if either
     * calendar is null.
     */
    private String formatRange(Calendar start, Calendar end) {
        return PatchProxy.isSupport(new Object[]{start, end}, this, patchRedirect, false, 9490, new Class[]{Calendar.class, Calendar.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{start, end}, this, patchRedirect, false, 9490, new Class[]{Calendar.class, Calendar.class}, String.class) : (start == null || end == null) ? "" : new StringBuilder().append(DateUtils.formatDate(start, DateUtils.RANGE_PATTERN)).append("-").append(DateUtils.formatDate(end, DateUtils.RANGE_PATTERN)).toString();
    }

    /**
     * Week range (type 5) compares year first, then week within the same year; month range (type
     * 6) compares start calendars; other types give false. Example type 5: anchor year Y week 52,
     * tap year Y+1 week 1 is true by the year test.
     */
    private boolean isAfterAnchor(CalendarConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, patchRedirect, false, 9491, new Class[]{CalendarConfig.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{config}, this, patchRedirect, false, 9491, new Class[]{CalendarConfig.class}, Boolean.TYPE)).booleanValue();
        }

        if (getSelectionType() == 5) {
            int selectedYear = config.getYear();
            int selectedWeek = config.getWeek();
            int anchorYear = startSelection.getYear();
            int anchorWeek = startSelection.getWeek();
            return selectedYear == anchorYear && selectedWeek > anchorWeek || selectedYear > anchorYear;

        } else if (getSelectionType() == 6) {

            return config.getStartCalendar().after(startSelection.getStartCalendar());

        }

        return false;
    }

    private void resetSelection() {
        // With -1 in every key, no entry is drawn as an endpoint or inside the range.
        startYear = startWeek = startMonth = endYear = endWeek = endMonth = -1;
    }

    /**
     * Writes the selection objects back into the keys that getItemState reads, so it must run
     * before notifyDataSetChanged redraws. For week types, year and week are taken from the item
     * instead of the calendar. A null selection leaves its keys as they are.
     */
    private void cacheSelectionFields() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9492, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9492, new Class[0], Void.TYPE);
            return;
        }

        if (startSelection != null) {
            Calendar calendar = startSelection.getStartCalendar();
            startYear = calendar.get(Calendar.YEAR);
            startWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            startMonth = calendar.get(Calendar.MONTH);
            if (getSelectionType() == 1 || getSelectionType() == 5) {
                startYear = startSelection.getYear();
                startWeek = startSelection.getWeek();
            }
        }
        if (endSelection != null) {
            Calendar calendar = endSelection.getStartCalendar();
            endYear = calendar.get(Calendar.YEAR);
            endWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            if (getSelectionType() == 1 || getSelectionType() == 5) {
                endYear = endSelection.getYear();
                endWeek = endSelection.getWeek();
            }
        }
    }

    @Override
    public int getItemCount() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9493, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9493, new Class[0], Integer.TYPE)).intValue() : items == null ? 0 : items.size();
    }

    /**
     * Called with 1 when a start is picked or a range restarts and with 0 when the start is
     * cancelled; picking the end makes no call, since the result is posted instead.
     */
    public interface SelectionListener {
        void onSelectionStateChanged(int Count);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.tv_header);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
