/*
 * Holds a role's display name and an isRole flag, with no behavior of its own.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class UserRole {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String showName;

    public boolean isRole;
}
