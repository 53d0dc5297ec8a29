/*
 * Video section payload with jump links, a total count, a type list and the loaded videos; hasMore
 * uses the list and the total to decide whether more than five videos exist.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ActorVideoData {
    public String jumpUrl;
    public String jumpUploadUrl;
    public int total;
    public List<TypeBean> typeList;
    public List<ActorVideo> list;
    public static ChangeQuickRedirect changeQuickRedirect;

    // True when there are more than five videos, either loaded or in total
    public boolean hasMore() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3699949)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3699949)).booleanValue();
        }
        // Either test alone is enough: a list of 3 with total 6 gives true, while a null list with
        // total 5 gives false.
        if ((this.list != null && this.list.size() > 5) || this.total > 5) {
            z = true;
        }
        return z;
    }
}
