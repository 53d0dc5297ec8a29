package com.sankuai.moviepro.components.dialog;

/**
 * Told the position of the row picked in a selection dialog.
 */
public interface OnItemSelectListener {
    void onItemSelected(int position);
}
