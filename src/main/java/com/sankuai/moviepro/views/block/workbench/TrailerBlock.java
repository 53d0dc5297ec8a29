/*
 * Fills the trailer card with one row per movie, showing its trailer count and total plays.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.Trailer;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

/**
 * The publicity tab's trailer card: each monitored movie's trailer count and plays.
 */
public class TrailerBlock extends MineDataBlock {
    public int maxPlayCount;

    public TrailerBlock(Context context) {
        super(context, R.string.trail_tab);
    }

    /**
     * Each call stores maxPlayCount and swaps in the given navigator before the rows are built;
     * because taps read pageLocator at that moment, the new navigator serves every row on the
     * card.
     */
    public void setData(List<Trailer> list, int maxPlayCount, KnbNavigator pageLocator) {
        this.maxPlayCount = maxPlayCount;
        this.pageLocator = pageLocator;
        clearRows(list == null || list.isEmpty());
        if (list != null) {
            for (Trailer item : list) {
                addRow(item.movieId, item.movieName, item.releaseInfo, join(item.trailerNumDesc, item.sumPlayCountDesc));
            }
        }
    }
}
