/*
 * Carries one permission flag, which stays false unless it is set.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ResponseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean permission;
}
