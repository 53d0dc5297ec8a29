/*
 * Actor photo section: a jump link, a size count, the category types, and the photos themselves.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
@Keep
public class ActorPhotos {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public int size;
    public List<ActorCommonType> types;
    public List<Photo> photos;

    /**
     * One photo with olink and tlink URLs, a type, a long id and an int approve value.
     */
    public static class Photo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String olink;
        public String tlink;
        public int type;
        public long id;
        public int approve;
    }
}
