/*
 * Holds a RecyclerView list of year headers and week or month date rows, and turns taps on the
 * rows into a chosen date or date range. Subclasses supply each row's label, its visual state, the
 * selection mode, the calendar type and the range limit. setData stores the list and restores
 * which loaded objects match the remembered start and end indices. Each tap either returns the
 * tapped row at once (finishOnSelect) or goes through selectDate. selectDate keeps
 * startDate/endDate and the six year/week/month indices in step. Once both ends exist, a
 * DateChooseEvent is posted on the shared EventBus and the hosting Activity is finished.
 */
package com.sankuai.moviepro.date_choose.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.movie.passport.utils.TypefaceUtils;
import com.sankuai.moviepro.date_choose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Description : RecyclerView.Adapter base class of date selectedState
 */


public abstract class BaseWMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Patch hook read by PatchProxy.isSupport at the top of most methods; it stays null unless a
     * patch is installed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    /**
     * Mixed list: an Integer entry is a year header, and any other entry is cast to CustomDate as
     * a date row.
     */
    public List<Object> items;

    /**
     * Selected range ends; null means that end is not chosen yet. selectDate compares them to
     * tapped items by reference, so they must be objects taken from items.
     */
    public CustomDate startDate;
    public CustomDate endDate;

    /**
     * Remembered selection as year/week/month numbers, -1 when unset; updateSelectionIndices
     * writes them and restoreSelection reads them to find the matching objects again after
     * setData.
     */
    public int startWeek;
    public int startMonth;
    public int startYear;
    public int endWeek;
    public int endMonth;
    public int endYear;

    /**
     * Receives the DateChooseEvent; the adapter unregisters itself from it right after posting,
     * whichever path posts.
     */
    public EventBus eventBus;
    /**
     * Optional; told 1 when a start is set and 0 when the only start is tapped again and cleared.
     */
    public OnSelectListener listener;
    /**
     * Text shown in the price view, keyed by a row's startCalendar formatted with
     * DateUtils.DATE_FORMAT; null or a missing key shows empty text.
     */
    public Map<String, String> priceMap;
    /**
     * Position of the most recent tapped row, taken from the view tag in onClick.
     */
    public int lastClickedPosition;
    //在选完即返回的单选模式下，完成=true
    public boolean finishOnSelect;
    /**
     * Stored only; the subclass's exceedsMaxRange decides how it limits a range.
     */
    public int maxRange;

    public BaseWMAdapter(Context context, EventBus eventBus) {
        // When PatchProxy.isSupport reports a patch for this method, the call goes to
        // accessDispatch and the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{context, eventBus}, this, changeQuickRedirect, false, "8b7526195171270ac22e71603472ea8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, eventBus}, this, changeQuickRedirect, false, "8b7526195171270ac22e71603472ea8a");
            return;
        }
        // All six indices start at -1, so no row matches a selection before the first tap or
        // restore.
        startWeek = -1;
        startMonth = -1;
        startYear = -1;
        endWeek = -1;
        endMonth = -1;
        endYear = -1;
        finishOnSelect = true;
        maxRange = 9999;
        this.context = context;
        this.eventBus = eventBus;
    }

    public void setData(List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "3964db6d7670267a78b4854c3c070a2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "3964db6d7670267a78b4854c3c070a2e");
            return;
        }
        // items must be assigned before the loop because getItemViewType reads this.items by
        // position.
        this.items = items;
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                // Header rows (type 1) hold Integers and are skipped; the cast below is only
                // reached for date rows.
                int type = getItemViewType(i);
                Object object = items.get(i);

                if (type == 1) {
                    continue;
                }

                CustomDate customDate = (CustomDate) object;
                // Re-points startDate/endDate at the new list's objects, so the reference checks
                // in selectDate keep working after the data is replaced.
                restoreSelection(customDate);
            }
        }
        // Rebinds every row so styleItem applies the restored selection.
        notifyDataSetChanged();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "dd5cdcf778ffb36b7a7f4e4765102b41", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "dd5cdcf778ffb36b7a7f4e4765102b41");
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // View type 1 inflates the year header layout; any other type inflates the date row.
        if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.item_weekmonth_date_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.item_weekmonth_date, parent, false);
            return new DateViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c9ce29027159425f2efa1998fb560f45", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c9ce29027159425f2efa1998fb560f45");
        }
        // Throws if items is null; RecyclerView only asks for positions below getItemCount, which
        // is 0 in that case.
        Object object = items.get(position);
        if (object instanceof Integer) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "86d34d5fe6ebfdd9b96599ee0583070c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "86d34d5fe6ebfdd9b96599ee0583070c");
            return;
        }
        int type = getItemViewType(position);
        Object object = items.get(position);

        if (type == 1) {
            HeaderViewHolder h = (HeaderViewHolder) holder;
            h.titleView.setTypeface(TypefaceUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
            // Header text is the year Integer followed by the year string resource.
            h.titleView.setText((int) object + context.getResources().getString(R.string.year));
            return;
        }

        DateViewHolder h = (DateViewHolder) holder;
        CustomDate date = (CustomDate) object;
        // first is the row name, optionally followed by '#' and a date part; second is the tag
        // text, and empty hides the tag.
        Pair<String, String> dateLabel = getDateLabel(date);
        // Lookup key into priceMap for this row.
        String dateKey = DateUtils.format(date.startCalendar, DateUtils.DATE_FORMAT);
        // Example: "A#B" splits into name "A" with date "B" shown; a label with no '#' gives one
        // piece, so the date view is hidden.
        String[] split = dateLabel.first.split("#");
        if (split.length == 1) {
            h.nameView.setText(dateLabel.first);
            h.nameView.setTypeface(TypefaceUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
            h.dateView.setVisibility(View.GONE);
        } else {
            h.nameView.setText(split[0]);
            h.nameView.setTypeface(TypefaceUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
            h.dateView.setVisibility(View.VISIBLE);
            h.dateView.setText(split[1]);
        }
        // Setting empty text in the else branch stops a recycled holder from keeping an earlier
        // row's price.
        if (priceMap != null && priceMap.containsKey(dateKey)) {
            h.priceView.setText(priceMap.get(dateKey));
        } else {
            h.priceView.setText("");
        }
        // Labels containing 周末 (weekend) push the date view 110dp to the right; other rows get
        // back the margin saved from the layout, since holders are reused between both kinds.
        if (String.valueOf(h.nameView.getText()).contains("周末")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.dateView.getLayoutParams();
            layoutParams.leftMargin = DimenUtils.dp2px(110.0F);
            h.dateView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.dateView.getLayoutParams();
            layoutParams.leftMargin = h.dateLeftMargin;
            h.dateView.setLayoutParams(layoutParams);
        }
        // INVISIBLE rather than GONE keeps the tag's space in the layout.
        if (TextUtils.isEmpty(dateLabel.second)) {
            h.tagView.setVisibility(View.INVISIBLE);
        } else {
            h.tagView.setVisibility(View.VISIBLE);
            h.tagView.setText(dateLabel.second);
        }
        // The position stored in the tag is read back in onClick to find the tapped CustomDate.
        h.itemView.setTag(position);
        h.itemView.setOnClickListener(this);

        // Styling runs last so the state colours override what the label steps set.
        styleItem((DateViewHolder) h, date);
    }

    /**
     * Applies colours and backgrounds by the subclass's getDateState value: 0 plain, 2 a selected
     * end, and 1 and 3 red text variants; any other value changes nothing.
     */
    private void styleItem(DateViewHolder holder, CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{holder, date}, this, changeQuickRedirect, false, "9a5d917c799f3803420479ea03419bb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, date}, this, changeQuickRedirect, false, "9a5d917c799f3803420479ea03419bb9");
            return;
        }
        switch (getDateState(date)) {
            case 0:
                //普通
                holder.nameView.setTextColor(context.getResources().getColor(R.color.hex_222222));
                holder.dateView.setTextColor(context.getResources().getColor(R.color.hex_222222));
                holder.contentView.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.priceView.setTextColor(context.getResources().getColor(R.color.hex_666666));
                holder.tagView.setSelected(false);
                // State 0 resets every styled view because a recycled holder may still carry red
                // styling; each bind gets a fresh copy of the saved line background.
                holder.lineView.setBackground(holder.lineBackgroundState != null ? holder.lineBackgroundState.newDrawable() : null);
                break;
            case 1:
                // The date text is recoloured only when visible, i.e. when the label had a '#'
                // part.
                if (holder.dateView.getVisibility() == View.VISIBLE) {
                    holder.dateView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                }
                holder.tagView.setSelected(true);
                holder.priceView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                break;
            case 2:
                //被选中的日期
                holder.nameView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                if (holder.dateView.getVisibility() == View.VISIBLE) {
                    holder.dateView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                }
                holder.tagView.setSelected(true);
                // Selected rows replace the line background with opaque white and the content with
                // the red-to-white gradient drawable.
                holder.lineView.setBackgroundColor(Color.parseColor("#ffffffff"));
                holder.priceView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.gradient_red_white));
                break;
            case 3:
                holder.lineView.setBackgroundColor(Color.parseColor("#ffffffff"));
                holder.dateView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                holder.priceView.setTextColor(context.getResources().getColor(R.color.hex_eb0029));
                holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.gradient_red_white));
                break;
        }
    }

    private void restoreSelection(CustomDate restore) {
        if (PatchProxy.isSupport(new Object[]{restore}, this, changeQuickRedirect, false, "6de7a6b373009ec0b714dbb905e5a8cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{restore}, this, changeQuickRedirect, false, "6de7a6b373009ec0b714dbb905e5a8cd");
            return;
        }
        // Year and month come from the calendar by default; week is the item's type field.
        Calendar startCalendar = restore.startCalendar;
        int year = startCalendar.get(Calendar.YEAR);
        int week = restore.type;
        int month = startCalendar.get(Calendar.MONTH);

        // Week modes 1 and 5 take the year from the item's startYear, not its calendar, so they
        // match what updateSelectionIndices stores for week modes.
        if (getSelectionMode() == 1 || getSelectionMode() == 5) {
            year = restore.startYear;
            week = restore.type;
        }

        // Only rows the subclass reports as state 2 can become startDate or endDate; all other
        // rows return here unchanged.
        if (getDateState(restore) != 2) {
            return;
        }

        // A row can match both start and end, as when a range begins and ends on the same unit;
        // both flags are then set.
        boolean isStartDate = false;
        boolean isEndDate = false;
        //模式 1、5 按周比较，2、6 按月比较
        if (getSelectionMode() == 1 || getSelectionMode() == 5) {
            if (year == startYear && week == startWeek) {
                isStartDate = true;
            }
            if (year == endYear && week == endWeek) {
                isEndDate = true;
            }
        } else if (getSelectionMode() == 2 || getSelectionMode() == 6) {
            if (year == startYear && month == startMonth) {
                isStartDate = true;
            }
            if (year == endYear && month == endMonth) {
                isEndDate = true;
            }
        }

        // If several loaded rows match, the later one in the list wins.
        if (isStartDate) {
            startDate = restore;
        }
        if (isEndDate) {
            endDate = restore;
        }
    }

    /**
     * Returns the row label pair used in onBindViewHolder (name with optional '#date', then tag).
     */
    public abstract Pair<String, String> getDateLabel(CustomDate date);

    /**
     * Returns the row's visual state code, read by styleItem and by restoreSelection (2 means
     * selected).
     */
    public abstract int getDateState(CustomDate date);

    /**
     * Calendar type passed to every DateChooseEvent this adapter posts.
     */
    public abstract int getCalendarType();

    /**
     * Toast text shown when exceedsMaxRange rejects a second tap; subclasses may override it.
     */
    public String getOutOfRangeMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d049cf6e23da2db7921fa86d0a40b2a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d049cf6e23da2db7921fa86d0a40b2a");
        }
        return context.getResources().getString(R.string.beyond_the_optional_range);
    }

    //选择模式，由子类去重写实现。
    @SELECTED
    public abstract int getSelectionMode();

    /**
     * 设置允许选择的最大范围
     */
    public void setMaxRange(int maxRange) {
        // Only stores the value; it has no effect until exceedsMaxRange reads it.
        this.maxRange = maxRange;
    }

    /**
     * 设置选完是否关闭日期选择界面
     */
    public void setFinishOnSelect(boolean finishOnSelect) {
        // true by default; false switches taps to two-step range selection through selectDate.
        this.finishOnSelect = finishOnSelect;
    }

    /**
     * Only date rows get this listener, so the tag is always a date row position.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5767ebddc8a87f05d052f14f211629a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5767ebddc8a87f05d052f14f211629a1");
            return;
        }
        // Unboxing fails if the view has no Integer tag.
        lastClickedPosition = (int) v.getTag();
        CustomDate clicked = (CustomDate) items.get(lastClickedPosition);

        if (finishOnSelect) {
            // The selection mode is passed back in weekDay so the receiver knows how to read the
            // single date.
            clicked.weekDay = getSelectionMode();
            // The result Intent is only set when the host is ChoiceMutilTypeDateActivity; the
            // event is posted either way.
            if (context instanceof ChoiceMutilTypeDateActivity) {
                Intent intent = new Intent();
                intent.putExtra("date", clicked);
                ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, intent);
            }
            eventBus.post(new DateChooseEvent(getCalendarType(), clicked));
            // Unregistered before finishing so the closing screen's adapter gets no more events.
            eventBus.unregister(this);
            ((Activity) context).finish();
            return;
        }
        // Reached only in range mode.
        selectDate(clicked);
    }

    /**
     * Three-state tap handling: no start yet, start only, or a full range, which is replaced.
     * Example: tap A, then B later than A: start A, end B, and finishWithRange closes the screen.
     */
    private void selectDate(CustomDate clicked) {
        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "4dd0896fe4d46ecf12b5601288540f50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "4dd0896fe4d46ecf12b5601288540f50");
            return;
        }
        // First tap: the tapped row becomes the start and the indices are filled below.
        if (startDate == null) {
            startDate = clicked;
            if (listener != null) {
                listener.onSelected(1);
            }
        } else if (endDate == null) {
            // Tapping the same start object again clears the selection and returns before the
            // indices are rebuilt.
            if (startDate == clicked) {
                startDate = null;
                resetIndices();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelected(0);
                }
                return;
            }

            //判断是否超出选择范围最大范围
            if (exceedsMaxRange(startDate, clicked)) {
                ToastUtils.show(context, getOutOfRangeMessage(), 0);
                return;
            }
            //终止日期大于起始日期
            if (isValidEnd(clicked)) {
                endDate = clicked;
            } else {
                endDate = startDate;
                startDate = clicked;
            }
        } else {
            // A tap when both ends are set starts over: the tapped row becomes the new start, the
            // end is cleared and the old indices are wiped.
            if (listener != null) {
                listener.onSelected(1);
            }
            startDate = clicked;
            endDate = null;
            resetIndices();
        }
        // Indices are rebuilt from startDate/endDate so getDateState and restoreSelection see the
        // new range.
        updateSelectionIndices();
        notifyDataSetChanged();
        // Does nothing unless both ends are set, so only a completed range closes the screen.
        finishWithRange();
    }

    /**
     * Subclass check run on the second tap, with the current start and the tapped row; true
     * rejects the tap.
     */
    public abstract boolean exceedsMaxRange(CustomDate start, CustomDate end);

    /**
     * Packs the range into a new CustomDate, posts it with the calendar type, unregisters and
     * finishes the hosting Activity.
     */
    private void finishWithRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfdc7eabde1f8f4e8a261c490795fbfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfdc7eabde1f8f4e8a261c490795fbfc");
            return;
        }
        if ((startDate != null) && (endDate != null)) {
            // Calendars are assigned, not cloned, so the result shares them with the row objects.
            CustomDate result = new CustomDate();
            result.startCalendar = startDate.startCalendar;
            result.endCalendar = endDate.startCalendar;
            result.type = startDate.type;
            // The result reuses CustomDate fields: type and startYear come from the start row,
            // while startDay and startMonth take the end row's type and startYear.
            result.startDay = endDate.type;
            result.weekDay = getSelectionMode();
            // Each label covers one selected unit, from its own startCalendar to its own
            // endCalendar.
            result.startLabel = formatRange(startDate.startCalendar, startDate.endCalendar);
            result.endLabel = formatRange(endDate.startCalendar, endDate.endCalendar);
            result.startYear = startDate.startYear;
            result.startMonth = endDate.startYear;

            eventBus.post(new DateChooseEvent(getCalendarType(), result));
            eventBus.unregister(this);
            ((Activity) context).finish();
        }
    }

    /**
     * Joins two dates, each formatted with DATE_FORMAT, with "-"; gives an empty string if either
     * calendar is null.
     */
    private String formatRange(Calendar startCalendar, Calendar endCalendar) {
        if (PatchProxy.isSupport(new Object[]{startCalendar, endCalendar}, this, changeQuickRedirect, false, "66a2c5010a4bca0b1625bdff97a2df54", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{startCalendar, endCalendar}, this, changeQuickRedirect, false, "66a2c5010a4bca0b1625bdff97a2df54");
        }
        return startCalendar == null || endCalendar == null ? ""
                : (DateUtils.format(startCalendar, DateUtils.DATE_FORMAT) + "-"
                + DateUtils.format(endCalendar, DateUtils.DATE_FORMAT));
    }


    /**
     * Tells whether the tapped row lies after startDate; startDate must be non-null here.
     */
    private boolean isValidEnd(CustomDate clicked) {
        boolean valid = false;
        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "04cbdd0312f8bbda642a4c1475255711", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "04cbdd0312f8bbda642a4c1475255711");
        }
        // Mode 5 orders by (startYear, type) pairs. Example: start year Y week 50, tapped year Y+1
        // week 2 is valid by year; tapped year Y week 50 is not, since equal weeks fail.
        if (getSelectionMode() == 5) {
            int clickedYear = clicked.startYear;
            int clickedWeek = clicked.type;
            int startYear = startDate.startYear;
            int startWeek = startDate.type;
            valid = (clickedYear == startYear && clickedWeek > startWeek) || (clickedYear > startYear);
        } else if (getSelectionMode() == 6) {
            // Mode 6 uses strict Calendar order, so the same month is not a valid end.
            valid = clicked.startCalendar.after(startDate.startCalendar);
        }
        return valid;
    }

    /**
     * Sets all six indices back to the -1 "unset" value.
     */
    private void resetIndices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d21a90d463c06d2574eafc188eb6affb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d21a90d463c06d2574eafc188eb6affb");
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
     * Fills the indices from the current ends. Calendar values are used by default; week modes 1
     * and 5 overwrite year and week with the row's startYear and type.
     */
    private void updateSelectionIndices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6c6306c7f505241747587ac325d43ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6c6306c7f505241747587ac325d43ea");
            return;
        }
        // A null end leaves its indices unchanged, so callers reset them first when an end is
        // cleared.
        if (startDate != null) {
            Calendar c = startDate.startCalendar;
            startYear = (c.get(Calendar.YEAR));
            startWeek = (c.get(Calendar.WEEK_OF_YEAR));
            startMonth = (c.get(Calendar.MONTH));
            if (getSelectionMode() == 1 || getSelectionMode() == 5) {
                startYear = startDate.startYear;
                startWeek = startDate.type;
            }
        }
        if (endDate != null) {
            Calendar c = endDate.startCalendar;
            endYear = (c.get(Calendar.YEAR));
            endWeek = (c.get(Calendar.WEEK_OF_YEAR));
            endMonth = (c.get(Calendar.MONTH));
            if (getSelectionMode() == 1 || getSelectionMode() == 5) {
                endYear = endDate.startYear;
                endWeek = endDate.type;
            }
        }

    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdaca4c04ee6273b7182a3c274a5d6b1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdaca4c04ee6273b7182a3c274a5d6b1");
        }
        // A null list counts as empty, so nothing binds before setData.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    /**
     * Callback for selection progress; see the listener field for the values sent.
     */
    public interface OnSelectListener {

        void onSelected(int state);
    }

    /**
     * Year header row; titleView shows the year text set in onBindViewHolder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_header);
        }
    }

    /**
     * Date row views plus the layout values saved at creation, so a rebind can restore them after
     * styling changes.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameView;
        public TextView dateView;
        public TextView tagView;
        public View lineView;
        public View contentView;
        public TextView priceView;
        /**
         * The date view's left margin from the inflated layout, restored for non-weekend rows.
         */
        private int dateLeftMargin;
        /**
         * Constant state of the line's original background, or null if it had none; state 0 builds
         * a new drawable from it on each bind.
         */
        private Drawable.ConstantState lineBackgroundState;

        public DateViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.tv_name);
            dateView = view.findViewById(R.id.tv_date);
            tagView = view.findViewById(R.id.date_tag);
            lineView = view.findViewById(R.id.line);
            contentView = view.findViewById(R.id.content);
            priceView = view.findViewById(R.id.box_office_text);
            // Assumes the date view sits in a RelativeLayout; onBindViewHolder makes the same
            // cast.
            dateLeftMargin = ((RelativeLayout.LayoutParams) dateView.getLayoutParams()).leftMargin;
            Drawable lineBackground = lineView.getBackground();
            lineBackgroundState = lineBackground != null ? lineBackground.getConstantState() : null;
        }
    }

    /**
     * Source-only marker placed on getSelectionMode; it has no members and is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SELECTED {
    }
}
