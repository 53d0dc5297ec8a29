package com.sankuai.moviepro.views.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.util.List;

/**
 * The picked movies above the compare list: one 35dp cell with the movie's name each, two to a
 * row. The list is held by reference, so the picker's changes show at the next notify.
 */
public class SelectedMovieAdapter extends BaseAdapter {
    private final Context context;
    private final List<Movie> movies;

    public SelectedMovieAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getCount() {
        return movies == null ? 0 : movies.size();
    }

    @Override
    public Movie getItem(int position) {
        return movies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return movies.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(35.0f)));
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            cell.setTextColor(context.getResources().getColor(R.color.hex_EF4238));
        }
        cell.setText(getItem(position).name);
        return cell;
    }
}
