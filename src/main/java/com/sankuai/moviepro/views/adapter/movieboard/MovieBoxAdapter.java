/*
 * Feeds a list view a box office table of MovieBox rows under one header. Position 0 shows the
 * movie name column title and the slot titles. Position n shows boxes[n - 1] with its name, a
 * release label and up to four value columns. columns maps each slot to a column id that selects
 * both its title in titles and its value from getColumnValue.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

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
import com.sankuai.moviepro.model.entities.MovieBox;

import java.util.List;

public class MovieBoxAdapter extends BaseAdapter {
    Context context;
    /**
     * Data rows in display order; getCount adds one for the header row.
     */
    List<MovieBox> boxes;
    protected String[] titles;
    /**
     * Maps slot index 0 to 3 to a column id from 0 to 8; SparseIntArray returns 0 for a missing
     * key, so such a slot shows column 0.
     */
    protected SparseIntArray columns;
    private int[] viewIds = {R.id.tv_column1, R.id.tv_column2, R.id.tv_column3, R.id.tv_column4};

    @Override
    public int getCount() {
        return boxes.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : boxes.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MovieBoxAdapter$ViewHolder holder;
        if (convertView == null) {
            // Uses the same cinema_business_item row layout as the cinema business table, with
            // tv_name, tv_label and four column views.
            convertView = LayoutInflater.from(context).inflate(R.layout.cinema_business_item, parent, false);
            holder = new MovieBoxAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MovieBoxAdapter$ViewHolder) convertView.getTag();
        }
        // Odd positions get hex_ffffff and even ones, including the header, get hex_f8f8f8; both
        // branches set a color so a reused row does not keep its old one.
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
            holder.tvName.setText(context.getString(R.string.column_movie_name));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.hex_666666));
            holder.tvLable.setVisibility(View.GONE);
            setColumnTitles(convertView);
        } else {
            MovieBox model = boxes.get(position - 1);
            holder.tvName.setText(model.getMovieName());
            holder.tvName.setTextColor(context.getResources().getColor(R.color.hex_222222));
            // Only releaseDay above 1 gets hex_666666 for the label; day 1, day 0 and every
            // negative value get hex_ff9900.
            if (model.getReleaseDay() > 1) {
                holder.tvLable.setTextColor(context.getResources().getColor(R.color.hex_666666));
                holder.tvLable.setText(getReleaseLabel(model));
            } else {
                holder.tvLable.setTextColor(context.getResources().getColor(R.color.hex_ff9900));
                holder.tvLable.setText(getReleaseLabel(model));
            }
            bindColumns(convertView, model);
        }
        return convertView;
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

    private void bindColumns(View convertView, MovieBox model) {
        int count = columns.size();
        if (count <= 4) {
            for (int i = 0; i < count; i++) {
                TextView textView = (TextView) convertView.findViewById(viewIds[i]);
                textView.setText(getColumnValue(columns.get(i), model));
            }
        }
    }

    /**
     * Returns the text for one column id: ids 1 to 3 get a percent sign appended, ids 6 and 7
     * convert a number with String.valueOf, ids 0, 4, 5 and 8 return strings as they are, and any
     * other id gives an empty string.
     */
    private String getColumnValue(int columnId, MovieBox model) {
        String value = "";
        switch (columnId) {
            case 0:
                value = model.getDailyBoxOffice();
                break;
            case 1:
                value = model.getBoxRate() + "%";
                break;
            case 2:
                value = model.getShowRate() + "%";
                break;
            case 3:
                value = model.getSeatRate() + "%";
                break;
            case 4:
                value = model.getSumBoxOffice();
                break;
            case 5:
                value = model.getAvgPrice();
                break;
            case 6:
                value = String.valueOf(model.getAvgPeople());
                break;
            case 7:
                value = String.valueOf(model.getTotalShow());
                break;
            case 8:
                value = model.getTotalViewer();
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Picks the label by releaseDay: 1 gives 上映首日, -1 gives 零点场, anything below -1 gives 点映, and
     * every other value is shown as a day count, so 5 gives 上映5天 and 0 gives 上映0天.
     */
    private String getReleaseLabel(MovieBox movieBox) {
        return movieBox.getReleaseDay() == 1 ?
                "上映首日" :
                movieBox.getReleaseDay() == -1 ?
                        "零点场" :
                        movieBox.getReleaseDay() < -1 ?
                                "点映" :
                                "上映" + movieBox.getReleaseDay() + "天";
    }
}
