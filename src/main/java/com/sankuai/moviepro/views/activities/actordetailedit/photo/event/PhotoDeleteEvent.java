/*
 * Carries one ActorEditPhoto.Photo as a value object: the constructor sets it once and readers use
 * the public photo field.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;

public class PhotoDeleteEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoDeleteEvent(ActorEditPhoto.Photo photo) {
        Object[] os = {photo};
        ChangeQuickRedirect changeQuickRedirect = PhotoDeleteEvent.changeQuickRedirect;
        // When a patch redirect accepts this constructor key, the call is handed to PatchProxy and
        // the assignment below is skipped, leaving photo null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 5294075)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 5294075);
            return;
        }
        this.photo = photo;
    }

    public ActorEditPhoto.Photo photo;
}
