/*
 * Feeds a list view a table of CinemaBoxModel rows under one header row: position 0 is the header
 * and position n shows models[n - 1]. For each of up to four slots, columns gives a column id;
 * that id picks the header text from titles and the model field from getColumnValue. Rows
 * alternate background colors, and weekend dates are colored differently.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.CinemaBoxModel;
import com.sankuai.moviepro.utils.DateUtils;

import java.util.List;

public class CinemaBusinessAdapter extends BaseAdapter {
    Context context;
    /**
     * Data rows in display order; getCount adds one for the header row.
     */
    List<CinemaBoxModel> models;
    /**
     * Header texts indexed by column id, not by slot.
     */
    protected String[] titles;
    /**
     * Maps slot index 0 to 3 to a column id from 0 to 8; SparseIntArray returns 0 for a missing
     * key, so such a slot shows column 0.
     */
    protected SparseIntArray columns;
    /**
     * The four slot views of a row; with more than four columns, bindColumns and setColumnTitles
     * fill no slot.
     */
    private int[] viewIds = {R.id.tv_column1, R.id.tv_column2, R.id.tv_column3, R.id.tv_column4};

    @Override
    public int getCount() {
        return models.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : models.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CinemaBusinessAdapter$ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cinema_business_item, parent, false);
            holder = new CinemaBusinessAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CinemaBusinessAdapter$ViewHolder) convertView.getTag();
        }
        // Odd positions get hex_ffffff and even ones, including the header, get hex_f8f8f8; both
        // branches set a color because a reused row would otherwise keep its old one.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.hex_ffffff));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.hex_f8f8f8));
        }
        // For one to four columns the two loops leave the slots below columns.size() visible and
        // the rest gone; with 3 columns, slots 2 and 3 are hidden and then slot 2 is shown again.
        for (int i = columns.size() - 1; i < viewIds.length; i++) {
            convertView.findViewById(viewIds[i]).setVisibility(View.GONE);
        }
        for (int i = 0; i < columns.size(); i++) {
            convertView.findViewById(viewIds[i]).setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            holder.tvName.setText("日期");
            holder.tvName.setTextColor(context.getResources().getColor(R.color.hex_666666));
            holder.tvLable.setVisibility(View.GONE);
            setColumnTitles(convertView);
        } else {
            CinemaBoxModel model = models.get(position - 1);
            // timely is split on spaces: for a value "A B", A goes to tvName and B to a visible
            // tvLable; a value without a space fills tvName only and hides the label.
            String[] times = model.timely.split(" ");
            if (times.length > 1) {
                holder.tvName.setText(times[0]);
                holder.tvLable.setText(times[1]);
                holder.tvLable.setVisibility(View.VISIBLE);
            } else {
                holder.tvName.setText(times[0]);
                holder.tvLable.setVisibility(View.GONE);
            }
            // Dates that DateUtils.isWeekend accepts get hex_f34d41 on both texts and others get
            // hex_666666, set on every bind because the row is reused.
            if (com.sankuai.moviepro.common.utils.DateUtils.isWeekend(times[0])) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.hex_f34d41));
                holder.tvLable.setTextColor(context.getResources().getColor(R.color.hex_f34d41));
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.hex_666666));
                holder.tvLable.setTextColor(context.getResources().getColor(R.color.hex_666666));
            }
            bindColumns(convertView, model);
        }
        return convertView;
    }

    private void bindColumns(View convertView, CinemaBoxModel model) {
        int count = columns.size();
        if (count <= 4) {
            for (int i = 0; i < count; i++) {
                TextView textView = (TextView) convertView.findViewById(viewIds[i]);
                textView.setText(getColumnValue(columns.get(i), model));
            }
        }
    }

    /**
     * Returns the text for one column id: ids 0, 5 and 8 convert a number with String.valueOf, the
     * other ids up to 8 return string fields as they are, and any other id gives an empty string.
     */
    public String getColumnValue(int columnId, CinemaBoxModel model) {
        String value = "";
        switch (columnId) {
            case 0:
                value = String.valueOf(model.rank);
                break;
            case 1:
                value = model.boxShowInfo;
                break;
            case 2:
                value = model.viewNumShowInfo;
                break;
            case 3:
                value = model.showNumShowInfo;
                break;
            case 4:
                value = model.seatIncomeShowInfo;
                break;
            case 5:
                value = String.valueOf(model.avgPrice);
                break;
            case 6:
                value = model.avgShowIncomeShowInfo;
                break;
            case 7:
                value = model.screenIncomeShowInfo;
                break;
            case 8:
                value = String.valueOf(model.avgShowPerson);
                break;
            default:
                break;
        }
        return value;
    }

    private void setColumnTitles(View convertView) {
        int count = columns.size();
        if (count <= 4) {
            for (int i = 0; i < count; i++) {
                TextView textView = (TextView) convertView.findViewById(viewIds[i]);
                String columnTitle = titles[columns.get(i)];
                // Titles longer than four characters get a 10dp size from index 4 up to, but not
                // including, the last character; a seven-character title has characters 4 and 5
                // shrunk.
                if (columnTitle.length() > 4) {
                    SpannableString spannableString = new SpannableString(columnTitle);
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), 4, columnTitle.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                } else {
                    textView.setText(columnTitle);
                }
            }
        }
    }

}
