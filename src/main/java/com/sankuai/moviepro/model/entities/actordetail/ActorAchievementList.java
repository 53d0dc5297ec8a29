/*
 * Data holder for an actor's achievement entries, each kept as a plain string with no further
 * structure.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ActorAchievementList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> achievements;
}
