/*
 * Event object that carries one callBackId string.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CelebrityDetailReloadEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String callBackId;

    /**
     * Stores callBackId unless PatchProxy reports a patch for this constructor, in which case the
     * dispatch replaces the assignment.
     */
    public CelebrityDetailReloadEvent(String callBackId) {
        if (PatchProxy.isSupport(new Object[]{callBackId}, this, changeQuickRedirect, 14499625)) {
            PatchProxy.accessDispatch(new Object[]{callBackId}, this, changeQuickRedirect, 14499625);
        } else {
            this.callBackId = callBackId;
        }
    }
}
