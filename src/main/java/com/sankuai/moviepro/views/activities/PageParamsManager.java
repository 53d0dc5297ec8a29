package com.sankuai.moviepro.views.activities;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the PageParams a screen leaves for the page it opens next, by the page's class name and a
 * key; the page reads them back when its view is created.
 */
public class PageParamsManager {
    private static final PageParamsManager INSTANCE = new PageParamsManager();
    private final Map<String, PageParams> params = new HashMap<>();

    public static PageParamsManager getInstance() {
        return INSTANCE;
    }

    public void put(String pageName, String key, PageParams pageParams) {
        params.put(pageName + "/" + key, pageParams);
    }

    public PageParams get(String pageName, String key) {
        return params.get(pageName + "/" + key);
    }
}
