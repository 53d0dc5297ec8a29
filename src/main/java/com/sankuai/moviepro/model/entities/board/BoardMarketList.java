/*
 * Market box list holding the BoardMarketBox rows plus a tips string and an update time string.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BoardMarketList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<BoardMarketBox> data;
    public String tips;
    public String updateTime;
}
