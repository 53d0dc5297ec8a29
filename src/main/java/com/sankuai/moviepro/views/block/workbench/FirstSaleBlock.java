/*
 * Fills the presale card. clearRows resets it and adds the empty note for a null or empty list.
 * Each movie then becomes one row whose figures join the first-day presale box, the first-day
 * presale shows and the total presale box, leaving out empty ones.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.FirstDayPreSale;

import java.util.List;

/**
 * The distribution tab's presale card: each monitored movie's first-day presale box office and
 * shows.
 */
public class FirstSaleBlock extends MineDataBlock {

    public FirstSaleBlock(Context context) {
        super(context, R.string.first_sale);
    }

    public void setData(List<FirstDayPreSale> list) {
        clearRows(list == null || list.isEmpty());
        if (list != null) {
            for (FirstDayPreSale item : list) {
                addRow(item.movieId, item.movieName, item.releaseInfo, join(item.firstDayPreSaleBoxDesc, item.firstDayPreSaleShowDesc, item.preSaleBoxDesc));
            }
        }
    }
}
