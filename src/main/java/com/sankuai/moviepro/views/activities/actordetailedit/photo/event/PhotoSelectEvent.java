/*
 * Wraps one ActorEditPhoto.Photo in a value object whose public photo field is filled by the
 * constructor.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;

public class PhotoSelectEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoSelectEvent(ActorEditPhoto.Photo photo) {
        Object[] os = {photo};
        ChangeQuickRedirect changeQuickRedirect = PhotoSelectEvent.changeQuickRedirect;
        // If a patch redirect accepts this call, it replaces the constructor body, so photo is not
        // assigned here.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 2471399)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 2471399);
            return;
        }
        this.photo = photo;
    }

    public ActorEditPhoto.Photo photo;
}
