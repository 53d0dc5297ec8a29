/*
 * Presale figures of one movie, each number beside its display text, adding name, movieId and
 * release info to the fields inherited from CalendarAnalysisData.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MoviePreSellVO extends CalendarAnalysisData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public long movieId;
    public float showNum;
    public String showNumDesc;
    public float showRateValue;
    public String showRate;

    public float sumBox;
    public String sumBoxDesc;
    public float box;
    public String boxDesc;
    public String releaseInfo;


}
