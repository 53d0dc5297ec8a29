package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * One typed total; type tells which figure value holds.
 */
@ParseNodePath
public class SumResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public int value;
}
