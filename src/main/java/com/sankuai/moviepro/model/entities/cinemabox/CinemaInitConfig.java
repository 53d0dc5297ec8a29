/*
 * Holds an initial filter configuration: type codes, one ContentObject, ContentList options, area
 * selection data and InvestChainData.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CinemaInitConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public int dataType;
    public ContentObject contentObject;
    public List<ContentList> contentList;
    public AreaData areaData;
    public InvestChainData investChainData;
}
