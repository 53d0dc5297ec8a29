/*
 * Plain data holder with four int fields named as millisecond values and two SecondMap groupings;
 * nothing here computes, checks or links them.
 */
package com.sankuai.moviepro.model.entities.frquency;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class Frequency {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int presaleMillisecond;
    public int areaMillisecond;
    public int countryMillisecond;
    public int detailMillisecond;

    public SecondMap widgetMillisecondMap;

    public SecondMap curTypeToMillisecondMap;

}
