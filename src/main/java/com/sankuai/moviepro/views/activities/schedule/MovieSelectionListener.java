/*
 * Callback that reports which list position the user selected.
 */
package com.sankuai.moviepro.views.activities.schedule;

public interface MovieSelectionListener {
    void onPositionSelected(int position);
}
