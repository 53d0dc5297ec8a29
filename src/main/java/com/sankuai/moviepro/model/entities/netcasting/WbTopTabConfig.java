/*
 * Top tab configuration: a list of WbTopTab entries, each an image URL, name and scheme URL,
 * alongside a list of WbHotTitle blocks; no logic.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class WbTopTabConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<WbTopTab> topTabs;
    public List<WbHotTitle> hotTitles;

    public static class WbTopTab {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imgUrl;
        public String name;
        public String schemeUrl;
    }
}
