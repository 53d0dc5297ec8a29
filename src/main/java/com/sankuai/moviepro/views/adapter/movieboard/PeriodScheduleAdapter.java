/*
 * Binds a list of mixed items for a schedule-period board. ScheduleVO items become period rows,
 * and any other item becomes a label row showing its toString() followed by the asa string
 * resource. getItemViewType picks the type from the item's class, createItemView inflates t5 or t6
 * for that type, and convertItem fills the views. displayMode and selectedIndex are read each time
 * a period row is bound, so a change made through the setters shows only on rows bound afterwards.
 * Each method first asks PatchProxy whether a patch replaces it and, if so, returns the patched
 * result without running the body.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.Calendar;

public class PeriodScheduleAdapter extends PtrBaseAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Mode 1 titles a period row with its year plus the asa suffix; every other value, including
     * the default 0, shows the period name.
     */
    public int displayMode;
    /**
     * Read only when a selected row picks its background, where only 3 changes the outcome; the
     * constructor's -1 never matches.
     */
    public int selectedIndex;

    public PeriodScheduleAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2350250)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2350250);
        } else {
            this.selectedIndex = -1;
            this.context = context;
        }
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, parent}, this, changeQuickRedirect, 15204406)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, parent}, this, changeQuickRedirect, 15204406);
        }
        View v = null;
        // The cases are the two values getItemViewType returns, so the argument acts as a view
        // type here; any other value yields a null view.
        switch (position) {
            case -1:
                v = LayoutInflater.from(context).inflate(R.layout.t6, parent, false);
                break;
            case 2168:
                v = LayoutInflater.from(context).inflate(R.layout.t5, parent, false);
                break;
        }
        return v;
    }

    @Override
    public int getItemViewType(int position, Object o) {
        if (PatchProxy.isSupport(new Object[]{position, o}, this, changeQuickRedirect, 12593104)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position, o}, this, changeQuickRedirect, 12593104);
        }
        // Anything that is not a ScheduleVO maps to the label type -1.
        if (o instanceof ScheduleVO) {
            return 2168;
        } else {
            return -1;
        }
    }

    @Override
    public void convertItem(QuickViewHolder holder, Object item, int position, int itemType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(itemType)}, this, changeQuickRedirect, 9338376)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(itemType)}, this, changeQuickRedirect, 9338376);
            return;
        }
        switch (itemType) {
            case -1:
                // The label row uses the regular typeface and appends the same asa suffix that a
                // year title gets in mode 1.
                holder.setTypeface(R.id.bz0, FontUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
                holder.setText(R.id.bz0, item.toString() + context.getString(R.string.asa));
                break;
            case 2168:
                ScheduleVO scheduleVO = (ScheduleVO) item;
                TextView title = (TextView) holder.getView(R.id.c1y);
                TextView current = (TextView) holder.getView(R.id.v_);
                current.setText("本档期");
                if (displayMode == 1){
                    title.setText(new StringBuffer(String.valueOf(scheduleVO.year)).append(context.getString(R.string.asa)));
                }else {
                    title.setText(scheduleVO.name);
                }
                TextView tvBoxCount = (TextView) holder.getView(R.id.kg);
                // Null or empty box strings hide the view instead of showing it blank; the
                // same-period box below follows the same rule.
                if (!TextUtils.isEmpty(scheduleVO.box)) {
                    tvBoxCount.setText(scheduleVO.box);
                    tvBoxCount.setVisibility(View.VISIBLE);
                } else {
                    tvBoxCount.setVisibility(View.GONE);
                }
                TextView tvLastYearBox = (TextView) holder.getView(R.id.chz);
                if (!TextUtils.isEmpty(scheduleVO.samePeriodBox)) {
                    tvLastYearBox.setText(scheduleVO.samePeriodBox);
                    tvLastYearBox.setVisibility(View.VISIBLE);
                } else {
                    tvLastYearBox.setVisibility(View.GONE);
                }
                //判断档期是否是本档期
                Calendar startDate = DateUtils.parseCalendar(scheduleVO.startDate, DateUtils.DATE_FORMAT);
                Calendar endDate = DateUtils.parseCalendar(scheduleVO.endDate, DateUtils.DATE_FORMAT);
                boolean todayInRange = DateUtils.isTodayInRange(startDate, endDate);
                // Both outcomes set the visibility explicitly, so the marker reflects only this
                // item's start and end dates.
                if (todayInRange) {
                    current.setVisibility(View.VISIBLE);
                } else {
                    current.setVisibility(View.GONE);
                }
                long intervalDay;
                // Equal date strings mean a one-day period: the label shows the single date and 1天
                // without calling daysBetween.
                if (scheduleVO.startDate.equals(scheduleVO.endDate)) {
                    intervalDay = 1;
                    holder.setText(R.id.bxe, DateUtils.formatChineseDate(scheduleVO.startDate) + " " + intervalDay + "天");
                } else {
                    // The shown count is inclusive, daysBetween's result plus one, so a result of
                    // 6 appears as 7天 after the start and end dates joined by a dash.
                    intervalDay = DateUtils.daysBetween(DateUtils.parseCalendar(scheduleVO.startDate, DateUtils.DATE_FORMAT), DateUtils.parseCalendar(scheduleVO.endDate, DateUtils.DATE_FORMAT));
                    holder.setText(R.id.bxe, DateUtils.formatChineseDate(scheduleVO.startDate) + "-" + DateUtils.formatChineseDate(scheduleVO.endDate) + " " + (intervalDay + 1) + "天");
                }
                // A selected row turns the date, box and title text red and marks the marker view
                // selected; neither branch sets a colour on the same-period box.
                if (scheduleVO.isSelect) {
                    current.setSelected(true);
                    holder.setTextColor(R.id.bxe, Color.parseColor("#EB0029"));
                    holder.setTextColor(R.id.kg, Color.parseColor("#EB0029"));
                    holder.setTextColor(R.id.c1y, Color.parseColor("#EB0029"));
                    // Only when selectedIndex is 3 does a selected row get the je drawable;
                    // otherwise it gets the kw colour, the same background that unselected rows
                    // get.
                    if(selectedIndex == 3){
                        holder.itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.je));
                    }else {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.kw));
                    }
                } else {
                    // This branch resets the selection state, all three colours and the
                    // background, so each bind overwrites whatever the selected branch set.
                    current.setSelected(false);
                    holder.setTextColor(R.id.bxe, Color.parseColor("#777777"));
                    holder.setTextColor(R.id.kg, Color.parseColor("#666666"));
                    holder.setTextColor(R.id.c1y, Color.parseColor("#222222"));
                    holder.itemView.setBackgroundColor(context.getColor(R.color.kw));

                }
                break;
        }
    }

    /**
     * Stored only; rows show the new mode once they are bound again.
     */
    public void setDisplayMode(int mode){
        this.displayMode = mode;
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
    }
}
