package com.sankuai.moviepro.common.views.pickerview.listener;

/**
 * Told the positions chosen on the option wheels when a picker's submit button is pressed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3);
}
