/*
 * Combines HonorData, a PolyHeaderInfo with award and rank lists, and a PolymerizeInfo movie
 * summary, and keeps shareTime as a string, not as a parsed time.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * 荣誉榜分享数据
 */
@ParseNodePath
public class MovieHonoraryShareData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HonorData honorData;
    public PolyHeaderInfo headerInfo;
    public PolymerizeInfo movieInfo;
    public String shareTime;
}
