/*
 * Pairs influence data with hot-search data so that both travel as one value; either part may be
 * null.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ActorInfluenceHotSearchWrap {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorInfluence actorInfluence;
    public ActorHotSearchDynamic actorHotSearchDynamic;

    /**
     * Assigns both references as given, without copying or null checks.
     */
    public ActorInfluenceHotSearchWrap(@Nullable ActorInfluence actorInfluence, @Nullable ActorHotSearchDynamic actorHotSearchDynamic) {
        if (PatchProxy.isSupport(new Object[]{actorInfluence, actorHotSearchDynamic}, this, changeQuickRedirect, 15955141)) {
            // If a patch handles construction, both fields are left null.
            PatchProxy.accessDispatch(new Object[]{actorInfluence, actorHotSearchDynamic}, this, changeQuickRedirect, 15955141);
            return;
        }
        this.actorInfluence = actorInfluence;
        this.actorHotSearchDynamic = actorHotSearchDynamic;
    }
}
