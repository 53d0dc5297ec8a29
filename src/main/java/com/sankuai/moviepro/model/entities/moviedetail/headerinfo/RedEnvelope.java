/*
 * Icon links and a jump link for a red envelope entry, plus a display flag that defaults to false.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class RedEnvelope {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    // 拼页面白色底图标
    public String iconUrl;
    // 首页下拉框
    public String pushIconUrl;
    // 按钮背景图
    public String backgroundIconUrl;
    // 是否显示
    public boolean display;

}
