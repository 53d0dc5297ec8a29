/*
 * Serializable holder of three Strings, path, wxAppName and webpageUrl, all null until set; since
 * String is serializable, Java serialization handles it with no extra code.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

import java.io.Serializable;

//微信小程序卡片信息
@Keep
public class WxMiniObject implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String path;
    public String wxAppName;
    //默认的微信web页面
    public String webpageUrl;
}
