/*
 * Binds a list of day report entries to a RecyclerView of day cells and tracks one selected cell.
 * Each cell shows a weekday, a day number and a month. setDays replaces the list and redraws.
 * onBindViewHolder fills each cell from the entry's date string and type. A tap stores the
 * position in selectedPosition, redraws every cell so the old selection loses its raised look,
 * then calls the OnDaySelectListener, which must already be set through setListener. Each method
 * first offers its call to the patch redirect and skips its own body when the redirect takes it.
 */
package com.sankuai.moviepro.views.adapter.moviewarreport;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;

import java.util.List;

public class DayReportAdapter extends RecyclerView.Adapter<DayReportAdapter.DayViewHolder> {
    /**
     * Backing list, held by reference as the caller passed it; it is null until setDays runs, and
     * getItemCount then reports zero.
     */
    public List<MovieDayReport.Data> days;
    public Context context;
    /**
     * Patch redirect checked at the start of each method: when PatchProxy.isSupport accepts the
     * call, accessDispatch runs in place of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adapter position of the highlighted cell; the -1 set in the constructor means no cell is
     * selected, since no position can equal it.
     */
    public int selectedPosition;

    public OnDaySelectListener listener;

    public DayReportAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1826891)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1826891);
            return;
        }
        this.selectedPosition = -1;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, final int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9029316)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9029316);
            return;
        }
        // The date is expected as three dash-separated parts, with the month second and the day
        // third.
        String dateStr = days.get(position).date;
        int type = days.get(position).type;
        if (!TextUtils.isEmpty(dateStr)) {
            String[] splits = dateStr.split("-");
            // An empty date, or any split other than exactly three parts, leaves text, colour and
            // background as this recycled holder last had them; only the selection state below is
            // still refreshed.
            if (splits != null && splits.length == 3) {
                String day = splits[2];
                // The weekday label comes from parsing the whole string with
                // DateUtils.DATE_FORMAT, not from the split parts.
                String date = DateUtils.weekdayChar(DateUtils.parseCalendar(dateStr, DateUtils.DATE_FORMAT));
                String month = splits[1] + "月";
                // When the string equals today's date as DateUtils gives it, the day number is
                // replaced by 今天 (today); the month is still shown.
                if (DateUtils.getTodayDate().equals(dateStr)) {
                    day = "今天";
                }
                holder.dateView.setText(date);
                // Type 1 gets one text colour and background pair; every other type value gets the
                // other pair.
                if (type == 1) {
                    holder.dayView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.bz));
                    holder.itemView.setBackgroundResource(R.drawable.rd);
                } else {
                    holder.dayView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.bx));
                    holder.itemView.setBackgroundResource(R.drawable.rc);
                }
                holder.dayView.setText(day);
                holder.monthView.setText(month);
            }
        }
        // Elevation and selection are set on every bind, including for unselected cells, because a
        // recycled holder may still be raised from another position.
        if (position == selectedPosition) {
            holder.itemView.setElevation(5.0F);
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setElevation(0);
            holder.itemView.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the cell was bound; notifyDataSetChanged rebinds
                // all cells, so only this one ends up raised and selected.
                selectedPosition = position;
                notifyDataSetChanged();
                // 回调给上游
                listener.onDaySelected(position);
            }
        });
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1936463)) {
            return (DayViewHolder) PatchProxy.accessDispatch(objArr, this, redirect, 1936463);
        }
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a0g, parent, false);
        DayViewHolder holder = new DayViewHolder(view);
        return holder;
    }

    public void setDays(List<MovieDayReport.Data> days) {
        Object[] objArr = {days};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11610194)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11610194);
            return;
        }
        this.days = days;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11589089)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 11589089)).intValue();
        }
        if (days != null) {
            return days.size();
        }
        return 0;
    }

    public void setListener(OnDaySelectListener listener) {
        this.listener = listener;
    }

    public interface OnDaySelectListener {
        void onDaySelected(int position);
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView dayView;
        public TextView monthView;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Looks up the three text views once per inflated view, so binds only set their contents.
         */
        public DayViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {itemView};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, 12615389)) {
                PatchProxy.accessDispatch(objArr, this, redirect, 12615389);
                return;
            }
            dateView = itemView.findViewById(R.id.ce2);
            dayView = itemView.findViewById(R.id.ux);
            monthView = itemView.findViewById(R.id.ats);
        }
    }
}
