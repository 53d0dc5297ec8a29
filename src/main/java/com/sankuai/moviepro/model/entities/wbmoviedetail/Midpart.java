/*
 * Holds the mid section's two lists of platform data; per the existing comment, both use
 * WebMoviePlatform.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class Midpart {

    public static ChangeQuickRedirect changeQuickRedirect;

    // myHeat,platformData是相同的数据结构，同一个Java bean
    public List<WebMoviePlatform> myHeatList;
    public List<WebMoviePlatform> platformDataList;

}
