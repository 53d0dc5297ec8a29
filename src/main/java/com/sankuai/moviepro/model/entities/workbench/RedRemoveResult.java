package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * Whether a red dot was removed; reads false if unset.
 */
@ParseNodePath
public class RedRemoveResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean remove;
}
