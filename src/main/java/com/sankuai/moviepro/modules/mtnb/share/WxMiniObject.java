/*
 * Serializable holder of the three strings that name a mini-program share target; it has no
 * behaviour, so it can travel inside an Intent or Bundle.
 */
package com.sankuai.moviepro.modules.mtnb.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.utils.NoProguard;

import java.io.Serializable;

@NoProguard
public class WxMiniObject implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String wxAppName;
    // 小程序相对路径
    public String path;
    // 小程序网页地址
    public String webpageUrl;
}
