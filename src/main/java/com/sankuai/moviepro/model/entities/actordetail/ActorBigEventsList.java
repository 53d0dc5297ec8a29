/*
 * Wraps a list of ActorBigEvent entries, held in the breakNews field, as one response object.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ActorBigEventsList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ActorBigEvent> breakNews;
}
