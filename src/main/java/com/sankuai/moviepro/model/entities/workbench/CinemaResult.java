package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * Outcome flag of a cinema request; reads false until set.
 */
@ParseNodePath
public class CinemaResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean result;
}
