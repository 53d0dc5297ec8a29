/*
 * Bundles one box-office ranking response: column definitions, ranked entries, a market total, a
 * title and share data. There is no constructor, so every field starts null.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;

import java.util.List;

@ParseNodePath
public class GlobalBoxOffice {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<IndexItem> indexItems;
    public List<GlobalBoxVO> list;
    public GlobalMarketBox marketBoxInfo;
    public String rankTitle;
    public GlobalShareData  shareData;
}
