/*
 * Binds presale-total rows into the same row layout that CurrentDayBoxAdapter uses, with the bh9
 * column always hidden. The first three positions each show their own image in azf. Later rows
 * hide that image, keep its space, and use a different rank text color and azf background. The
 * rank number is the row's layout position, drawn in a bold typeface.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.board.MoviePreSellSumVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class PreSellSumAdapter extends PtrBaseAdapter<MoviePreSellSumVO> {

    @Override
    public View createItemView(int position, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.fo, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, MoviePreSellSumVO object, int position, int viewType) {

        // The layout position drives the striping and the rank number, while the position argument
        // picks the rank image.
        int rankPosition = holder.getLayoutPosition();
        if(rankPosition % 2 != 0){
            holder.getRootView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ua));
        }else{
            holder.getRootView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.jh));
        }
        holder.getView(R.id.bh9).setVisibility(View.GONE);
        ((TextView)holder.getView(R.id.b0t)).setTextColor(mContext.getResources().getColor(R.color.hl));
        holder.setBackgroundColor(R.id.azf, Color.TRANSPARENT);
        // Positions 0, 1 and 2 map to images aj8, aj9 and aj_, so position 5, for example, takes
        // the else branch.
        if(position == 0){
            holder.getView(R.id.azf).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.azf, R.drawable.aj8);
        }else if (position ==1){
            holder.getView(R.id.azf).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.azf, R.drawable.aj9);
        }else if (position ==2){
            holder.getView(R.id.azf).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.azf, R.drawable.aj_);
        }else{
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not
            // shift.
            holder.getView(R.id.azf).setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.b0t, mContext.getResources().getColor(R.color.i1));
            holder.setBackgroundColor(R.id.azf, mContext.getResources().getColor(R.color.fv));
        }

        ((TextView)holder.getView(R.id.b0t)).setTypeface(FontUtils.loadTypeface(mContext,"fonts/maoyanheiti_bold.otf"));
        // The shown number is the layout position itself, e.g. layout position 3 shows "3".
        holder.setText(R.id.b0t, String.valueOf(rankPosition));
        holder.setText(R.id.auz, object.movieName);
        holder.setText(R.id.k2, String.valueOf(object.preSumBoxDesc));
        holder.setText(R.id.bh7, object.showDateDesc);
        holder.setText(R.id.vg, object.showDateWeekDesc);
    }
}
