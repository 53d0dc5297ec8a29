/*
 * Summary of a movie comparison as separate lists of ids, names, images and box texts, plus one
 * desc string; nothing here ties the list lengths together.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieComparisonVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> boxInfos;
    public String desc;
    public List<String> images;
    public List<Long> movieIds;
    public List<String> movieNames;
}
