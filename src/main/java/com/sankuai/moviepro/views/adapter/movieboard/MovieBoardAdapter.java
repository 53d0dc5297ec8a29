/*
 * Binds ranked movie rows. Each row shows its rank, a name, an optional release date and a set of
 * data columns whose text and styling come from the shared indexItems list. createItemView
 * replaces rankBinder, which convertItem then uses to draw the rank. indexItems must be assigned
 * before rows are bound, or the columns stay unfilled.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

import java.util.List;

public class MovieBoardAdapter extends PtrBaseAdapter<BAMovie> {

    public RankViewBinder rankBinder;
    public List<IndexItems> indexItems;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        rankBinder = new RankViewBinder(mContext.getResources());
        return LayoutInflater.from(mContext).inflate(R.layout.dv, parent, false);

    }

    @Override
    public void convertItem(QuickViewHolder holder, BAMovie movie, int position, int viewType) {
        // The rank is position plus one, so the first row shows 1.
        rankBinder.updateRankViews(position + 1, holder.getView(R.id.b9f), holder.getView(R.id.afl));
        // Rows are shaded in turn: even positions get kw and odd positions get ka.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.kw));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ka));
        }
        // fall back to the generic name when no movie name is given
        if (TextUtils.isEmpty(movie.movieName)) {
            // This writes into the bound entity, so later binds and any other reader of the object
            // see the substituted name.
            movie.movieName = movie.name;
        }
        holder.setText(R.id.c30, movie.movieName);

        if (!TextUtils.isEmpty(movie.pubDate)) {
            holder.getView(R.id.b58).setVisibility(View.VISIBLE);
            holder.setText(R.id.b58, movie.pubDate);
        } else {
            holder.getView(R.id.b58).setVisibility(View.GONE);
        }

        //根据key填充数据
        LinearLayout linearLayout = holder.getView(R.id.t3);
        if (!ListUtils.isEmpty(indexItems)) {
            // Child 0 of t3 is never touched. Child i takes entry i-1 of indexItems, and children
            // past the number of entries keep whatever they showed before.
            for (int i = 1; i < linearLayout.getChildCount(); i++) {
                TextView textView = (TextView) linearLayout.getChildAt(i);
                if (i <= indexItems.size()) {
                    IndexItems item = indexItems.get(i - 1);
                    textView.setText(movie.indexItemData.get(item.key));
                    if (!TextUtils.isEmpty(item.color)) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        textView.setTextColor(Color.parseColor(item.color));
                    }
                    float widthRatio = item.widthRatio;
                    if (widthRatio != 0) {
                        // A ratio of 0.25 on a 1080-pixel screen gives 270 pixels. A ratio of zero
                        // keeps the layout's own width.
                        int width = (int) (widthRatio * DensityUtils.getScreenWidth());
                        textView.getLayoutParams().width = width;
                    }

                }

            }
        }

    }
}
