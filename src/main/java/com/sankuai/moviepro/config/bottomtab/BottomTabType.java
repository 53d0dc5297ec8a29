package com.sankuai.moviepro.config.bottomtab;

/**
 * The five bottom tabs. The tab id keys the tab config (the server's Tabs.tabId), and the name is the tab's tag
 * in the tab host and the fragment manager.
 */
public enum BottomTabType {
    BOX_OFFICE(0, "boxoffice"),
    NET_CASTING(1, "netcasting"),
    INTERESTED(2, "interested"),
    HEADLINE(3, "headline"),
    MINE(4, "mine");

    private final int tabId;
    private final String name;

    BottomTabType(int tabId, String name) {
        this.tabId = tabId;
        this.name = name;
    }

    public int getTabId() {
        return tabId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return name;
    }
}
