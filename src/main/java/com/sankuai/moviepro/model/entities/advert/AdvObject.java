/*
 * Holds one ad slot: its position id and name, an int type code, and a raw list of Gson JsonObject
 * configs. The configs are left unparsed here, so their meaning depends on the type code. The
 * nested Type annotation lists the five known codes.
 */
package com.sankuai.moviepro.model.entities.advert;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@ParseNodePath
public class AdvObject {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<JsonObject> config;
    public int positionId;
    public String postionName;
    public int type;

    /**
     * Source retention means the annotation and its grouping vanish after compilation. Only the
     * int constants remain. The codes are not in declaration order: SINGLE_IMAGE is 3 and POPUP is
     * 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        public static final int BANNER = 1;
        public static final int FULL_SCREEN = 2;
        public static final int POPUP = 4;
        public static final int SINGLE_IMAGE = 3;
        public static final int TEXT_LINK = 5;
    }
}
