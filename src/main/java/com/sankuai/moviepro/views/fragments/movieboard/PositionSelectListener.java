/*
 * A callback that passes a selected integer position to its implementer.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

public interface PositionSelectListener {
    void onPositionSelected(int position);
}
