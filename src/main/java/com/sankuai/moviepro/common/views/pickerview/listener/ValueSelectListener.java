package com.sankuai.moviepro.common.views.pickerview.listener;

/**
 * Receives the index of the selected item on the wheel, not the item's value.
 */
public interface ValueSelectListener {
    /**
     * On single value selected.
     *
     * @param index index
     */
    void onValueSelected(int index);
}
