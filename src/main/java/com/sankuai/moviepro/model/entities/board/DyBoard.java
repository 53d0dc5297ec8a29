/*
 * Ranked series entry with a rank, heat and platform text, a platform list, an image, release
 * info, a scheme url and a long seriesId.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DyBoard {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int currRank;
    public String heatDesc;
    public String imageUrl;
    public String name;
    public String platformDesc;
    public List<String> platformList;
    public String releaseInfo;
    public String schemeUrl;
    public long seriesId;
}
