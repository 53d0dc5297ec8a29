/*
 * Holds a RecommendFeedData and a RoleInfo together as one value, each stored as given with no
 * checks.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.usercenter.RoleInfo;

public class RecommandRoleZip {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecommendFeedData recommendFeedData;
    public RoleInfo roleInfo;

    /**
     * Unless PatchProxy takes over the call, stores both arguments as given; either may be null.
     */
    public RecommandRoleZip(RecommendFeedData recommendFeedData, RoleInfo roleInfo) {
        if (PatchProxy.isSupport(new Object[]{recommendFeedData, roleInfo}, this, changeQuickRedirect, 7304357)) {
            PatchProxy.accessDispatch(new Object[]{recommendFeedData, roleInfo}, this, changeQuickRedirect, 7304357);
            return;
        }
        this.recommendFeedData = recommendFeedData;
        this.roleInfo = roleInfo;
    }
}
