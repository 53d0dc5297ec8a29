/*
 * Pairs an actor's brand summary, holding brand type, label, link and total, with a success flag
 * from the response.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 *  演员品牌包装类
 */
@Keep
public class ActorBrandWrap {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorBrand data;
    /**
     * Nothing here ties success to whether data is set.
     */
    public boolean success;

    @Keep
    public static class ActorBrand {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String brandType;
        // 品牌文案
        public String brandName;
        // 品牌端跳转链接
        public String url;
        // 品牌总数
        public int total;
    }
}
