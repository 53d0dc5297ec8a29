/*
 * Holds an actor's photos for editing with their total, type list and two links. It decides from a
 * fixed threshold of 12 whether more photos exist.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.List;

@ParseNodePath
public class ActorEditPhoto {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int total;
    public List<Photo> list;
    public List<TypeBean> typeList;
    public String jumpUrl;
    public String jumpUploadUrl;

    /**
     * True when the loaded list has over 12 entries or total exceeds 12; exactly 12 does not count
     * as more. Example: 5 loaded with total 20 gives true; 12 loaded with total 12 gives false.
     */
    public boolean hasMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12450250)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12450250);
        }
        return (list != null && list.size() > 12) || total > 12;
    }

    public static class Photo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long id;
        public String tlink;
        public String imgUrl;
        public int sort;
        public int type;
        public int op;
        public boolean isNew;
        public boolean top;
        public boolean isSelected;
        public String typeDesc;
        public boolean isInBatches;
    }
}
