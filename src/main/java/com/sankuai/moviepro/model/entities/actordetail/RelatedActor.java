/*
 * One related actor: id, name, avatar, auth icon and the text of the relation.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RelatedActor {
    public String name;
    public String avatar;
    public String authIconV2;
    public int id;
    public String relation;

    public static ChangeQuickRedirect changeQuickRedirect;
}
