/*
 * Holds one parsed flag, permission, which stays false unless parsing sets it.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class PermissionResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean permission;
}
