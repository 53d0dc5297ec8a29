/*
 * Holds a tab's display name and its integer type code.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

public class Tabs {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String name; // 名叫
    public int type; // 类型
}
