/*
 * View contract that receives a list of BoardMarketBox items through DataView and, separately, a
 * whole BoardMarketList through showMarketList.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.board.BoardMarketBox;
import com.sankuai.moviepro.model.entities.board.BoardMarketList;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface BoardMarketView extends DataView<List<BoardMarketBox>> {
    void showMarketList(BoardMarketList boardMarketList);
}
