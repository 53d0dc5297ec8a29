/*
 * Defines five page-type codes, numbered 1 to 5, as plain int constants instead of an enum.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

public class PageType {
    public static final int PAGE_TYPE_WEBCASTS = 1;
    public static final int PAGE_TYPE_TV = 2;
    public static final int PAGE_TYPE_BOARD= 3;
    public static final int PAGE_TYPE_ACTOR= 4;
    public static final int PAGE_DY_BOARD = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
}
