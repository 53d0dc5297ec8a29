/*
 * A list of hot-search items for an actor; each item formats its own subtitle from desc and type.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class ActorHotSearchDynamic {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Item> data;

    @Keep
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String newsTimeDesc;
        public int type;
        public String desc;
        public String title2;
        public String proJumpUrl;

        /**
         * Returns an empty string for a null or empty desc. Otherwise it returns desc, prefixed
         * with '#' only when type is 1. Example: desc "abc" gives "#abc" for type 1 and "abc" for
         * type 2.
         */
        public String getSubtitle() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13356180)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13356180);
            }
            if (TextUtils.isEmpty(desc)) {
                return "";
            }
            return type == 1 ? "#" + desc : desc;
        }
    }
}
