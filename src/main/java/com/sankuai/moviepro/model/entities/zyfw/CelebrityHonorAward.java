/*
 * Groups two award lists: ProAward entries, each a festival holding nested CelebrityProAward
 * items, and flat CelebrityAward entries.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * 导演个人资料 代表作品(有奖)
 */
@ParseNodePath
public class CelebrityHonorAward {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ProAward> celebrityProAwards;
    public List<CelebrityAward> celebrityAwards;
}
