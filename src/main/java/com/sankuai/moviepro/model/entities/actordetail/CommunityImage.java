/*
 * Image record holding width, height, a size type, ids for the image, its author and its target, a
 * target type, and a URL. The fields are public and also reached through getters and setters. The
 * constructor starts url as "", and the setters for authorId, id and targetId first offer the call
 * to the patch hook, while the other setters assign directly.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class CommunityImage {

    public long authorId;
    public int height;
    public long id;
    public int sizeType;
    public long targetId;
    public int targetType;
    public int width;
    public String url;
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommunityImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1362959)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1362959);
            return;
        }
        // Unless a patch took over, url starts as "", so getUrl returns non-null until null is
        // assigned.
        this.url = "";
    }

    public long getAuthorId() {
        return this.authorId;
    }

    public int getHeight() {
        return this.height;
    }

    public long getId() {
        return this.id;
    }

    public int getSizeType() {
        return this.sizeType;
    }

    public long getTargetId() {
        return this.targetId;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The long is boxed into the argument array for the hook; if a patch handles the call, the
     * method returns early and authorId is not assigned here.
     */
    public void setAuthorId(long authorId) {
        if (PatchProxy.isSupport(new Object[]{new Long(authorId)}, this, changeQuickRedirect, 9143612)) {
            PatchProxy.accessDispatch(new Object[]{new Long(authorId)}, this, changeQuickRedirect, 9143612);
            return;
        }
        this.authorId = authorId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Follows the same hook pattern as setAuthorId: when a patch handles the call, the assignment
     * is skipped.
     */
    public void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, 12729916)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, 12729916);
            return;
        }
        this.id = id;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    /**
     * Same pattern again: when the hook dispatches, targetId stays unchanged here.
     */
    public void setTargetId(long targetId) {
        if (PatchProxy.isSupport(new Object[]{new Long(targetId)}, this, changeQuickRedirect, 14410804)) {
            PatchProxy.accessDispatch(new Object[]{new Long(targetId)}, this, changeQuickRedirect, 14410804);
            return;
        }
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
