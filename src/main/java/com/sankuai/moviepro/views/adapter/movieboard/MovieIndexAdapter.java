/*
 * Renders a table of movie index values. An item whose movieId is -1 becomes a header row, and its
 * columns are named from indexItems. Every other BAMovie becomes a data row, and its columns are
 * filled by looking up each indexItems key in the movie's indexItemData. Child i, counting from 1,
 * maps to indexItems[i-1]; child 0 is left for the name column. Data rows get a rank from
 * RankViewBinder and an alternating background, and rows with canJump 1 open jumpUrl on click.
 * indexItems and headerTitle are read at bind time.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

import java.util.List;

public class MovieIndexAdapter extends PtrBaseAdapter<BAMovie> {

    /**
     * Holds the ordered column definitions: name labels the header, key selects the value in each
     * movie, and an optional color applies to both.
     */
    public List<IndexItems> indexItems;

    public RankViewBinder indexHelper;
    public String headerTitle;

    @Override
    public View createItemView(int position, ViewGroup parent) {
        // A new helper is made on each view creation, so one always exists before convertItem
        // binds a data row.
        indexHelper = new RankViewBinder(mContext.getResources());
        // 1 is the header type from getItemViewType; every other value gets the data row layout.
        if (position == 1) {
            return LayoutInflater.from(mContext).inflate(R.layout.dy, parent, false);
        }else{
            return LayoutInflater.from(mContext).inflate(R.layout.dv, parent, false);
        }
    }

    @Override
    public void convertItem(QuickViewHolder holder, BAMovie object, int position, int viewType) {
        if (viewType == 1) {
            LinearLayout headerLayout = (LinearLayout) holder.getView(R.id.bqj);

            // The header item's movieName goes into the tv_title view.
            holder.setText(R.id.tv_title, object.movieName);
            if(!ListUtils.isEmpty(indexItems)){
                // An empty headerTitle falls back to a fixed label for the first column.
                if (TextUtils.isEmpty(headerTitle)) {
                    ((TextView) headerLayout.getChildAt(0)).setText("影片");
                }else{
                    ((TextView) headerLayout.getChildAt(0)).setText(headerTitle);
                }
                // Children past indexItems.size() are left untouched; with 3 items and 5 children,
                // children 1 to 3 take items 0 to 2, and 4 and 5 keep their old text.
                for (int i = 1; i < headerLayout.getChildCount(); i++) {
                    TextView childView = (TextView) headerLayout.getChildAt(i);
                    if(i <= indexItems.size()){
                        IndexItems item = indexItems.get(i-1);
                        childView.setText(item.name);
                        if (!TextUtils.isEmpty(item.color)) {
                            // Color.parseColor accepts forms like #RRGGBB and throws
                            // IllegalArgumentException for a string it cannot parse.
                            childView.setTextColor(Color.parseColor(item.color));
                        }

                    }
                }
            }
        }else{
            TextView rankText = (TextView) holder.getView(R.id.b9f);
            ImageView rankImage = (ImageView) holder.getView(R.id.afl);
            //设置排名rank
            indexHelper.updateRankViews(position, rankText, rankImage);
            //设置奇数，偶数颜色值
            if(position % 2 == 0){
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ka));
            }else{
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.kw));
            }
            holder.setText(R.id.c30, object.movieName);
            holder.setText(R.id.b58, object.pubDate);

            LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.t3);
            if (!ListUtils.isEmpty(indexItems)) {
                for (int i = 1; i < contentLayout.getChildCount(); i++) {
                    TextView childView = (TextView) contentLayout.getChildAt(i);
                    if(i <= indexItems.size()){
                        IndexItems item = indexItems.get(i-1);
                        // Shows this movie's value for the column's key from its indexItemData.
                        childView.setText(object.indexItemData.get(item.key));
                        if (!TextUtils.isEmpty(item.color)) {
                            childView.setTextColor(Color.parseColor(item.color));
                        }
                    }
                }
            }
            // Rows that cannot jump still get a listener, which replaces any listener left on a
            // recycled view by an earlier jumpable row.
            if(object.canJump == 1){
                holder.getView(R.id.t3).setOnClickListener(view -> onMovieClick(object, view));
            }else{
                holder.getView(R.id.t3).setOnClickListener(view -> onIgnoredClick(view));
            }

        }
    }

    // Rows that cannot jump swallow the click
    public static void onIgnoredClick(View view){
    }

    private void onMovieClick(BAMovie item, View view) {
        // Opens the movie's jumpUrl through knbModule, using the clicked view's context.
        knbModule.open(view.getContext(), item.jumpUrl);
    }

    @Override
    public int getItemViewType(int position, BAMovie item) {
        // A movieId of -1 marks the header, giving type 1; createItemView gives every other type,
        // 2168 included, the data-row layout.
        if (item.movieId == -1) {
            return 1;
        }
        return 2168;
    }


}
