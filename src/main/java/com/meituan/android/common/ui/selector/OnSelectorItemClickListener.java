package com.meituan.android.common.ui.selector;

/** Told which item of which selector column was tapped (the column is 0 for single-column selectors). */
public interface OnSelectorItemClickListener {
    void onItemClick(int column, int position);
}
