/*
 * Holds one ActorEditPhoto.Photo in a value object, set by the constructor and read through the
 * public photo field.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;

public class PhotoUploadEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoUploadEvent(ActorEditPhoto.Photo photo) {
        Object[] os = {photo};
        ChangeQuickRedirect changeQuickRedirect = PhotoUploadEvent.changeQuickRedirect;
        // A registered patch redirect for this key takes over the constructor and skips the
        // assignment below.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 4447171)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 4447171);
            return;
        }
        this.photo = photo;
    }

    public ActorEditPhoto.Photo photo;
}
