package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 导演个人资料 代表作品(有奖)
 */
public class ProAward {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String festival;
    /**
     * Entries grouped under this festival. Each entry still carries its own festival string.
     */
    public List<CelebrityProAward> proAwards;
}
