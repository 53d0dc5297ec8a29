package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * Plain data holder. List and object fields stay null unless assigned.
 */
@ParseNodePath
public class BigSearchGuidance implements java.io.Serializable {
    public String searchWord;
    public List<Integer> allTabs;
    public List<SearchContent> searchContent;
    public SearchCard searchCard;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Guidance shown before the server's arrives: no hint word, card or tags, and the result tabs
     * 全部, 影视综, 影人, 公司 and 影院.
     */
    public static BigSearchGuidance getDefaultGuidance() {
        BigSearchGuidance guidance = new BigSearchGuidance();
        guidance.allTabs = new java.util.ArrayList<>(java.util.Arrays.asList(0, 1, 2, 3, 4));
        return guidance;
    }
}
