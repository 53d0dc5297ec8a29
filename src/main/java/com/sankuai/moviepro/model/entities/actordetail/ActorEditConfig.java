/*
 * A serializable holder that pairs photo and video configuration for actor editing, with no logic
 * of its own.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath
public class ActorEditConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorPhotoConfig photo;
    public ActorVideoConfig video;
}
