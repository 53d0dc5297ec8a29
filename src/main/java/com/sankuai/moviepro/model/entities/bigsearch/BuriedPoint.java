/*
 * Pair of tracking strings attached to a BigSearchResult; both are kept as opaque strings with no
 * parsing here.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;

public class BuriedPoint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String requestStypes;
    public String returnList;
}
