/*
 * Whether portrait access is permitted, with a jump URL kept alongside that flag.
 */
package com.sankuai.moviepro.model.entities.portrait;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class PortraitPermission {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean permission;
    public String jumpUrl;

}
