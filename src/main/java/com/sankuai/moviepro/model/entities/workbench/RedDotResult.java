package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * Child ids as an int array; an unset field is null, not empty.
 */
@ParseNodePath
public class RedDotResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int[] childList;
}
