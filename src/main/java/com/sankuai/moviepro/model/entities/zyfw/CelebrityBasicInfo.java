/*
 * Pairs a CelebrityBasic profile with the integer authStatus claim state. The class carries
 * ParseNodePath without a path.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CelebrityBasicInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 权限判断 0未认领，1已认领，2认领中 ZFEnum.AuthStatus
    public int authStatus;
    public CelebrityBasic celebrityBasic;
}
