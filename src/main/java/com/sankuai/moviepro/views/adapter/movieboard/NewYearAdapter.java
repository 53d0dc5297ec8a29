/*
 * Binds yearly box-office rows to a list: each row is inflated from one layout and filled with a
 * rank number, the movie's name, release info, yearly box, average price and average attendance.
 * Rows alternate between white and gray pressed backgrounds.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class NewYearAdapter extends BaseTypeAdapter<YearlyBox> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public View createItemView(int type, ViewGroup parent) {
        // When a Robust redirect held in patchRedirect supports this call, its result is returned
        // and the code below is skipped. Both methods in this class start with the same check.
        if (PatchProxy.isSupport(new Object[]{new Integer(type), parent}, this, patchRedirect, false, 13410, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(type), parent}, this, patchRedirect, false, 13410, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.board_year_item, parent, false);
    }

    @Override
    public void convertItem(BaseViewHolder holder, YearlyBox yearlyBox, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, yearlyBox, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13411, new Class[]{BaseViewHolder.class, YearlyBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, yearlyBox, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13411, new Class[]{BaseViewHolder.class, YearlyBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The rank comes from the holder's layout position, not from the position argument, and
        // the same number picks the stripe below.
        int realPosition = holder.getLayoutPosition();
        holder.setText(R.id.order_num, (String.valueOf(realPosition)));
        holder.setText(R.id.movie_name, yearlyBox.movieName);
        holder.setText(R.id.movie_show, yearlyBox.releaseInfo);
        holder.setText(R.id.box, (String.valueOf(yearlyBox.yearBox)));
        holder.setText(R.id.avager, (String.valueOf(yearlyBox.avgPrice)));
        holder.setText(R.id.pre_num, (String.valueOf(yearlyBox.avgPeople)));

        // Even positions get the white background and odd ones the gray, e.g. 0 white, 1 gray, 2
        // white.
        if (realPosition % 2 == 0) {
            holder.getConvertView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_item_press));
        } else {
            holder.getConvertView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_item_press));
        }
    }
}
