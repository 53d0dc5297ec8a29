/*
 * Related actors block holding a total, a jump link with its label, and the list of related
 * actors.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
@Keep
public class RelatedActorList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int total;
    public String jumpUrl;
    public String jumpDesc;
    public List<RelatedActor> relations;

    public RelatedActorList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12408388)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12408388);
        } else {
            // Defaults to three spaces, so jumpDesc is non-null and non-empty until something
            // replaces it; a dispatched patch skips this and leaves it null.
            this.jumpDesc = "   ";
        }
    }
}
