/*
 * Serializable image entry that pairs an id with large and small image URLs, all set through its
 * only constructor.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath
@Keep
public class GalleryImageBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public String bigImage;
    public String smallImage;

    public GalleryImageBean(long id, String bigImage, String smallImage) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), bigImage, smallImage}, this, changeQuickRedirect, 16190689)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), bigImage, smallImage}, this, changeQuickRedirect, 16190689);
            return;
        }
        // Reached only when no patch handled the call; otherwise id stays 0 and both URLs stay
        // null unless the patch sets them.
        this.id = id;
        this.bigImage = bigImage;
        this.smallImage = smallImage;
    }
}
