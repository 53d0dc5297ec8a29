/*
 * Fills the marketing card with one row per movie. Rows open the movie through the navigator
 * passed to the constructor instead of the shared instance.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.Indexes;
import com.sankuai.moviepro.model.entities.minecenter.MarketingIndex;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

/**
 * The publicity tab's marketing card: each monitored movie's marketing indexes with their change.
 */
public class MarketBlock extends MineDataBlock {

    public MarketBlock(Context context, KnbNavigator pageLocator) {
        super(context, R.string.marking_tab);
        this.pageLocator = pageLocator;
    }

    public void setData(List<MarketingIndex> list) {
        clearRows(list == null || list.isEmpty());
        if (list != null) {
            for (MarketingIndex item : list) {
                // Each index adds its value and change, joined by two spaces, with one space
                // between indexes; trim drops the trailing space, and a movie with no indexes gets
                // a row with only its name and release info.
                StringBuilder figures = new StringBuilder();
                if (item.indexes != null) {
                    for (Indexes index : item.indexes) {
                        figures.append(join(index.indexValueDesc, index.percent)).append(' ');
                    }
                }
                addRow(item.movieId, item.movieName, item.releaseInfo, figures.toString().trim());
            }
        }
    }
}
