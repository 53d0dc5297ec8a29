/*
 * Fills the praise card. clearRows resets it and adds the empty note for a null or empty list;
 * each movie then gets a row with its score and review count joined, with empty values left out.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.Praise;

import java.util.List;

/**
 * The publicity tab's praise card: each monitored movie's score and review count.
 */
public class PraiseBlock extends MineDataBlock {

    public PraiseBlock(Context context) {
        super(context, R.string.prise_tab);
    }

    public void setData(List<Praise> list) {
        clearRows(list == null || list.isEmpty());
        if (list != null) {
            for (Praise item : list) {
                addRow(item.movieId, item.movieName, item.releaseInfo, join(item.drarevelScoreDesc, item.reviewCountDesc));
            }
        }
    }
}
