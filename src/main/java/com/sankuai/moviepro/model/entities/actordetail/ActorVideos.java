/*
 * Model of an actor's video section: a jump link, a size count, the category types and a list of
 * videos.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
@Keep
public class ActorVideos {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public int size;
    public List<ActorCommonType> types;
    public List<Video> videos;
    /**
     * One video entry: a cover image, a link, a title, an id, an int time and a type description.
     */
    public static class Video {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String img;
        public String jumpUrl;
        public String title;
        public int id;
        public int time;
        public String typeDesc;
    }
}
