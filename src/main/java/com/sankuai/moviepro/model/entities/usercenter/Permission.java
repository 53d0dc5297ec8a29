package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * An unset boolean field defaults to false, so it reads as no permission.
 */
@ParseNodePath
public class Permission {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean permission;
}
