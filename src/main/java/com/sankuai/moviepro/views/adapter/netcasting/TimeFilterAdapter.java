/*
 * Renders each ProgramsTime as one filter row: createItemView inflates the shared category-filter
 * layout, and convertItem fills it with the option's label, its time range and its selected state,
 * painting every layer the same light background.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsTime;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class TimeFilterAdapter extends BaseTypeAdapter<ProgramsTime> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // When PatchProxy reports that changeQuickRedirect handles this method, the call goes
        // through accessDispatch and its view is returned, so the inflation below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13190, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13190, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the parent list adds the row, not the inflater.
        return mLayoutInflater.inflate(R.layout.item_category_filter, parent, false);
    }

    @Override
    public void convertItem(BaseViewHolder viewHolder, ProgramsTime data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13191, new Class[]{BaseViewHolder.class, ProgramsTime.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13191, new Class[]{BaseViewHolder.class, ProgramsTime.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        viewHolder.getConvertView().setBackgroundResource(R.color.hex_fafafa);
        TextView name = (TextView) viewHolder.getView(R.id.tv_txt);
        // The label is txt followed by the range in parentheses, e.g. txt "Evening", startTime
        // "18:00" and endTime "22:00" give "Evening(18:00-22:00)".
        name.setText(data.txt + "(" + data.startTime + "-" + data.endTime + ")");
        // Text and icon both take isSelect on every bind, so a recycled row shows the current
        // item's state rather than the previous one's.
        name.setSelected(data.isSelect);
        ImageView select = (ImageView) viewHolder.getView(R.id.iv_img);
        select.setSelected(data.isSelect);
        name.setBackgroundResource(R.color.hex_fafafa);
        select.setBackgroundResource(R.color.hex_fafafa);
    }
}
