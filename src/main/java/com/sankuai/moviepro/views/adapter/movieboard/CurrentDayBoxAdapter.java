/*
 * Binds daily box-office rows into one row layout. Each row gets a striped background and a rank
 * from RankViewBinder, both keyed on layout position, then the movie name, the box text in a light
 * typeface, the show date and the weekday. In display mode 5 an extra column bh9 shows
 * showDaysDesc, and any other mode hides it; a mode change takes effect on the next bind.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.board.CurrentDayBox;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

public class CurrentDayBoxAdapter extends PtrBaseAdapter<CurrentDayBox> {

    /**
     * The default of 5 keeps the show-days column visible until setDisplayMode changes it.
     */
    public int displayMode = 5;
    public RankViewBinder rankHelper;

    public CurrentDayBoxAdapter(Resources resources) {
        // Gives the binder the ids of the rank text and the rank image.
        rankHelper = new RankViewBinder(resources, R.id.b0t, R.id.azf);
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.fo, parent, false);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void convertItem(QuickViewHolder holder, CurrentDayBox object, int position, int viewType) {

        // Both striping and rank come from the layout position rather than from the position
        // argument.
        int rankPosition = holder.getLayoutPosition();
        // Odd rows get drawable ua and even rows get jh, e.g. layout position 3 gives ua.
        if(rankPosition % 2 != 0){
            holder.getRootView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ua));
        }else{
            holder.getRootView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.jh));
        }
        // Visibility is set on every bind because recycled rows may come from a different mode.
        if(displayMode == 5){
            holder.getView(R.id.bh9).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.bh9).setVisibility(View.GONE);
        }

        rankHelper.updateRankViaAdapter(rankPosition, holder);

        holder.setText(R.id.auz, object.movieName);
        // The typeface is applied to k2 before its text is set.
        holder.setTypeface(R.id.k2, FontUtils.loadTypeface(mContext,"fonts/maoyanheiti_light.otf"));

        holder.setText(R.id.k2, object.dailyBoxDesc);
        holder.setText(R.id.bh7, object.getShowDate());
        holder.setText(R.id.vg, object.getShowDayOfWeek());
        if(displayMode == 5){
            holder.setText(R.id.bh9, object.showDaysDesc);
        }
    }
}
