package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.FirstDayShow;
import com.sankuai.moviepro.model.entities.workbench.PublishShow;

/**
 * The distribution tab's schedule card: each monitored movie's first-day shows, per cinema line
 * (the show list's names and counts).
 */
public class MovieScheduleBlock extends MineDataBlock {
    public int displayType;

    public MovieScheduleBlock(Context context) {
        super(context, R.string.movie_schedule);
    }

    public void bindData(PublishShow publishShow, int displayType) {
        this.displayType = displayType;
        boolean empty = publishShow == null || publishShow.movies == null || publishShow.movies.isEmpty();
        clearRows(empty);
        if (!empty) {
            for (FirstDayShow item : publishShow.movies) {
                addRow(item.movieId, item.movieName, item.releaseInfo, AreaScheduleBlock.showsText(item));
            }
        }
    }
}
