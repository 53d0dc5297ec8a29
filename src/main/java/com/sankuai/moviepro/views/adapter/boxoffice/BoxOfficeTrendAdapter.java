/*
 * Renders a box-office trend table as a list whose first row is a column header and whose other
 * rows each show one TicketBoxTrend record. The presenter's time type is read on every bind: it
 * picks the header caption for the box column and decides how bindDateColumns lays out the date
 * cells. getItemViewType gives position 0 the type -1, and createItemView inflates a separate
 * layout for that type. convertItem tells the header record apart from data records by the literal
 * date value "desc", so the header's data must carry that value. Rows are striped by layout
 * position.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.mvp.presenters.boxoffice.TicketBoxTrendPresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.Calendar;
import java.util.Date;

public class BoxOfficeTrendAdapter extends PtrBaseAdapter<TicketBoxTrend> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every bind, not cached, so a change of time type shows up on the next rebind of each
     * row.
     */
    public TicketBoxTrendPresenter presenter;
    /**
     * Right padding in pixels for the last column of data rows. It is converted from 10dp once, at
     * construction.
     */
    public int margin;

    public BoxOfficeTrendAdapter(TicketBoxTrendPresenter presenter) {
        // When PatchProxy reports a redirect for this member, the call is handed to it and the
        // body below is skipped; every method in this class starts with the same guard.
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, 787856)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, 787856);
            return;
        }
        this.presenter = presenter;
        margin = DensityUtils.dpToPx(10.0F);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 6395535)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 6395535);
        }
        // -1 is the type getItemViewType gives position 0. Any other type, including whatever the
        // superclass returns, gets the data-row layout.
        if (viewType == -1) {
            return mLayoutInflater.inflate(R.layout.afo, parent, false);
        }
        return mLayoutInflater.inflate(R.layout.ss, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, TicketBoxTrend ticketBoxTrend, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, ticketBoxTrend, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 8857893)) {
            PatchProxy.accessDispatch(new Object[]{holder, ticketBoxTrend, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 8857893);
            return;
        }
        // Stripes by layout position: even positions such as 0 and 2 get kw, odd positions such as
        // 1 and 3 get k4.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.getRootView().setBackgroundColor(mContext.getResources().getColor(R.color.kw));
        } else {
            holder.getRootView().setBackgroundColor(mContext.getResources().getColor(R.color.k4));
        }

        // Only the header record carries the literal date "desc". Its cells get fixed captions
        // from string resources instead of record values.
        if ("desc".equals(ticketBoxTrend.date)) {
            holder.setText(R.id.c1y, mContext.getString(R.string.apl));
            ((TextView) holder.getView(R.id.c1y)).setTextColor(mContext.getResources().getColor(R.color.hl));
            String boxOfficePriceFormat;

            // Time type 3 gets its own box-column caption (apo); every other type shares apk.
            if (presenter.getTimeType() == 3) {
                boxOfficePriceFormat = mContext.getString(R.string.apo);
            } else {
                boxOfficePriceFormat = mContext.getString(R.string.apk);
            }
            ((TextView) holder.getView(R.id.bw8)).setText(boxOfficePriceFormat);
            String showText = mContext.getString(R.string.apn);
            ((TextView) holder.getView(R.id.bw_)).setText(showText);
            String viewersText = mContext.getString(R.string.apm);
            ((TextView) holder.getView(R.id.bwb)).setText(viewersText);
            // Both branches set this cell's padding, so a view first bound as a data row and then
            // bound again as the header loses the data row's right margin.
            holder.getView(R.id.bwd).setPadding(0, 0, 0, 0);
            holder.setText(R.id.bwd, mContext.getString(R.string.apj));

        } else {
            // Date cells are filled according to the time type; the four numeric columns below are
            // the same for every type.
            bindDateColumns(holder, ticketBoxTrend);
            holder.setText(R.id.bw8, String.valueOf(ticketBoxTrend.box));
            holder.setText(R.id.bw_, ticketBoxTrend.showNum);
            holder.setText(R.id.bwb, ticketBoxTrend.viewerNum);
            holder.setText(R.id.bwd, ticketBoxTrend.avgPrice);
            // Matching reset of the header branch's zero padding, using the 10dp margin computed
            // in the constructor.
            holder.getView(R.id.bwd).setPadding(0, 0, margin, 0);
        }

    }

    public final void bindDateColumns(QuickViewHolder holder, TicketBoxTrend ticketBoxTrend) {
        if (PatchProxy.isSupport(new Object[]{holder, ticketBoxTrend}, this, changeQuickRedirect, 10872895)) {
            PatchProxy.accessDispatch(new Object[]{holder, ticketBoxTrend}, this, changeQuickRedirect, 10872895);
            return;
        }
        ((TextView) (holder.getView(R.id.c1y))).setTextColor(mContext.getResources().getColor(R.color.gm));
        ((TextView) (holder.getView(R.id.c02))).setTextColor(mContext.getResources().getColor(R.color.hl));
        holder.getView(R.id.c1y).setPadding(0, 0, 0, 0);

        // Time types other than 0 to 3 leave both date cells as they were, apart from the color
        // and padding reset above.
        switch (presenter.getTimeType()) {
            case 0:
                holder.getView(R.id.and).setVisibility(View.VISIBLE);
                holder.getView(R.id.c02).setVisibility(View.VISIBLE);
                String[] day;
                try {
                    // The date is parsed with DATE_FORMAT and reformatted with its weekday; the
                    // result is split on spaces, part one going to c1y and part two to c02.
                    day = DateUtils.formatWeekDateTime(DateUtils.DATE_FORMAT.get().parse(ticketBoxTrend.date).getTime()).split(" ");
                } catch (Exception e) {
                    // Any parse or format failure shows the raw date in c1y and leaves c02 empty,
                    // so one bad record does not stop the row from binding.
                    day = new String[]{ticketBoxTrend.date, ""};
                }
                holder.setText(R.id.c1y, day[0]);
                holder.setText(R.id.c02, day[1]);
                // The weekend check is made on the first displayed part, and both date cells then
                // get the weekend color.
                if (DateUtils.isWeekend(day[0])) {
                    int weekendColor = mContext.getResources().getColor(R.color.jz);
                    ((TextView) holder.getView(R.id.c1y)).setTextColor(weekendColor);
                    ((TextView) holder.getView(R.id.c02)).setTextColor(weekendColor);
                }
                break;

            case 1:
                holder.getView(R.id.and).setVisibility(View.VISIBLE);
                // 起止日期以 "-" 分隔
                String[] dateParts = ticketBoxTrend.date.split("-");
                // Both halves are parsed with the compact date format; the year label comes from
                // the start date only.
                Date start = DateUtils.parseDate(dateParts[0], DateUtils.DATE_COMPACT_FORMAT);
                Date end = DateUtils.parseDate(dateParts[1], DateUtils.DATE_COMPACT_FORMAT);
                Calendar st = DateUtils.getNowCalendar();
                st.setTime(start);
                Calendar instance = DateUtils.getNowCalendar();
                instance.setTime(end);
                int year = st.get(Calendar.YEAR);
                // c1y gets the start year and the week difference, formatted through the asb
                // string resource; c02 gets both ends as month.day joined by "-".
                int weeks = DateUtils.weekDiff(start, end);
                holder.setText(R.id.c1y, mContext.getResources().getString(R.string.asb, Integer.toString(year), Integer.toString(weeks)));
                holder.setText(R.id.c02, DateUtils.formatWithFormat(start, DateUtils.MONTH_DAY_DOT_FORMAT) + "-" + DateUtils.formatWithFormat(end, DateUtils.MONTH_DAY_DOT_FORMAT));
                break;

            case 2:
                // Types 2 and 3 show a single date line, so the and view is hidden; types 0 and 1
                // make it visible again, since a reused view may still have it hidden.
                holder.getView(R.id.and).setVisibility(View.GONE);
                holder.setText(R.id.c1y, ticketBoxTrend.date);
                break;

            case 3:
                holder.getView(R.id.and).setVisibility(View.GONE);
                // Type 3 appends the asa suffix to the raw date; type 2 shows the date unchanged.
                holder.setText(R.id.c1y, ticketBoxTrend.date + mContext.getString(R.string.asa));
                break;
        }


    }

    @Override
    public int getItemViewType(int position, TicketBoxTrend object) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), object}, this, changeQuickRedirect, 16221191)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position), object}, this, changeQuickRedirect, 16221191);
        }

        // Position 0 always becomes the header type, whatever record sits there, which is why the
        // header record must be first in the data.
        if (position == 0) {
            return -1;
        }

        return super.getItemViewType(position, object);

    }
}
