/*
 * Shows each followed cinema as a TopSettingView, using a single view type for all items. Each
 * bind builds a fresh TopSettingData from the cinema's name, address and focused flag, together
 * with the fixed values 1 and an empty string.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.cinema.TopSettingView;

/**
 * desc:关注影院列表
 */
public class FocusCinemaAdapter2
        extends PtrBaseAdapter<FocusCinema> {
    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        TopSettingView topSettingView = new TopSettingView(mContext);
        return topSettingView;
    }

    @Override
    public void convertItem(QuickViewHolder holder, FocusCinema item, int position, int viewType) {
        TopSettingView topSettingView = (TopSettingView) holder.getRootView();

        TopSettingView.TopSettingData data = new TopSettingView.TopSettingData(1, item.cinemaName, item.address,
                item.focused, "");
        topSettingView.setData(data);
    }

}
