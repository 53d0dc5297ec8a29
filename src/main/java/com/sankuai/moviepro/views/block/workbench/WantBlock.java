/*
 * Fills the wish card. setData resets the card and adds a row per movie with total wishes, new
 * wishes and percent; setWorkbenchGenderList then appends gender rows below them.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.WishIncrease;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

/**
 * The publicity tab's wish card: each monitored movie's total and new wishes, then the wishes by
 * gender.
 */
public class WantBlock extends MineDataBlock {

    public WantBlock(Context context, KnbNavigator pageLocator) {
        super(context, R.string.want_tab);
        this.pageLocator = pageLocator;
    }

    public void setData(List<WishIncrease> list) {
        clearRows(list == null || list.isEmpty());
        if (list != null) {
            for (WishIncrease item : list) {
                addRow(item.movieId, item.movieName, item.releaseInfo, join(item.totalWishDesc, item.increaseWishDesc, item.percent));
            }
        }
    }

    /**
     * Appends without clearing, so it must follow setData. Each row shows the men's and women's
     * ratios, and the labels keep both parts non-empty, so join never drops either one.
     */
    public void setWorkbenchGenderList(List<WishIncrease> list) {
        if (list != null) {
            for (WishIncrease item : list) {
                addRow(item.movieId, item.movieName, null, join("男 " + item.menWishRatio, "女 " + item.womenWishRatio));
            }
        }
    }
}
