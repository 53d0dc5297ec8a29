package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * Plain data holder. List and object fields stay null unless assigned.
 */
@ParseNodePath
public class BigSearchGuidance {
    public String searchWord;
    public List<Integer> allTabs;
    public List<SearchContent> searchContent;
    public SearchCard searchCard;

    public static ChangeQuickRedirect changeQuickRedirect;
}
