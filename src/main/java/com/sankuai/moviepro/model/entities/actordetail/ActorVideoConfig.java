/*
 * Serializable video upload settings: the allowed video types and a maximum file size, which the
 * constructor sets to 100.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class ActorVideoConfig implements Serializable {
    public List<TypeBean> videoType;
    public int maxFileSize;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActorVideoConfig() {
        // Hot-patch hook: a registered patch replaces the constructor body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10627242)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10627242);
            return;
        }
        // Runs only when no patch took over construction; if a patch returns first, maxFileSize
        // keeps its default of 0 unless the patch sets it.
        this.maxFileSize = 100;
    }
}
