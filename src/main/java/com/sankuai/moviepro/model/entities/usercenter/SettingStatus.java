/*
 * Holds a tips string and a list of SettingItem groups, each holding its own SettingData rows.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SettingStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SettingItem> list;
    public String tips;
}
