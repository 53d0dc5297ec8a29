/*
 * Pairs an ActorEditPhoto.Photo with an int position in a value object whose public fields are set
 * once by its only constructor.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;

public class PhotoPositionEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoPositionEvent(ActorEditPhoto.Photo photo, int position) {
        // The position is boxed only to go into the patch dispatch argument array; the stored
        // field stays a primitive int.
        Object[] os = {photo, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = PhotoPositionEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 7378370)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 7378370);
            return;
        }
        // These assignments run only when no patch redirect took the call, so otherwise photo
        // stays null and position stays 0.
        this.photo = photo;
        this.position = position;
    }

    public ActorEditPhoto.Photo photo;

    public int position;
}
