package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.FirstDayShow;
import com.sankuai.moviepro.model.entities.minecenter.Shows;

import java.util.List;

/**
 * The distribution tab's area card: each monitored movie's first-day shows by area, province,
 * city or cinema; displayType picks the list (0 area, 1 province, 2 city, 3 cinema), an empty
 * pick falls back to the area list.
 */
public class AreaScheduleBlock extends MineDataBlock {
    public int displayType;

    public AreaScheduleBlock(Context context) {
        super(context, R.string.area_schedule);
    }

    public void bindData(List<FirstDayShow> area, List<FirstDayShow> province, List<FirstDayShow> city,
                         List<FirstDayShow> cinema, int displayType) {
        this.displayType = displayType;
        List<FirstDayShow>[] lists = new List[]{area, province, city, cinema};
        List<FirstDayShow> list = displayType >= 0 && displayType < lists.length ? lists[displayType] : null;
        if (list == null || list.isEmpty()) {
            list = area;
        }
        clearRows(list == null || list.isEmpty());
        if (list != null) {
            for (FirstDayShow item : list) {
                addRow(item.movieId, item.movieName, item.releaseInfo, showsText(item));
            }
        }
    }

    /** "name count" for each entry of the movie's show list. */
    public static String showsText(FirstDayShow item) {
        StringBuilder text = new StringBuilder();
        if (item.shows != null) {
            for (Shows show : item.shows) {
                text.append(show.name).append(' ').append(show.show).append("  ");
            }
        }
        return text.toString().trim();
    }
}
