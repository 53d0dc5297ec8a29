/*
 * Binds CurrentDayBox rows into inflated board_day_item views for a daily box-office list.
 * convertItem sets a striped press background by layout position, then the order number, movie
 * name, daily box, show date and weekday. The showDays column is filled and shown only when
 * displayDays is 5. displayDays is public and set through setDisplayDays. Changing it does not
 * rebind, so only rows bound afterwards reflect it.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.board.CurrentDayBox;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class NewDayAdapter extends BaseTypeAdapter<CurrentDayBox> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only the value 5 is tested; any other value hides the showDays column.
     */
    public int displayDays = 5;

    public void setDisplayDays(int displayDays) {
        this.displayDays = displayDays;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13414, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13414, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.board_day_item, parent, false);
    }

    @Override
    public void convertItem(BaseViewHolder convertView, CurrentDayBox data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{convertView, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13415, new Class[]{BaseViewHolder.class, CurrentDayBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{convertView, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13415, new Class[]{BaseViewHolder.class, CurrentDayBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The layout position drives both the stripe and the order number. For example, p = 2
            // gets white_item_press and shows "2", and p = 3 gets gray_item_press.
            int p = convertView.getLayoutPosition();
            if (p % 2 == 0) {
                convertView.getConvertView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_item_press));
            } else {
                convertView.getConvertView().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_item_press));
            }

            // Visibility is set in both branches, so a recycled row never keeps the previous
            // state.
            if (displayDays == 5) {
                convertView.getView(R.id.showDays).setVisibility(View.VISIBLE);
            } else {
                convertView.getView(R.id.showDays).setVisibility(View.GONE);
            }

            convertView.setText(R.id.order_num, String.valueOf(p));
            convertView.setText(R.id.movie_name, data.movieName);
            convertView.setText(R.id.box, String.valueOf(data.dailyBox));
            convertView.setText(R.id.showDate, data.getShowDate());
            convertView.setText(R.id.dayOfWeek, data.getShowDayOfWeek());
            // When the column is hidden its text is left as it was, because it cannot be seen.
            if (displayDays == 5) {
                convertView.setText(R.id.showDays, String.valueOf(data.showDays));
            }
        }
    }
}
