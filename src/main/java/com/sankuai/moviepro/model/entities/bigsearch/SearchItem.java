/*
 * One search hit with names, images, text lines, icon urls and several int ids. resolveId chooses
 * which id identifies the hit.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String alias;
    public String authIconV2;
    public int gameId;
    public int id;
    public String imageUrl;
    public String jumpUrl;
    public List<String> leftText;
    public String movieTypeColor;
    public String name;
    public String platformIconSuffix;
    public List<String> platformIconUrls;
    public List<String> rightText;
    public String rightTextFirstLineColor;
    public String shortName;
    public int stype;
    public int type;

    /**
     * Returns gameId when it is non-zero and falls back to id otherwise. For example, gameId 0
     * with id 42 gives 42, while gameId 7 gives 7 whatever id holds.
     */
    public int resolveId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14893248)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 14893248)).intValue();
        }
        int gameId = this.gameId;
        return gameId == 0 ? this.id : gameId;
    }
}
