/*
 * Carries one ActorVideo on the bus; the constructor stores the given reference itself, so
 * handlers see the poster's object.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;

public class ActorVideoEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorVideo video;

    public ActorVideoEvent(ActorVideo video) {
        // If the call is dispatched, video stays null.
        if (PatchProxy.isSupport(new Object[]{video}, this, changeQuickRedirect, 16290760)) {
            PatchProxy.accessDispatch(new Object[]{video}, this, changeQuickRedirect, 16290760);
            return;
        }
        this.video = video;
    }
}
