/*
 * Data holder for one actor event: a numeric type, a long time value, a description and the movies
 * linked to it.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ActorBigEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public long time;
    public String desc;
    public List<ActorMovie> movies;
}
