/*
 * Binds BoxBoard market rows into inflated board_market_item views for a list. createItemView
 * inflates the row layout. convertItem fills the row with an alternating background, the order
 * number, the box, show and viewer counts, and one of three date layouts chosen from the text of
 * data.date. Each overridden method first asks PatchProxy whether the call is redirected; if it
 * is, the dispatched result is used and the local body does not run.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.board.BoardMarketBox;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class BoardNewAdapter extends BaseTypeAdapter<BoardMarketBox> {
    /**
     * Static redirect handle that every PatchProxy check in this class reads.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13412, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13412, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // attachToRoot is false: the parent supplies layout params only, and the list attaches the
        // row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.board_market_item, parent, false);
    }

    @Override
    public void convertItem(BaseViewHolder convertView, BoardMarketBox data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{convertView, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13413, new Class[]{BaseViewHolder.class, BoardMarketBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{convertView, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13413, new Class[]{BaseViewHolder.class, BoardMarketBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The holder's layout position, not the position argument, drives both the stripe and
            // the shown order number. For example, p = 0 gives a white row numbered "0", and p = 3
            // gives a #fafafa row numbered "3".
            int p = convertView.getLayoutPosition();
            if (p % 2 == 0) {
                convertView.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.hex_ffffff));
            } else {
                convertView.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.hex_fafafa));
            }

            convertView.setText(R.id.order_num, String.valueOf(p));
            convertView.setText(R.id.box, String.valueOf(data.box));
            convertView.setText(R.id.showNum, String.valueOf(data.showNum + ""));
            convertView.setText(R.id.viewNum, String.valueOf(data.viewerNum + ""));

            // data.date must be non-null here. Text containing "周" gives a single day with its
            // weekday. Text longer than 15 chars gives a week range with the divider. Anything
            // else shows only the month. Each branch sets the visibility of both date_div and
            // date_02, so a recycled row never keeps the previous layout.
            if (data.date.contains("周")) {
                convertView.setText(R.id.date_01, String.valueOf(data.getShowDate()));
                convertView.setText(R.id.date_02, String.valueOf(data.getShowDayOfWeek()));
                convertView.getView(R.id.date_div).setVisibility(View.GONE);
                convertView.getView(R.id.date_02).setVisibility(View.VISIBLE);

            } else if (data.date.length() > 15) {
                convertView.setText(R.id.date_01, String.valueOf(data.getWeekStart()));
                convertView.setText(R.id.date_02, String.valueOf(data.getWeekEnd()));
                convertView.getView(R.id.date_div).setVisibility(View.VISIBLE);
                convertView.getView(R.id.date_02).setVisibility(View.VISIBLE);
            } else {
                convertView.setText(R.id.date_01, String.valueOf(data.getMonth()));
                convertView.getView(R.id.date_div).setVisibility(View.GONE);
                convertView.getView(R.id.date_02).setVisibility(View.GONE);
            }

        }

    }
}
