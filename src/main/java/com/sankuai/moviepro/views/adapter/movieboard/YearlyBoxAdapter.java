/*
 * Binds yearly box-office rows. Each row's rank views are set by RankViewBinder, and then the rank
 * text is overwritten with the layout position. The row shows the name and release info, and three
 * figures in one shared light typeface: yearly box text, average price and average audience. The
 * row background is striped by layout position.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

public class YearlyBoxAdapter extends PtrBaseAdapter<YearlyBox> {

    public RankViewBinder rankHelper;

    public YearlyBoxAdapter(Resources resources) {
        // Gives the binder the ids of the rank text and the rank image.
        rankHelper = new RankViewBinder(resources, R.id.b0t, R.id.azf);
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.fw, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, YearlyBox object, int position, int viewType) {
        int rankPosition = holder.getLayoutPosition();
        rankHelper.updateRankViaAdapter(rankPosition, holder);

        // Written after updateRankViaAdapter, so this text replaces anything the binder put in
        // b0t.
        holder.setText(R.id.b0t, String.valueOf(rankPosition));

        holder.setText(R.id.auz, object.movieName);
        holder.setText(R.id.ava, object.releaseInfo);

        //Typeface
        Typeface face = FontUtils.loadTypeface(mContext,"fonts/maoyanheiti_light.otf");
        holder.setTypeface(R.id.k2, face);
        holder.setTypeface(R.id.go, face);
        holder.setTypeface(R.id.b67, face);

        //Data
        holder.setText(R.id.k2, object.yearBoxDesc);
        // The numeric averages are turned into text with String.valueOf.
        holder.setText(R.id.go, String.valueOf(object.avgPrice));
        holder.setText(R.id.b67, String.valueOf(object.avgPeople));

        // Odd layout positions get drawable ua and even ones get jh, the same scheme as
        // CurrentDayBoxAdapter.
        if(rankPosition % 2 != 0){
            holder.getRootView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ua));
        }else{
            holder.getRootView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.jh));
        }

    }
}
