/*
 * Adapts a list of BoardType entries to rows of board_type_item, one row per entry, and keeps each
 * row's views in a BoardTypeAdapter$TypeHolder stored in the view tag. The title, its right-hand
 * text and the image are always set. The second row and its right-hand text appear only when their
 * strings are non-empty.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.BoardType;

import java.util.ArrayList;

public class BoardTypeAdapter extends BaseAdapter {

    Context context;
    ArrayList<BoardType> types;

    public BoardTypeAdapter(Context context, ArrayList<BoardType> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoardTypeAdapter$TypeHolder holder;
        // A recycled row brings its holder in the tag, so inflating and view lookup happen only
        // for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.board_type_item, parent, false);
            holder = new BoardTypeAdapter$TypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BoardTypeAdapter$TypeHolder) convertView.getTag();
        }
        BoardType type = types.get(position);
        holder.firstRow.setText(type.boardTitle);
        holder.firRightRow.setText(type.titleSupply);
        // Visibility is set in both branches because a reused row may have hidden the view for an
        // earlier entry; TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(type.boardContent)) {
            holder.secondRow.setVisibility(View.GONE);
        } else {
            holder.secondRow.setVisibility(View.VISIBLE);
            holder.secondRow.setText(type.boardContent);
        }
        if (TextUtils.isEmpty(type.contentSupply)) {
            holder.secRightRow.setVisibility(View.GONE);
        } else {
            holder.secRightRow.setVisibility(View.VISIBLE);
            holder.secRightRow.setText(type.contentSupply);
        }
        holder.img.setImageResource(type.drawableId);
        return convertView;
    }
}
