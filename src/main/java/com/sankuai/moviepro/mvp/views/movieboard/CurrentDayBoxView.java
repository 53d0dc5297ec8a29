/*
 * View contract for a list of CurrentDayBox items through DataView, plus two string setters for an
 * update time and its description.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.board.CurrentDayBox;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CurrentDayBoxView extends DataView<List<CurrentDayBox>> {
    void setUpdateTime(String time);

    void setUpdateTimeDesc(String desc);
}
